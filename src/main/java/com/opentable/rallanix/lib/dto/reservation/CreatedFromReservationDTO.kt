/*
 * Wraps one reservation id, carried under the JSON key ReservationId.
 */
package com.opentable.rallanix.lib.dto.reservation

import com.google.gson.annotations.SerializedName

data class CreatedFromReservationDTO(
    @SerializedName("ReservationId")
    val reservationId: String
)
