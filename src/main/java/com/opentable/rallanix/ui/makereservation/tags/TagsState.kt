/*
 * Value holder for a restaurant, its reservation tags, and optional statistics and guest, where
 * null means absent.
 */
package com.opentable.rallanix.ui.makereservation.tags

import com.opentable.rallanix.data.model.ReservationStatistics
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.Tag
import com.opentable.rallanix.data.model.reservation.Guest

data class TagsState(
    val restaurant: Restaurant,
    val reservationTags: List<Tag>,
    val groupStatistics: ReservationStatistics?,
    val searchGuest: Guest?,
)
