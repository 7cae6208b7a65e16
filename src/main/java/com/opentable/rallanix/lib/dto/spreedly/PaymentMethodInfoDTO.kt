/*
 * Request payment method wrapping the card under credit_card; defaults send retained as true and
 * the blank-date, blank-name and expired-date allowances as false.
 */
package com.opentable.rallanix.lib.dto.spreedly

import com.google.gson.annotations.SerializedName

data class PaymentMethodInfoDTO(
    @SerializedName("retained")
    val retained: Boolean? = true,

    @SerializedName("allow_blank_date")
    val allowBlankDate: Boolean? = false,

    @SerializedName("allow_blank_name")
    val allowBlankName: Boolean? = false,

    @SerializedName("allow_expired_date")
    val allowExpiredDate: Boolean? = false,

    @SerializedName("credit_card")
    val creditCardInfo: CreditCardInfoDTO? = null
)
