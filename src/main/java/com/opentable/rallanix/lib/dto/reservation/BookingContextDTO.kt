/*
 * Six booking-availability flags, named in PascalCase with no serialization annotations.
 */
package com.opentable.rallanix.lib.dto.reservation

/**
 * The last two flags are var, so they can change after construction.
 */
data class BookingContextDTO(
        val OnlyNonReservableTablesAvailable: Boolean,
        val NoTablesAvailable: Boolean,
        val EachAvailableTableViolatesATurnControl: Boolean,
        val NoTablesAvailableForExperience: Boolean,
        var PartySizeViolatesExperience: Boolean,
        var TimeViolatesExperienceConstraints: Boolean
)
