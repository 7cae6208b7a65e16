/*
 * Contract through which the presenter hands the activity a summary to render.
 */
package com.opentable.rallanix.ui.reviews.ratings

import com.opentable.rallanix.data.reviews.ReviewsSummaryItem

interface RatingDetailsView {
    fun setRatingDetails(ratingSummaryItem: ReviewsSummaryItem)
}
