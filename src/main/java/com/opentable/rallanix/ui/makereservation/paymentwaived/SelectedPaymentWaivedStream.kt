/*
 * Declares a Boolean specialisation of OptionalStreamImpl, a distinct type with no members of its
 * own.
 */
package com.opentable.rallanix.ui.makereservation.paymentwaived

import com.opentable.rallanix.features.make_reservation.streams.OptionalStreamImpl

class SelectedPaymentWaivedStream: OptionalStreamImpl<Boolean>()
