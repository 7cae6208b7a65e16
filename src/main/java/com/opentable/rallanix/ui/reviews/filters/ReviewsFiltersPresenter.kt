/*
 * Keeps the in-progress filter choices, a list of selected star values and a ratings-only flag,
 * between the repository and the view. Attaching a view reloads both from the repository and
 * pushes them to the view. Clicks then edit only this in-memory state until apply writes it back
 * and closes the screen.
 */
package com.opentable.rallanix.ui.reviews.filters

import com.opentable.rallanix.data.reviews.filters.ReviewsFilterRepository
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.RxDefaultTransformations

class ReviewsFiltersPresenter(
        private val reviewsFilterRepository: ReviewsFilterRepository,
        rxDefaultTransformations: RxDefaultTransformations
) : Presenter<ReviewsFiltersView>(rxDefaultTransformations) {
    private var selectedOptions = mutableListOf<Int>()
    private var includeRatingsOnly = false

    override fun onViewAttached(view: ReviewsFiltersView) {
        super.onViewAttached(view)

        // Reloading here drops unsaved edits each time a view attaches, and a null star selection
        // leaves the list empty.
        populateInitialSelectedOption()
        updateSelectedOptions(selectedOptions.toList())
        updateIncludeRatingsOnly(includeRatingsOnly)
    }

    private fun updateIncludeRatingsOnly(isChecked: Boolean) {
        view?.updatedIncludeRatingsOnly(isChecked)
    }

    private fun populateInitialSelectedOption() {
        selectedOptions.clear()
        reviewsFilterRepository.getStarSelection()?.forEach { selectedOptions.add(it.toInt()) }
        includeRatingsOnly = reviewsFilterRepository.getIncludeRatingsOnlySelection()
    }

    private fun updateSelectedOptions(list: List<Int>) {
        view?.updatedSelectedRatingOptions(list)
    }

    fun onRatingOptionClicked(ratingOptionValue: Int, isChecked: Boolean) {
        // These guards keep the list free of duplicates: with [5], checking 3 gives [5, 3],
        // checking 3 again changes nothing, and unchecking it returns [5].
        if (isChecked && !selectedOptions.contains(ratingOptionValue)) {
            selectedOptions.add(ratingOptionValue)
        } else if (!isChecked && selectedOptions.contains(ratingOptionValue)) {
            selectedOptions.remove(ratingOptionValue)
        }
        updateSelectedOptions(selectedOptions.toList())
    }

    /**
     * Reset changes only in-memory state; the repository keeps the old values until apply.
     */
    fun onResetClicked() {
        selectedOptions.clear()
        includeRatingsOnly = false
        updateSelectedOptions(selectedOptions.toList())
        updateIncludeRatingsOnly(includeRatingsOnly)
    }

    fun onWithoutCommentsClicked(isChecked: Boolean) {
        // Nothing is pushed back to the view, since the checkbox already shows this value.
        includeRatingsOnly = isChecked
    }

    fun onApplyClicked() {
        reviewsFilterRepository.saveStarsSelection(selectedOptions)
        reviewsFilterRepository.saveIncludeRatingsOnlySelection(includeRatingsOnly)
        view?.closeWithRefetch()
    }
}
