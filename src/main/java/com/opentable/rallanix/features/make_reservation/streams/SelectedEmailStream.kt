/*
 * Holds an optional EmailState, and get() returns null while the stream is empty.
 */
package com.opentable.rallanix.features.make_reservation.streams

import com.opentable.rallanix.features.make_reservation.streams.model.EmailState

class SelectedEmailStream : OptionalStreamImpl<EmailState>()
