/*
 * Declares a Referral specialisation of OptionalStreamImpl, a distinct type that adds no members.
 */
package com.opentable.rallanix.ui.makereservation.referral

import com.opentable.rallanix.data.model.referral.Referral
import com.opentable.rallanix.features.make_reservation.streams.OptionalStreamImpl

class SelectedReferralStream: OptionalStreamImpl<Referral>()
