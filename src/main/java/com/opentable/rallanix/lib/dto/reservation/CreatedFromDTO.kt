/*
 * Links to a source reservation and a source guest; either or both may be null.
 */
package com.opentable.rallanix.lib.dto.reservation

import com.google.gson.annotations.SerializedName

data class CreatedFromDTO(
    @SerializedName("Reservation")
    val reservation: CreatedFromReservationDTO? = null,
    @SerializedName("Guest")
    val guest: CreatedFromGuestDTO? = null
)
