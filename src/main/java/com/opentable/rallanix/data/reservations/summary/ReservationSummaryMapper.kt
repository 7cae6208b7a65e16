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
        // mapper serves only its own restaurant. Occasions are always empty here, and a null
        // consumerReservationType yields false.
        return ReservationSummary(
                rid = dto.reservationId,
                scheduled = DateTimeUtils.parseFromGmtString(dto.scheduled, restaurant.timeZone),
                state = ReservationState.valueOf(dto.state),
                partySize = dto.partySize,
                addedToWaitList = dto.addedToWaitList?.let { date -> DateTimeUtils.parseFromGmtString(date, restaurant.timeZone) },
                tables = dto.tables,
                origin = Origin.mapOrigin(dto.origin),
                openTableNotes = dto.openTableNotes,
                occasions = emptyList(),
                server = dto.server,
                sequenceId = dto.sequenceId,
                isFromRemoteWaitList = dto.consumerReservationType?.let { t -> t == "RemoteWaitList" } ?: false
        )
    }
}
