/*
 * Plain value holder for deposit fields, with status as a String.
 */
package com.opentable.rallanix.data.model.reservation

data class DepositDetailsRequest(
        val status: String,
        val totalPrice: Int,
        val currency: String,
        val currencyDenominator: Int)
