/*
 * Describes one deposit transaction as Gson maps it from JSON, with card details, a charge id, and
 * a nullable timestamp, refund reason and metadata.
 */
package com.opentable.rallanix.lib.dto.reservation

import com.google.gson.annotations.SerializedName

/**
 * Only dateTimeUtc, refundReason and metadata are declared nullable, and the JSON key CardExp is
 * bound to cardExpiration.
 */
data class DepositTransactionDTO(

        @SerializedName("Amount")
        val amount: Int,

        @SerializedName("Type")
        val type: String,

        @SerializedName("DateTimeUtc")
        val dateTimeUtc: String?,

        @SerializedName("CardType")
        val cardType: String,

        @SerializedName("CardLastFour")
        val cardLastFour: String,

        @SerializedName("CardExp")
        val cardExpiration: String,

        @SerializedName("PaymentProviderChargeId")
        val paymentProviderChargeId: String,

        @SerializedName("RefundReason")
        val refundReason: String?,

        @SerializedName("Metadata")
        val metadata: DepositTransactionMetadataDTO?
)
