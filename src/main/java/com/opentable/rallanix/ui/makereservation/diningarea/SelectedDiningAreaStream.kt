/*
 * Declares a stream type for ReservationDiningArea values by extending OptionalStreamImpl, adding
 * no members.
 */
package com.opentable.rallanix.ui.makereservation.diningarea

import com.opentable.rallanix.data.model.diningareas.ReservationDiningArea
import com.opentable.rallanix.features.make_reservation.streams.OptionalStreamImpl

class SelectedDiningAreaStream : OptionalStreamImpl<ReservationDiningArea>()
