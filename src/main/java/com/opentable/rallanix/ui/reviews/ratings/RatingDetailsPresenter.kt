/*
 * Holds the summary the activity passes in and delivers it to the view once that view is attached.
 * init only stores the item and onViewAttached pushes it through setRatingDetails, so init must
 * run before attachment.
 */
package com.opentable.rallanix.ui.reviews.ratings

import com.opentable.rallanix.data.reviews.ReviewsSummaryItem
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.RxDefaultTransformations

class RatingDetailsPresenter(rxDefaultTransformations: RxDefaultTransformations) :
    Presenter<RatingDetailsView>(rxDefaultTransformations) {

    /**
     * Null until init runs; setupState then renders nothing.
     */
    private var ratingReviewsSummaryItem: ReviewsSummaryItem? = null

    fun init(ratingReviewsSummaryItem: ReviewsSummaryItem) {
        this.ratingReviewsSummaryItem = ratingReviewsSummaryItem
    }

    override fun onViewAttached(view: RatingDetailsView) {
        super.onViewAttached(view)
        setupState(ratingReviewsSummaryItem)
    }

    private fun setupState(ratingReviewsSummaryItem: ReviewsSummaryItem?) {
        ratingReviewsSummaryItem?.let { ratingSummaryItem ->
            view?.setRatingDetails(ratingSummaryItem)
        }
    }
}
