/*
 * Requires a non-null String body, tagged by default with the ReservationGuestId commit type.
 */
package com.opentable.rallanix.data.restaurantcommits

data class ReservationGuestIdPatchCommit(
    override val body: String,
    override val type: RestaurantPatchCommitType = RestaurantPatchCommitType.ReservationGuestId
) : RestaurantPatchCommit
