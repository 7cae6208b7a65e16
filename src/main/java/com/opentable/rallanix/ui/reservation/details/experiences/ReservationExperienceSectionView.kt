/*
 * Callbacks the experience section presenter calls to show loading, details, add-ons or errors, or
 * to open the order dialog.
 */
package com.opentable.rallanix.ui.reservation.details.experiences

import com.opentable.rallanix.data.model.reservation.ExperienceAddOnOrderDetails
import com.opentable.rallanix.data.model.reservation.ExperienceOrder

interface ReservationExperienceSectionView {
    fun showLoading()
    fun showExperience()
    /**
     * Gets one entry per ordered add-on, and an entry's matched add-on is null if the response
     * lacks that id.
     */
    fun showExperienceAddOns(addOns: List<ExperienceAddOnOrderDetails>)
    fun showExperienceError()
    fun showAddOnError()
    fun openDialog(rid: Long, experienceOrder: ExperienceOrder)
}
