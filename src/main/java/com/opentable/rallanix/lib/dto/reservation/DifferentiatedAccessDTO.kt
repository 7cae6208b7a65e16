package com.opentable.rallanix.lib.dto.reservation

import g7.b_2

/**
 * Rules default to null, not an empty list, and the special-slot flag defaults to false.
 */
data class DifferentiatedAccessDTO(

    @b_2("AccessRules")
    var accessRules: List<ReservationAccessRuleDTO>? = null,

    @b_2("IsSpecialAccessSlotSelected")
    var isSpecialAccessSlotSelected: Boolean = false
)
