package com.opentable.rallanix.ui.makereservation.staff

import com.opentable.rallanix.data.model.reservation.Staff

/**
 * View interface for staff list action
 *
 */
interface StaffListView {

    /**
     * Renders staff[staffList] ready to be presented to the user
     *
     * @param staffList List of [Staff] to present
     */
    fun showStaff(staffList: List<Staff>, mode: StaffSelectorMode)

    /**
     * Close the current view
     */
    fun close()

    /**
     * Close the current view and return a selected staff back to the caller
     *
     * @param selectedStaff The selected staff or host to return back to the caller
     */
    fun closeWithResult(selectedStaff: Staff)

    /**
     * Show or hide the search cancel (X) button
     *
     * @param show [true] to show the search button, [false] otherwise
     */
    fun showSearchCancelButton(show: Boolean)

    /**
     * Show the add staff page with the current search value if provided
     *
     * @param staffName The search value provided by the user if any
     */
    fun showAddStaffFragment(staffName: String = "")

    /**
     * Show or hide the progressbar
     *
     * @param visible [true] to show the progressbar, [false] otherwise
     */
    fun showProgressBar(visible: Boolean)
}
