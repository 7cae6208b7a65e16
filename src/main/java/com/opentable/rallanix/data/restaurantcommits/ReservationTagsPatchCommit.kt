/*
 * Carries a list of strings as its body, under a type that defaults to ReservationTags.
 */
package com.opentable.rallanix.data.restaurantcommits

data class ReservationTagsPatchCommit(
    override val body: List<String>,
    override val type: RestaurantPatchCommitType =
        RestaurantPatchCommitType.ReservationTags
) : RestaurantPatchCommit
