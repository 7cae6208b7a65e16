/*
 * Carries a Boolean body with the type defaulting to ReservationKitchenPacingExempted; data-class
 * equality compares both fields.
 */
package com.opentable.rallanix.data.restaurantcommits

data class ReservationKitchenPacingExemptedPatchCommit(
    override val body: Boolean,
    override val type: RestaurantPatchCommitType = RestaurantPatchCommitType.ReservationKitchenPacingExempted
) : RestaurantPatchCommit
