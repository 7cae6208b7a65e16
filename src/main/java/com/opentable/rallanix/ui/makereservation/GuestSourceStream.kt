/*
 * Declares a distinct stream type carrying an optional String, with no added members.
 */
package com.opentable.rallanix.ui.makereservation

import com.opentable.rallanix.features.make_reservation.streams.OptionalStreamImpl

class GuestSourceStream : OptionalStreamImpl<String>()
