/*
 * Loads a restaurant's review summary and its review list as two separate requests, and merges
 * whatever has arrived into one row list each time either request completes. The cached summary
 * and list, together with reviewsFetched, let the results land in any order, and an empty-state
 * screen is chosen only once the list request has succeeded. Both requests share
 * firstErrorTriggered: the first failure still renders partial rows and a second failure shows the
 * full-screen failure. For that reason resetError must run before a fresh pair of fetches.
 */
package com.opentable.rallanix.ui.reviews

import com.opentable.rallanix.analytics.RestaurantAnalytics
import com.opentable.rallanix.data.reviews.HeaderReviewItem
import com.opentable.rallanix.data.reviews.ReviewsRowItem
import com.opentable.rallanix.data.reviews.ReviewsSummaryItem
import com.opentable.rallanix.data.reviews.filters.ReviewsFilterRepository
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.MVPBase.ScreenScope
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.utils.addIfNotNull
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

const val HEADER_TITLE = "Diner Reviews"

@ScreenScope
class ReviewsPresenter(
    private val useCase: ReviewsUseCase,
    private val restaurantManager: RestaurantManager,
    private val reviewsFilterRepository: ReviewsFilterRepository,
    private val restaurantAnalytics: RestaurantAnalytics,
    rxDefaultTransformations: RxDefaultTransformations
) : Presenter<ReviewsView>(rxDefaultTransformations) {
    private var firstErrorTriggered = false
    private var reviewsSummary: ReviewsSummaryItem? = null
    private var reviewsList: List<ReviewsRowItem> = listOf()
    /**
     * This is reset at the start of each list fetch, so a summary that arrives mid-refetch
     * re-renders the previous list without triggering an empty state.
     */
    private var reviewsFetched = false

    override fun onViewAttached(view: ReviewsView) {
        super.onViewAttached(view)
        // This is logged on every attach, not once per fetch.
        restaurantAnalytics.trackRestaurantReviewsView()
    }

    fun updateFilterCounter() {
        val selectedFilterCount = reviewsFilterRepository.getFilterSelectionCount()
        view?.filterCounterUpdated(selectedFilterCount)
    }

    fun updateDateRange() {
        val selectedDateRange = useCase.getSelectedDateRange()
        view?.dateRangeUpdated(selectedDateRange)
    }

    fun onReviewsSummarySelected(ratingReviewsSummaryItem: ReviewsSummaryItem) {
        view?.navigateToRatingDetails(ratingReviewsSummaryItem)
    }

    fun resetError() {
        firstErrorTriggered = false
    }

    fun fetchReviewsSummary() {
        // With no current restaurant, nothing is requested and the view is not updated.
        restaurantManager.getCurrentMinimalRestaurant()?.let { restaurant ->
            manageRx(useCase.getReviewsSummary(restaurant.rid))
                .subscribeBy(
                    onError = ::handleReviewsSummaryError,
                    onSuccess = {
                        reviewsSummary = it
                        handleRatingAndReviews()
                    }
                )
        }
    }

    fun handleFiltersChange() {
        Timber.d("=== handleFiltersChange")
        fetchReviews()
    }

    fun handleDateRangeChange() {
        Timber.d("=== handleDateRangeChange")
        fetchReviews()
    }

    fun fetchReviews() {
        // This hides every empty-state and failure screen and shows the spinner before the new
        // request goes out.
        setViewToFetchingState()
        reviewsFetched = false
        restaurantManager.getCurrentMinimalRestaurant()?.let { restaurant ->
            manageRx(useCase.getReviews(restaurant.rid))
                .subscribeBy(
                    onError = ::handleReviewListError,
                    onSuccess = {
                        reviewsList = it
                        reviewsFetched = true
                        handleRatingAndReviews()
                    }
                )
        }
    }

    private fun setViewToFetchingState() {
        view?.toggleNoReviewsScreen(false)
        view?.toggleNoMatchesScreen(false)
        view?.toggleServerFailureScreen(false)
        view?.toggleLoading(true)
    }

    private fun handleRatingAndReviews() {
        val rowItems = arrayListOf<ReviewsRowItem>()
        // Rows go in the order summary (skipped while null), header, then reviews; for example, no
        // summary and 3 reviews gives 4 rows.
        rowItems.addIfNotNull(reviewsSummary)
        rowItems.add(HeaderReviewItem(HEADER_TITLE))
        rowItems.addAll(reviewsList)
        view?.onReviewsFetched(rowItems)

        if (reviewsList.isEmpty() && reviewsFetched) {
            // Default filters pick the no-reviews message, and any other selection picks the
            // try-filters message.
            if (useCase.areFiltersClear()) {
                view?.toggleNoReviewsScreen(true)
            } else {
                view?.toggleNoMatchesScreen(true)
            }
        }
    }

    private fun handleReviewsSummaryError(error: Throwable) {
        Timber.e(error)
        if (firstErrorTriggered) {
            view?.toggleServerFailureScreen(true)
        } else {
            firstErrorTriggered = true
            handleRatingAndReviews()
        }
    }

    /**
     * Unlike the summary path, the first error here also shows the bottom failure banner after
     * rendering the rows.
     */
    private fun handleReviewListError(error: Throwable) {
        Timber.e(error)
        if (firstErrorTriggered) {
            view?.toggleServerFailureScreen(true)
        } else {
            firstErrorTriggered = true
            handleRatingAndReviews()
            view?.toggleServerFailureBottom(true)
        }
    }
}
