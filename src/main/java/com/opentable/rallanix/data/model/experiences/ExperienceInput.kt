/*
 * Holds the identifiers, party size and optional experience order for one reservation.
 */
package com.opentable.rallanix.data.model.experiences

import com.opentable.rallanix.data.model.reservation.ExperienceOrder

data class ExperienceInput(val rid: Long, val reservationId: String, val partySize: Int, val experienceOrder: ExperienceOrder?)
