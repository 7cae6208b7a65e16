/*
 * Holds a match id, a primary flag and a primary guest id.
 */
package com.opentable.rallanix.lib.dto.reservation

data class MatchDTO (
    val MatchId: String?,
    val IsPrimary: Boolean,
    val PrimaryGuestId: String?
)
