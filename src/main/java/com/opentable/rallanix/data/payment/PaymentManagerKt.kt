/*
 * Holds the card funding value that PaymentManager rejects as prepaid.
 */
@file:JvmName("PaymentManagerKt")

package com.opentable.rallanix.data.payment

const val CC_TOKEN_FUNDING_PREPAID = "prepaid"
