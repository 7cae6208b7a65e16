/*
 * Turns a policy action name into one of eight reservation feature kinds, with OTHER catching
 * everything else.
 */
package com.opentable.rallanix.data.model

enum class PolicyFeatureType {
    ADD_RESERVATION,
    CHANGE_RESERVATION_DATE_AND_TIME,
    CHANGE_RESERVATION_PARTY_SIZE,
    CHANGE_RESERVATION_TURN_TIME,
    CHANGE_RESERVATION_TO_LEFT_MESSAGE,
    CHANGE_RESERVATION_TO_CONFIRMED,
    CHANGE_RESERVATION_TO_CANCELLED,
    CHANGE_RESERVATION_TO_NO_SHOW,
    OTHER;

    companion object {
        /**
         * Matching is exact and case-sensitive: a null, or any unlisted string such as
         * "addReservation" with a lowercase first letter, yields OTHER rather than throwing.
         */
        fun mapPolicyFeatureType(policyActionType: String?) : PolicyFeatureType {
            return when(policyActionType) {
                "AddReservation" -> ADD_RESERVATION
                "ChangeReservationTurnTime" -> CHANGE_RESERVATION_TURN_TIME
                "ChangeReservationStatusToLeftMessage" -> CHANGE_RESERVATION_TO_LEFT_MESSAGE
                "ChangeReservationStatusToConfirmed" -> CHANGE_RESERVATION_TO_CONFIRMED
                "ChangeReservationStatusToNoShow" -> CHANGE_RESERVATION_TO_NO_SHOW
                "ChangeReservationStatusToCancelled" -> CHANGE_RESERVATION_TO_CANCELLED
                "ChangeReservationPartySize" -> CHANGE_RESERVATION_PARTY_SIZE
                "ChangeReservationDateAndTime" -> CHANGE_RESERVATION_DATE_AND_TIME
                else -> OTHER
        }
        }
    }
}
