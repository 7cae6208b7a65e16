/*
 * Holds a card's id, last four digits and type; each may be null.
 */
package com.opentable.rallanix.data.model.payment

data class Payment (
    val cardId: String?,
    val lastFour: String?,
    val cardType: String?
)
