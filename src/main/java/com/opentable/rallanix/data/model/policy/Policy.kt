/*
 * Models a named policy as an immutable tree: deposit details with their totals, and a
 * cancellation message with its language tags. No field is nullable, so every nested part must be
 * supplied.
 */
package com.opentable.rallanix.data.model.policy

data class Policy (
    val id: String,
    val policyType: String,
    val isDefault: Boolean,
    val depositDetails: DepositDetails,
    val messages: Message,
    val name: String
) {
    /**
     * Amount and denominator are stored as separate Ints, and nothing here combines them.
     */
    data class DepositDetails(val amount: Int,
                              val currency: String,
                              val denominator: Int,
                              val type: String,
                              val totals: Total) {
        data class Total(val totalAmount: Int,
                         val quantity: Int)
    }

    data class Message(val cancellationPolicyDetail: CancellationPolicyDetail) {
        data class CancellationPolicyDetail(val message: String,
                                            val language: Language) {
            data class Language(val ietf: String,
                                val code: String,
                                val region: String)
        }
    }
}
