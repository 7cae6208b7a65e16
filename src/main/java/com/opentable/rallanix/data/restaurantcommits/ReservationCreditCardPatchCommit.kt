/*
 * Unlike the String-bodied commits, the body here is a non-null CreditCardBody, and the type
 * defaults to ReservationCreditCard.
 */
package com.opentable.rallanix.data.restaurantcommits

data class ReservationCreditCardPatchCommit(
    override val body: CreditCardBody,
    override val type: RestaurantPatchCommitType = RestaurantPatchCommitType.ReservationCreditCard
) : RestaurantPatchCommit
