package com.opentable.rallanix.features.deposit_refunds.model

/**
 * Currency denominator property enables one to parse the currency's minor units by providing the
 * correct number of decimal places.
 */
data class RefundDetails(
        val amount: Int,
        val currency: String,
        val currencyDenominator: Int)
