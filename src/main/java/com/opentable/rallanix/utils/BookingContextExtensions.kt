/*
 * Builds a BookingContext for a chosen time slot from its availability value and overbooking
 * reason codes. getCurrentBookingContext decides which reasons apply: an à la carte selection uses
 * the slot's own reasons, and any other selection uses the entry matching the selected experience.
 * When no entry matches, the receiver is returned unchanged. mapFromOverbookingReasons turns the
 * chosen codes into the context's boolean flags.
 */
package com.opentable.rallanix.utils

import com.opentable.rallanix.data.model.BookingContext
import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.experiences.isAlacarte
import com.opentable.rallanix.data.model.reservation_time.AvailabilityForExperienceAndTime
import com.opentable.rallanix.data.model.reservation_time.ScheduleSectionItem

import timber.log.Timber

fun BookingContext.getCurrentBookingContext(timeAvailability: ScheduleSectionItem,
                                            selectedExperience: Experience?): BookingContext {
    var result = this

    if (selectedExperience.isAlacarte()) {
        result = mapFromOverbookingReasons(
                timeAvailability.overbookingReasons,
                timeAvailability.available)
    } else {
        val availability = findSelectedExperienceAvailability(
                timeAvailability.availabilityForExperiences, selectedExperience)

        availability?.apply {
            result = mapFromOverbookingReasons(
                    overbookingReasons = overbookingReasons,
                    available = available)
        }
    }

    Timber.d("Booking Context : $result")
    return result
}

/**
 * When selectedExperience is null, each entry's experienceId is compared with null, so no entry
 * with a non-null experienceId matches.
 */
fun findSelectedExperienceAvailability(
        availabilityForExperiences: List<AvailabilityForExperienceAndTime>,
        selectedExperience: Experience?) =
        availabilityForExperiences.firstOrNull { it.experienceId == selectedExperience?.experienceId }

fun mapFromOverbookingReasons(overbookingReasons: List<String>, available: String): BookingContext {
    // The slot counts as unavailable for either of two availability values or for kitchen pacing
    // or large-party reasons; for example, available "Yes" with ["OverKitchenPacing"] gives true.
    val notAvailable = available == ("NotAvailable") || available == ("No") ||
            overbookingReasons.contains("OverKitchenPacing") ||
            overbookingReasons.contains("LargePartiesAreNotReservable")

    Timber.d("Overbooking Reasons = $overbookingReasons")

    return BookingContext(
            overbookingReasons.contains("NonReservableSlotsOnly"),
            notAvailable,
            overbookingReasons.contains("TurnControlViolated"),
            overbookingReasons.contains("NoTablesAvailableForExperience") || notAvailable,
            overbookingReasons.contains("ExperiencePartySizeViolated"),
            overbookingReasons.contains("ExperienceTimeRangeViolated"))
}
