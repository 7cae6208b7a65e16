/*
 * Holds three nullable match fields and defines value equality by hand, so instances with the same
 * matchId, isPrimary and primaryGuestId are equal and hash alike.
 */
package com.opentable.rallanix.lib.api.mgp.dto

class MatchDTO(
        val isPrimary: Boolean?,
        val matchId: String?,
        val primaryGuestId: String?
) {
    override fun toString(): String {
        return "MatchDTO(matchId=$matchId, isPrimary=$isPrimary, primaryGuestId=$primaryGuestId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchDTO) return false

        if (matchId != other.matchId) return false
        if (isPrimary != other.isPrimary) return false
        if (primaryGuestId != other.primaryGuestId) return false

        return true
    }

    /**
     * Folds the fields in matchId, isPrimary, primaryGuestId order as 31 * result + hash, with
     * null counting as 0, so an instance with all three null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = matchId?.hashCode() ?: 0
        result = 31 * result + (isPrimary?.hashCode() ?: 0)
        result = 31 * result + (primaryGuestId?.hashCode() ?: 0)
        return result
    }
}
