/*
 * Maps each payment state constant to a fixed string value, for example VAULT_PENDING to
 * "VaultPending".
 */
package com.opentable.rallanix.data.model.experiences

enum class ExperiencePaymentStatus(val value: String) {
    VAULT_WAIVED("VaultWaived"),
    VAULT_PENDING("VaultPending"),
    VAULT_SUCCESSFUL("VaultSuccessful"),
    PREPAYMENT_WAIVED("PrepaymentWaived"),
    PREPAYMENT_PENDING("PrepaymentPending"),
    PREPAYMENT_RECEIVED("PrepaymentReceived"),
}
