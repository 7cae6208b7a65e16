/*
 * Carries a card's id, type and last four digits, any of which may be null.
 */
package com.opentable.rallanix.data.restaurantcommits

data class CreditCardBody(
    val creditCardId: String?,
    val creditCardType: String?,
    val creditCardLastFour: String?
)
