/*
 * Holds an optional PhoneState, starting empty, and replays its latest value on subscribe.
 */
package com.opentable.rallanix.features.make_reservation.streams

import com.opentable.rallanix.features.make_reservation.streams.model.PhoneState

class SelectedPhoneStream : OptionalStreamImpl<PhoneState>()
