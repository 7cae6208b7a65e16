/*
 * Declares a Boolean stream type by extending OptionalStreamImpl, adding no members.
 */
package com.opentable.rallanix.ui.makereservation.experience

import com.opentable.rallanix.features.make_reservation.streams.OptionalStreamImpl

class ExperiencesDisplayedStream : OptionalStreamImpl<Boolean>()
