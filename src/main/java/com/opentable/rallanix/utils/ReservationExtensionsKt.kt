/*
 * Classifies a reservation as ticketed (tickedOrder present) or an experience (experience id and
 * versionId both positive), and reports payment errors for either kind.
 */
package com.opentable.rallanix.utils

import com.opentable.rallanix.data.model.reservation.Reservation

fun Reservation.isTicketedExperience() = tickedOrder != null

fun Reservation.isExperience(): Boolean {

    val isExperienceTypeNotZero = experienceOrder?.experienceDetails?.id?.toInt().isPositiveValue()
    val isVersionIdNotZero = experienceOrder?.experienceDetails?.versionId.isPositiveValue()

    return isExperienceTypeNotZero && isVersionIdNotZero
}

fun Reservation.isAnyExperience(): Boolean = isTicketedExperience() || isExperience()

/**
 * A missing tickedOrder counts as no error.
 */
fun Reservation.hasTicketedExperienceError() = tickedOrder?.isNotPaid() ?: false

fun Reservation.hasExperienceError() = experienceOrder?.paymentDetails?.errors?.isNotEmpty() ?: false

fun Reservation.hasAnyExperienceError() = hasTicketedExperienceError() || hasExperienceError()
