/*
 * Gives OptionalStreamImpl of Guest a second named type, distinct from SearchGuestStream.
 */
package com.opentable.rallanix.ui.makereservation.guest

import com.opentable.rallanix.data.model.reservation.Guest
import com.opentable.rallanix.features.make_reservation.streams.OptionalStreamImpl

class SelectedGuestStream: OptionalStreamImpl<Guest>()
