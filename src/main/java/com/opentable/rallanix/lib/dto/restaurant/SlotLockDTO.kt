/*
 * Carries one restaurant slot lock, read by Gson from the capitalized JSON keys in each
 * @SerializedName: time, party size, tables, expiry, origin, and optional turn time, category,
 * experience, booking context and dining area.
 */
package com.opentable.rallanix.lib.dto.restaurant

import com.google.gson.annotations.SerializedName
import com.opentable.rallanix.lib.dto.diningareas.DiningAreaDTO
import com.opentable.rallanix.lib.dto.reservation.BookingContextDTO

/**
 * Times stay as raw strings, and Gson can leave a non-null field null when its key is absent.
 */
data class SlotLockDTO(

        @SerializedName("SlotLockId")
        val slotLockId: String,

        @SerializedName("RID")
        val rid: Long,

        @SerializedName("DateTime")
        val dateTime: String,

        @SerializedName("PartySize")
        val partySize: Int,

        @SerializedName("ExpiresUTC")
        val expiresUTC: String,

        @SerializedName("Tables")
        val tables: List<String>,

        @SerializedName("TurnTime")
        val turnTime: Int?,

        @SerializedName("Origin")
        val origin: String,

        @SerializedName("Category")
        val category: String?,

        @SerializedName("ExperienceId")
        val experienceId: Long?,

        @SerializedName("BookingContext")
        val bookingContext: BookingContextDTO?,

        @SerializedName("DiningArea")
        val diningArea: DiningAreaDTO?
)
