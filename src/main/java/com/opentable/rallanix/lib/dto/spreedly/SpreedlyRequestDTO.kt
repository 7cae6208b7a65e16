/*
 * Top-level request body pairing the payment method with an environment key, which has a non-null
 * default.
 */
package com.opentable.rallanix.lib.dto.spreedly

import com.google.gson.annotations.SerializedName

data class SpreedlyRequestDTO(
    @SerializedName("payment_method")
    val paymentMethod: PaymentMethodInfoDTO?,

    @SerializedName("environment_key")
    val environmentKey: String? = "YOUR_SPREEDLY_ENVIRONMENT_KEY"
)
