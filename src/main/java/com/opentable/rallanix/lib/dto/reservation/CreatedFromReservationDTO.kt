package com.opentable.rallanix.lib.dto.reservation

import g7.b_2

/**
 * The id has no default and is non-null, so it must always be given.
 */
data class CreatedFromReservationDTO(
    @b_2("ReservationId")
    val reservationId: String
)
