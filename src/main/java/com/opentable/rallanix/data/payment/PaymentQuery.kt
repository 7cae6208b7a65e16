/*
 * Carries the inputs for saving a payment token; source defaults to "gc".
 */
package com.opentable.rallanix.data.payment

data class PaymentQuery(
        val tokenId: String,
        val source: String = "gc",
        val guestId: String,
        val gpId: String?,
        val restaurantId: String
)
