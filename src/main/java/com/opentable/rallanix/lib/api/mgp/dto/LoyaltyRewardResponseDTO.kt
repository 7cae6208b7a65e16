/*
 * Wraps a list of rewards with a summary, a lock time string and nullable success and error
 * fields.
 */
package com.opentable.rallanix.lib.api.mgp.dto

data class LoyaltyRewardResponseDTO(
        val summary: String?,
        val lockDateTimeUTC: String?,
        val details: List<LoyaltyRewardDTO>?,
        val success: Boolean?,
        val errorCode: Int?,
        val errorDescription: String?
)
