/*
 * Builds a waitlist row by passing every property of an existing reservation row to the parent
 * constructor, with countdownTime taking the third argument's place, and adds an over-time icon
 * and a quoted time for waitlist entries.
 */
package com.opentable.rallanix.ui.shift.reservations.models

class WaitlistReservationRowViewModel(
    val waitlistOverTimeIcon: Int,
    val quotedTime: String,
    rrvm: ReservationRowViewModel,
    countdownTime: String
) : ReservationRowViewModel(
    rrvm.guestName,
    rrvm.partySize,
    countdownTime,
    rrvm.tableIds,
    rrvm.showOTIcon,
    rrvm.paymentIconRes,
    rrvm.showGuestRequestIcon,
    rrvm.showNoteIcon,
    rrvm.showSeatingRequestIcon,
    rrvm.showVIPIcon,
    rrvm.showWarningIcon,
    rrvm.showVerifiedForEntryIcon,
    rrvm.showDietaryNeedsIcon,
    rrvm.showSpecialOccasionIcon,
    rrvm.showBirthdayIcon,
    rrvm.showAnniversaryIcon,
    rrvm.showResoConflict,
    rrvm.showResoProblem,
    rrvm.statusIcon,
    rrvm.isCounted,
    rrvm.isExternalEvent,
    rrvm.isPartySizeHighlighted,
    rrvm.reservation,
    rrvm.showExperienceIcon,
    rrvm.showExperienceError,
    rrvm.tableIcon,
    rrvm.showOTIconWithDot
)
