/*
 * Pairs a nullable String body with a type defaulting to ReservationArrived, as a
 * RestaurantPatchCommit.
 */
package com.opentable.rallanix.data.restaurantcommits

data class ReservationArrivedPatchCommit(
    override val body: String?,
    override val type: RestaurantPatchCommitType = RestaurantPatchCommitType.ReservationArrived
) : RestaurantPatchCommit
