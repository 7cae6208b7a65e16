/*
 * Holds one snapshot of the submit inputs, taken once in handleSubmit. Missing booleans are
 * already false, and a missing experience or policy is null.
 */
package com.opentable.rallanix.ui.makereservation

import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.policy.Policy
import com.opentable.rallanix.data.model.reservation.Guest

data class MakeReservationSubmitState(
    val guest: Guest,
    val experience: Experience?,
    val paymentWaived: Boolean,
    val directPaymentValid: Boolean,
    val isWaivingDepositSelected: Boolean,
    val activePolicy: Policy?
)
