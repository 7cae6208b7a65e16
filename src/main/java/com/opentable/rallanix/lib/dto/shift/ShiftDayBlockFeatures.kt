/*
 * Holds two independent panic-mode flags: online availability and online waitlist availability.
 */
package com.opentable.rallanix.lib.dto.shift

data class ShiftDayBlockFeatures (
    val onlineAvailabilityPanicMode: Boolean,
    val onlineWaitlistAvailabilityPanicMode: Boolean
)
