/*
 * Callbacks the presenter uses to refresh checkbox states and close the filter screen.
 */
package com.opentable.rallanix.ui.reviews.filters

interface ReviewsFiltersView {
    fun updatedSelectedRatingOptions(selectedRatingOptions: List<Int>)
    fun closeWithRefetch()
    fun closeModal()
    fun updatedIncludeRatingsOnly(checked: Boolean)
}
