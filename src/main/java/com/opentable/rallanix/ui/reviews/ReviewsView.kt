/*
 * Declares the callbacks a reviews screen implements so a presenter can push fetched rows, switch
 * between loading, empty, no-match, failure and list states, report errors, update the filter
 * count and date range, and open rating details.
 */
package com.opentable.rallanix.ui.reviews

import com.opentable.rallanix.data.reviews.ReviewsRowItem
import com.opentable.rallanix.data.reviews.ReviewsSummaryItem
import kotlin.Pair

interface ReviewsView {

    fun onReviewsFetched(reviews: List<ReviewsRowItem>)
    fun toggleLoading(show: Boolean)
    fun toggleNoReviewsScreen(show: Boolean)
    fun toggleNoMatchesScreen(show: Boolean)
    fun toggleServerFailureScreen(show: Boolean)
    fun toggleServerFailureBottom(show: Boolean)
    fun toggleRecycler(show: Boolean)
    fun showError(errorMsg: String)
    fun filterCounterUpdated(selectedFilterCount: Int)
    fun navigateToRatingDetails(ratingReviewsSummaryItem: ReviewsSummaryItem)
    fun dateRangeUpdated(selectedDateRange: Pair<Int, Int>?)
}
