/*
 * Gives OptionalStreamImpl of Guest its own named type, distinct from SelectedGuestStream.
 */
package com.opentable.rallanix.ui.makereservation.guest

import com.opentable.rallanix.data.model.reservation.Guest
import com.opentable.rallanix.features.make_reservation.streams.OptionalStreamImpl

class SearchGuestStream: OptionalStreamImpl<Guest>()
