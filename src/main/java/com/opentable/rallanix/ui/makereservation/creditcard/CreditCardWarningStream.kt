package com.opentable.rallanix.ui.makereservation.creditcard

import com.opentable.rallanix.features.make_reservation.streams.OptionalStreamImpl

/**
 * A boolean used for displaying or hiding the credit card to dialog on the review details.
 *
 * Null indicates no model is loaded.
 */
class CreditCardWarningStream : OptionalStreamImpl<Boolean>()
