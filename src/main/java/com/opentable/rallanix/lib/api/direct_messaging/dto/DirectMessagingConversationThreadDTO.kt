/*
 * Gathers one conversation thread: its messages, reservation details, guest profile and
 * communication history, each of which may be null.
 */
package com.opentable.rallanix.lib.api.direct_messaging.dto

data class DirectMessagingConversationThreadDTO(
    val messageThread: DirectMessagingMessageThreadDTO? = null,
    val reservationDetails: DirectMessagingReservationDetailDTO? = null,
    val guestProfile: DirectMessagingGuestProfileDTO? = null,
    val communicationHistory: DirectMessagingCommunicationHistoryDTO? = null
)
