/*
 * Wraps a required, non-null string body in a RestaurantPatchCommit whose type defaults to
 * ReservationScheduled.
 */
package com.opentable.rallanix.data.restaurantcommits

data class ReservationScheduledPatchCommit(
    override val body: String,
    override val type: RestaurantPatchCommitType =
        RestaurantPatchCommitType.ReservationScheduled
) : RestaurantPatchCommit
