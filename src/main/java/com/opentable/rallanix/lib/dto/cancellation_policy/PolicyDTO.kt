/*
 * Mirrors a cancellation policy JSON object for Gson, with each @SerializedName tying a
 * capitalized key to a property. Nesting follows the payload: deposit details hold totals, and
 * messages hold a cancellation text with its language; no logic runs here.
 */
package com.opentable.rallanix.lib.dto.cancellation_policy

import com.google.gson.annotations.SerializedName

data class PolicyDTO (
    @SerializedName("Id")
    val id: String,
    @SerializedName("Name")
    val name: String,
    @SerializedName("PolicyType")
    val policyType: String,
    @SerializedName("IsDefault")
    val isDefault: Boolean,
    @SerializedName("DepositDetails")
    val depositDetails: DepositDetailsDTO,
    @SerializedName("Messages")
    val messages: MessageDTO
){
    /**
     * Amount and Denominator stay separate integers; nothing here combines them.
     */
    data class DepositDetailsDTO(
        @SerializedName("Amount")
        val amount: Int,
        @SerializedName("Currency")
        val currency: String,
        @SerializedName("Denominator")
        val denominator: Int,
        @SerializedName("Type")
        val type: String,
        @SerializedName("Totals")
        val totals: TotalDTO,
    ) {

        data class TotalDTO (
            @SerializedName("TotalAmount")
            val totalAmount: Int,
            @SerializedName("Quantity")
            val quantity: Int,
        )
    }
    /**
     * Only the CancellationPolicy message is mapped; Gson skips any other keys under Messages.
     */
    data class MessageDTO(
        @SerializedName("CancellationPolicy")
        val cancellationPolicy: CancellationPolicyDetailDTO
    ) {
        data class CancellationPolicyDetailDTO(
            @SerializedName("Message")
            val message: String,
            @SerializedName("Language")
            val language: LanguageDTO
        ) {
            /**
             * Language is held three ways, as IETF tag, code and region strings, all kept as
             * received.
             */
            data class LanguageDTO(
                @SerializedName("IETF")
                val ietf: String,
                @SerializedName("Code")
                val code: String,
                @SerializedName("Region")
                val region: String,
            )
        }
    }
}
