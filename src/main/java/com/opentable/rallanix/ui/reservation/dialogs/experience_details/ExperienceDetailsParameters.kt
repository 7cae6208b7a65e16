/*
 * Carries the restaurant id, experience id, version and optional add-on orders to the presenter;
 * Parcelize generates the Parcelable implementation.
 */
package com.opentable.rallanix.ui.reservation.dialogs.experience_details

import android.os.Parcelable
import com.opentable.rallanix.data.model.reservation.ExperienceAddOnOrder
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExperienceDetailsParameters(
    val rid: Long,
    val experienceId: Long,
    val version: Int,
    val addOns: List<ExperienceAddOnOrder>?
) : Parcelable
