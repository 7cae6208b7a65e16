/*
 * Carries a slot-lock query whose properties Gson maps to capitalized JSON keys like RID.
 */
package com.opentable.rallanix.lib.dto.slot_lock

import com.google.gson.annotations.SerializedName
import com.opentable.rallanix.lib.dto.reservation.BookingContextRequestDTO

/**
 * Times stay plain strings with no parsing here; only category and bookingContext accept null.
 */
data class SlotLockQueryDTO(
    @SerializedName("RID") val rid: Long,
    @SerializedName("DateTime") val dateTime: String,
    @SerializedName("PartySize") val partySize: Int,
    @SerializedName("ExpiresUTC") val expiresUTC: String,
    @SerializedName("Origin") val origin: String,
    @SerializedName("Category") val category: String?,
    @SerializedName("ExperienceId") val experienceId: Long,
    @SerializedName("BookingContext") val bookingContext: BookingContextRequestDTO?
)
