/*
 * Holds, as an immutable data class, the inputs and current status of the make-reservation button,
 * so two snapshots with the same values compare equal.
 */
package com.opentable.rallanix.ui.makereservation

import com.opentable.rallanix.data.model.policy.Policy
import com.opentable.rallanix.utils.MakeButtonStatus

data class MakeReservationButtonState(
        val directPaymentEnabled: Boolean,
        val hasAnActivePolicy: Policy?,
        val isEmailValid: Boolean,
        val isPermissionToTextEnabled: Boolean,
        val isPhoneValid: Boolean,
        val isSmsOptInChecked: Boolean,
        val makeReservationButtonState: MakeButtonStatus
)
