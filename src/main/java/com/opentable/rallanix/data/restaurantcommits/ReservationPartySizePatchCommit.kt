/*
 * Carries an Int body for a RestaurantPatchCommit whose type defaults to ReservationPartySize.
 */
package com.opentable.rallanix.data.restaurantcommits

data class ReservationPartySizePatchCommit(
    override val body: Int,
    override val type: RestaurantPatchCommitType =
        RestaurantPatchCommitType.ReservationPartySize
) : RestaurantPatchCommit
