package com.opentable.rallanix.lib.dto.reservation

import g7.b_2

/**
 * Neither field has a default, so both must be given to construct an instance.
 */
data class CreatedFromGuestDTO(
    @b_2("ContextRid")
    val contextRid: Long,
    @b_2("GuestId")
    val guestId: String
)
