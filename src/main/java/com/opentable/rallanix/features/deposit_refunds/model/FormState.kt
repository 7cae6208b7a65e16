package com.opentable.rallanix.features.deposit_refunds.model

/**
 * Represents the state of the refund form at a given point in time.
 * May result in a validation error, which will be provided by the resource id in [formValidationRes].
 */
data class FormState(
        val balanceAmount: String,
        val currencyPrefix: String,
        val isRefundEnabled: Boolean,
        val isPartialRefundEnabled: Boolean,
        val formValidationRes: Int?)
