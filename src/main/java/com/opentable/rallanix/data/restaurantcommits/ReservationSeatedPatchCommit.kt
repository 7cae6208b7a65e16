/*
 * Pairs a required but nullable string body with a type that defaults to ReservationSeated.
 */
package com.opentable.rallanix.data.restaurantcommits

data class ReservationSeatedPatchCommit(
    override val body: String?,
    override val type: RestaurantPatchCommitType =
        RestaurantPatchCommitType.ReservationSeated
) : RestaurantPatchCommit
