/*
 * OptionalStreamImpl fixed to String, adding no members of its own.
 */
package com.opentable.rallanix.ui.makereservation

import com.opentable.rallanix.features.make_reservation.streams.OptionalStreamImpl

class VisitNotesStream : OptionalStreamImpl<String>()
