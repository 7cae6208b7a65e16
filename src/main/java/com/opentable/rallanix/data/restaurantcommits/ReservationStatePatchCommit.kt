/*
 * Carries a non-null string body; its type defaults to ReservationState but any value can be
 * passed.
 */
package com.opentable.rallanix.data.restaurantcommits

data class ReservationStatePatchCommit(
    override val body: String,
    override val type: RestaurantPatchCommitType =
        RestaurantPatchCommitType.ReservationState
) : RestaurantPatchCommit
