/*
 * Groups reservation choices into one immutable value with generated equals and copy; experience,
 * dining area, referral and deposit policy may be null, and depositWaived allows null apart from
 * false.
 */
package com.opentable.rallanix.ui.makereservation

import com.opentable.rallanix.data.model.diningareas.ReservationDiningArea
import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.policy.Policy
import com.opentable.rallanix.data.model.referral.Referral

data class TrackMakeReservation(
  val experience: Experience?,
  val diningArea: ReservationDiningArea?,
  val referral: Referral?,
  val smsOptIn: Boolean,
  val experiencesDisplayed: Boolean,
  val guestSource: String,
  val depositPolicy: Policy?,
  val depositWaived: Boolean?
)
