/*
 * Describes one reward by id, summary, status and reservation id, plus a list of label-value
 * details.
 */
package com.opentable.rallanix.lib.api.mgp.dto

data class LoyaltyRewardDTO(
        val id: String?,
        val summary: String?,
        val status: String?,
        val reservationId: String?,
        val details: List<LoyaltyRewardDetailDTO>?
)
