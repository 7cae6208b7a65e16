/*
 * Optional stream holding the selected tags; makeReservation sends only each tag's id.
 */
package com.opentable.rallanix.ui.makereservation

import com.opentable.rallanix.data.model.Tag
import com.opentable.rallanix.features.make_reservation.streams.OptionalStreamImpl

class ReservationTagsStream : OptionalStreamImpl<List<Tag>>()
