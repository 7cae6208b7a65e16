/*
 * Wraps a nullable String body as a RestaurantPatchCommit whose type defaults to
 * ReservationCompleted.
 */
package com.opentable.rallanix.data.restaurantcommits

data class ReservationCompletedPatchCommit(
    override val body: String?,
    override val type: RestaurantPatchCommitType = RestaurantPatchCommitType.ReservationCompleted
) : RestaurantPatchCommit
