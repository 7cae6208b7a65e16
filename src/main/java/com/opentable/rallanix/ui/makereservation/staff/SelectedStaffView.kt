/*
 * View contract the staff presenter drives; a null name asks for the placeholder prompt.
 */
package com.opentable.rallanix.ui.makereservation.staff

interface SelectedStaffView {
    fun showSelectedStaffName(staffName: String?)
}
