/*
 * Optional stream holding the SMS opt-in flag; the presenter treats a missing value as false.
 */
package com.opentable.rallanix.ui.makereservation

import com.opentable.rallanix.features.make_reservation.streams.OptionalStreamImpl

class SmsOptInStream : OptionalStreamImpl<Boolean>()
