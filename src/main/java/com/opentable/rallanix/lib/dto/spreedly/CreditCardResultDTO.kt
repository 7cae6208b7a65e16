/*
 * Holds the payment_method object of a response, null when absent.
 */
package com.opentable.rallanix.lib.dto.spreedly

import com.google.gson.annotations.SerializedName

data class CreditCardResultDTO(
    @SerializedName("payment_method")
    val paymentMethodResult: PaymentMethodResultDTO?
)
