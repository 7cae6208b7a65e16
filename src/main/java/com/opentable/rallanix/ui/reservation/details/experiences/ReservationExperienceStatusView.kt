/*
 * Defines what the experience status presenter can ask of its screen: hiding or showing it, one of
 * the status layouts, and the order dialog.
 */
package com.opentable.rallanix.ui.reservation.details.experiences

import com.opentable.rallanix.data.model.reservation.ExperienceOrder

interface ReservationExperienceStatusView {
    fun toggleVisibility(show: Boolean)

    fun showPaidStatus()
    fun showWaivedStatus()
    fun showNotPaidStatusLegacy()
    fun showNotPaidStatus()

    fun openDialog(rid: Long, reservationId: String, partySize: Int?, experienceOrder: ExperienceOrder)
}
