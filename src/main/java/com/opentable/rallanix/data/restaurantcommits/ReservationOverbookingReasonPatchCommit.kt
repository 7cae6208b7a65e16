/*
 * Holds a nullable string body, null by default, as a RestaurantPatchCommit whose type defaults to
 * ReservationOverbookingReason.
 */
package com.opentable.rallanix.data.restaurantcommits

data class ReservationOverbookingReasonPatchCommit(
    override val body: String? = null,
    override val type: RestaurantPatchCommitType =
        RestaurantPatchCommitType.ReservationOverbookingReason
) : RestaurantPatchCommit
