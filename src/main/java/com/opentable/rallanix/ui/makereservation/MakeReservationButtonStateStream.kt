/*
 * Declares a distinct stream type carrying an optional MakeButtonStatus, with no added members.
 */
package com.opentable.rallanix.ui.makereservation

import com.opentable.rallanix.features.make_reservation.streams.OptionalStreamImpl
import com.opentable.rallanix.utils.MakeButtonStatus

class MakeReservationButtonStateStream : OptionalStreamImpl<MakeButtonStatus>()
