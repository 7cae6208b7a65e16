package com.opentable.rallanix.data.reservations.summary

import com.opentable.rallanix.data.model.ReservationSummary
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.reservation.Origin
import com.opentable.rallanix.data.model.reservation.ReservationState
import com.opentable.rallanix.lib.dto.restaurant.ReservationSummaryDTO
import com.opentable.rallanix.utils.DateTimeUtils
import io.reactivex.functions.Function

class ReservationSummaryMapper(val restaurant: Restaurant) : Function<ReservationSummaryDTO, ReservationSummary> {
    override fun apply(dto: ReservationSummaryDTO): ReservationSummary {
        // Both timestamps are read as GMT strings and placed in the restaurant's time zone, so a
        // mapper serves only its own restaurant. Tags are always empty here, and a null
        // ConsumerReservationType yields false.
        return ReservationSummary(
                id = dto.ReservationId,
                scheduled = DateTimeUtils.parseFromGmtString(dto.Scheduled, restaurant.timeZone),
                state = ReservationState.valueOf(dto.State),
                partySize = dto.PartySize,
                addedToWaitListAt = dto.AddedToWaitList?.let { date -> DateTimeUtils.parseFromGmtString(date, restaurant.timeZone) },
                tables = dto.Tables,
                origin = Origin.mapOrigin(dto.Origin),
                openTableNotes = dto.OpenTableNotes,
                openTableTags = emptyList(),
                server = dto.Server,
                sequenceId = dto.SequenceId,
                isRemoteWaitlist = dto.ConsumerReservationType?.let { t -> t == "RemoteWaitList" } ?: false,
                waitListChatNotification = null
        )
    }
}
