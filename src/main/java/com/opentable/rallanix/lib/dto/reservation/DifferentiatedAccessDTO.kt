/*
 * Holds an optional list of access rules and a flag for a selected special access slot, which is
 * false by default.
 */
package com.opentable.rallanix.lib.dto.reservation

import com.google.gson.annotations.SerializedName

data class DifferentiatedAccessDTO(

    @SerializedName("AccessRules")
    var accessRules: List<ReservationAccessRuleDTO>? = null,

    @SerializedName("IsSpecialAccessSlotSelected")
    var isSpecialAccessSlotSelected: Boolean = false
)
