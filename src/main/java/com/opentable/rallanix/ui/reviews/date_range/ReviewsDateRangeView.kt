/*
 * Lets the date range presenter set restored choices, flip the sort buttons and close the modal.
 */
package com.opentable.rallanix.ui.reviews.date_range

interface ReviewsDateRangeView {

    fun closeWithRefetch()
    fun closeModal()
    fun setDateFilterSelection(key: String?)

    fun setSortBySelection(key: String?)
    fun toggleSortByButtons()
}
