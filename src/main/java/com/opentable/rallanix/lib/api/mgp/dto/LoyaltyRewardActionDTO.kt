/*
 * Pairs a nullable reservation id with a nullable type string.
 */
package com.opentable.rallanix.lib.api.mgp.dto

data class LoyaltyRewardActionDTO(
        val reservationId: String?,
        val type: String?
)
