/*
 * Declares a distinct stream type carrying an optional cancellation Policy, adding nothing to
 * OptionalStreamImpl.
 */
package com.opentable.rallanix.ui.makereservation

import com.opentable.rallanix.data.model.policy.Policy
import com.opentable.rallanix.features.make_reservation.streams.OptionalStreamImpl

class CancellationPolicyStream : OptionalStreamImpl<Policy>()
