/*
 * Display callbacks the presenter drives: a loading state, experience details, add-ons, and
 * separate error states for the details and the add-ons.
 */
package com.opentable.rallanix.ui.reservation.dialogs.experience_details

import com.opentable.rallanix.data.model.reservation.ExperienceAddOnOrderDetails

interface ExperienceDetailsDialogView {
    fun showExperience(name: String, price: String?, showFeeDisclaimer: Boolean, description: String?)
    fun showExperienceError()
    fun showLoading()
    fun showExperienceAddOns(addOns: List<ExperienceAddOnOrderDetails>)
    fun showAddOnError()
}
