/*
 * Carries an Int body with no range check here; the type defaults to ReservationMinutesLate.
 */
package com.opentable.rallanix.data.restaurantcommits

data class ReservationMinutesLatePatchCommit(
    override val body: Int,
    override val type: RestaurantPatchCommitType = RestaurantPatchCommitType.ReservationMinutesLate
) : RestaurantPatchCommit
