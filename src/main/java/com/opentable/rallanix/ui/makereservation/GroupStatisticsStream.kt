/*
 * Declares a distinct stream type carrying optional ReservationStatistics, adding nothing to
 * OptionalStreamImpl.
 */
package com.opentable.rallanix.ui.makereservation

import com.opentable.rallanix.data.model.ReservationStatistics
import com.opentable.rallanix.features.make_reservation.streams.OptionalStreamImpl

class GroupStatisticsStream : OptionalStreamImpl<ReservationStatistics>()
