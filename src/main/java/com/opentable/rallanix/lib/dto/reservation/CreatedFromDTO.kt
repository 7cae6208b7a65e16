package com.opentable.rallanix.lib.dto.reservation

import g7.b_2

/**
 * Both links default to null, so an instance may carry either one, both or neither.
 */
data class CreatedFromDTO(
    @b_2("Reservation")
    val reservation: CreatedFromReservationDTO? = null,
    @b_2("Guest")
    val guest: CreatedFromGuestDTO? = null
)
