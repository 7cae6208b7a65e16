/*
 * Holds a non-null String body; the type defaults to ReservationModifiedBy, but callers may pass
 * another.
 */
package com.opentable.rallanix.data.restaurantcommits

data class ReservationModifiedByPatchCommit(
    override val body: String,
    override val type: RestaurantPatchCommitType = RestaurantPatchCommitType.ReservationModifiedBy
) : RestaurantPatchCommit
