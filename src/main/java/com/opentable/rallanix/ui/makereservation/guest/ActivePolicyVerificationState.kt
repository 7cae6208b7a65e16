/*
 * Bundles the restaurant with the optional experience, date, time and party size that are checked
 * together for an active policy; data-class equality lets repeated combinations be skipped.
 */
package com.opentable.rallanix.ui.makereservation.guest

import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.experiences.Experience
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

data class ActivePolicyVerificationState(
    val restaurant: Restaurant,
    val experience: Experience?,
    val date: LocalDate?,
    val time: LocalDateTime?,
    val partySize: Int?,
)
