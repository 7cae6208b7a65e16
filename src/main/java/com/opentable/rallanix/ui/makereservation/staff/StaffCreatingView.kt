/*
 * These are the screen actions the staff-creation presenter calls to show state and errors and to
 * close.
 */
package com.opentable.rallanix.ui.makereservation.staff

import com.opentable.rallanix.data.model.reservation.Staff

interface StaffCreatingView {

    fun setSearchQuery(query: String)

    fun enableSubmitButton(enable: Boolean)

    fun enableServerCheckbox(enable: Boolean)

    fun showDuplicationError()

    /**
     * The presenter passes false to hide it on retry.
     */
    fun showNetworkError(visible: Boolean)

    fun closeWithResult(selectedStaff: Staff)

    fun close()
}
