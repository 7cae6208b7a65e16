/*
 * Nullable, mutable request form of the booking-context flags, each mapped to an explicit
 * camelCase JSON key.
 */
package com.opentable.rallanix.lib.dto.reservation

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to false, so BookingContextRequestDTO() is an all-false request;
 * timeViolatesExperience differs from BookingContextDTO's TimeViolatesExperienceConstraints name.
 */
data class BookingContextRequestDTO(
        @SerializedName("onlyNonReservableTablesAvailable")
        var onlyNonReservableTablesAvailable: Boolean? = false,
        @SerializedName("noTablesAvailable")
        var noTablesAvailable: Boolean? = false,
        @SerializedName("eachAvailableTableViolatesATurnControl")
        var eachAvailableTableViolatesATurnControl: Boolean? = false,
        @SerializedName("noTablesAvailableForExperience")
        var noTablesAvailableForExperience: Boolean? = false,
        @SerializedName("partySizeViolatesExperience")
        var partySizeViolatesExperience: Boolean? = false,
        @SerializedName("timeViolatesExperience")
        var timeViolatesExperience: Boolean? = false
)
