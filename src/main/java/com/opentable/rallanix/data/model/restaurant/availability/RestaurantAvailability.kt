/*
 * Holds one restaurant's availability for a given date string and party size, with its shifts,
 * experiences and dining areas. It also groups the string constants for availability states and
 * overbooking reasons. Dining areas default to an empty list when none are passed.
 */
package com.opentable.rallanix.data.model.restaurant.availability

import com.opentable.rallanix.data.model.diningareas.DiningArea
import com.opentable.rallanix.data.model.experiences.Experience

data class RestaurantAvailability(
    val dateString: String,
    val partySize: Int,
    val shiftsInfo: List<ShiftInfo>,
    val experiences: List<Experience>,
    val diningAreas: List<DiningArea> = emptyList()
) {
    object Availability {
        const val AVAILABLE_YES = "Yes"
        const val AVAILABLE_MAYBE = "Maybe"
        const val AVAILABLE_NO = "No"
        const val AVAILABLE_NOT_AVAILABLE = "NotAvailable"
    }

    /**
     * Some constant names differ from their string values, for example LARGE_PARTY holds
     * LargePartiesAreNotReservable, so search by value when matching incoming data.
     */
    object OverbookingReasons {
        const val TURN_CONTROL_VIOLATED = "TurnControlViolated"
        const val OVER_KITCHEN_PACING = "OverKitchenPacing"
        const val CANCELLATION_POLICY_WAIVED = "CancellationPolicyWaivedReason"
        const val LARGE_PARTY = "LargePartiesAreNotReservable"
        const val NON_RESERVABLE = "NonReservableSlotsOnly"
        const val EXPERIENCE_PARTY_SIZE_VIOLATED = "ExperiencePartySizeViolated"
        const val EXPERIENCE_NO_TABLES = "NoTablesAvailableForExperience"
        const val ACCESS_RULE_VIOLATION = "AllowAccessRuleViolation"
        const val TIME_RANGE_VIOLATED = "ExperienceTimeRangeViolated"
        const val BOOKING_CHANNEL_VIOLATIONS = "AllowedBookingChannelViolations"
    }
}
