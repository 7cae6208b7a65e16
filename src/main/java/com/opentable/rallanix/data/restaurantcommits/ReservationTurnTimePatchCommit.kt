/*
 * Carries an Int body for a RestaurantPatchCommit whose type defaults to ReservationTurnTime.
 */
package com.opentable.rallanix.data.restaurantcommits

data class ReservationTurnTimePatchCommit(
    override val body: Int,
    override val type: RestaurantPatchCommitType =
        RestaurantPatchCommitType.ReservationTurnTime
) : RestaurantPatchCommit
