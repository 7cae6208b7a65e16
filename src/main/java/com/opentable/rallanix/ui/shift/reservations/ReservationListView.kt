/*
 * Callbacks a presenter uses to switch the reservation screen between loading, error, empty and
 * list states.
 */
package com.opentable.rallanix.ui.shift.reservations

import com.opentable.rallanix.ui.shift.reservations.models.ReservationsSectionViewModel

interface ReservationListView {

	fun showProgress()
	fun hideProgress()
	fun showError()
	fun showEmpty()
	fun showListSections(sections: List<ReservationsSectionViewModel>)
}
