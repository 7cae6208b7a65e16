/*
 * Holds the modal's pending date filter and sort choice. It loads both from the repository when
 * the view attaches and pushes them to the view. Option changes and sort clicks only update the
 * fields, and the repository is written only in onApplyClicked, so leaving the modal without Apply
 * saves nothing here.
 */
package com.opentable.rallanix.ui.reviews.date_range

import com.opentable.rallanix.data.reviews.filters.ReviewsFilterRepository
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.RxDefaultTransformations

class ReviewsDateRangePresenter(
    private val reviewsFilterRepository: ReviewsFilterRepository,
    rxDefaultTransformations: RxDefaultTransformations
) :
    Presenter<ReviewsDateRangeView>(rxDefaultTransformations) {

    /**
     * Stays null if the repository returns no selection and no option is chosen; a null value is
     * then saved back as null on Apply.
     */
    private var dateFilter: String? = null
    /**
     * Starts as review-date until populateSortBy replaces it with the stored choice.
     */
    private var sortBy: String = "review-date"

    override fun onViewAttached(view: ReviewsDateRangeView) {
        super.onViewAttached(view)

        populateDateFilter()
        populateSortBy()
    }

    private fun populateDateFilter() {
        dateFilter = reviewsFilterRepository.getDateRangeSelection()
        view?.setDateFilterSelection(dateFilter)
    }

    private fun populateSortBy() {
        sortBy = reviewsFilterRepository.getSortBySelection()
        view?.setSortBySelection(sortBy)
    }

    fun onApplyClicked() {
        reviewsFilterRepository.saveDateRangeSelection(dateFilter)
        reviewsFilterRepository.saveSortBySelection(sortBy)
        view?.closeWithRefetch()
    }

    fun onOptionChanged(value: String) {
        dateFilter = value
    }

    /**
     * Acts only on an unchecked state: it records review-date and asks the view to flip both
     * buttons.
     */
    fun chooseReviewDate(checked: Boolean) {
        if (!checked){
            sortBy = "review-date"
            view?.toggleSortByButtons()
        }
    }

    /**
     * Mirrors chooseReviewDate for the visit-date key.
     */
    fun chooseVisitDate(checked: Boolean) {
        if (!checked) {
            sortBy = "visit-date"
            view?.toggleSortByButtons()
        }
    }
}
