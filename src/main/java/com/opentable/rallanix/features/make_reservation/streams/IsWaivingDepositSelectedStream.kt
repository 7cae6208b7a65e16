/*
 * Holds an optional Boolean that starts empty and replays its latest value.
 */
package com.opentable.rallanix.features.make_reservation.streams

class IsWaivingDepositSelectedStream : OptionalStreamImpl<Boolean>()
