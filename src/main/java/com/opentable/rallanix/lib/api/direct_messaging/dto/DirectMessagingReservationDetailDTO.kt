/*
 * Mutable holder for one reservation's details with no-argument construction and settable fields.
 * Its hand-written toString, equals and hashCode each cover the same seven properties in the same
 * order, so two instances with equal fields compare equal and hash alike.
 */
package com.opentable.rallanix.lib.api.direct_messaging.dto

class DirectMessagingReservationDetailDTO {
        var reservationId: String? = null
        var rid: Long? = null
        var scheduled: String? = null
        var partySize: Int? = null
        var guestId: String? = null
        var state: String? = null
        var confirmationNumber: String? = null

    override fun toString(): String {
        return "DirectMessagingReservationDetailDTO(reservationId=$reservationId, rid=$rid, scheduled=$scheduled, partySize=$partySize, guestId=$guestId, state=$state, confirmationNumber=$confirmationNumber)"
    }

    /**
     * Compares all seven fields, so a null on one side matches only a null on the other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DirectMessagingReservationDetailDTO) return false
        return reservationId == other.reservationId &&
                rid == other.rid &&
                scheduled == other.scheduled &&
                partySize == other.partySize &&
                guestId == other.guestId &&
                state == other.state &&
                confirmationNumber == other.confirmationNumber
    }

    /**
     * Because every field is a mutable var that feeds the hash, changing one while the object sits
     * in a hash-based set or map leaves it under its old bucket.
     */
    override fun hashCode(): Int {
        // Each null field adds 0, so an instance with all fields null hashes to 0.
        var result = reservationId?.hashCode() ?: 0
        result = 31 * result + (rid?.hashCode() ?: 0)
        result = 31 * result + (scheduled?.hashCode() ?: 0)
        result = 31 * result + (partySize?.hashCode() ?: 0)
        result = 31 * result + (guestId?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (confirmationNumber?.hashCode() ?: 0)
        return result
    }

}
