/*
 * Declares a distinct stream type carrying an optional Boolean, with no added members.
 */
package com.opentable.rallanix.ui.makereservation

import com.opentable.rallanix.features.make_reservation.streams.OptionalStreamImpl

class ExcludePartyStream : OptionalStreamImpl<Boolean>()
