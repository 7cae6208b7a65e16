/*
 * Holds a nullable String body; the type defaults to ReservationCategory unless a caller passes
 * another.
 */
package com.opentable.rallanix.data.restaurantcommits

data class ReservationCategoryPatchCommit(
    override val body: String?,
    override val type: RestaurantPatchCommitType = RestaurantPatchCommitType.ReservationCategory
) : RestaurantPatchCommit
