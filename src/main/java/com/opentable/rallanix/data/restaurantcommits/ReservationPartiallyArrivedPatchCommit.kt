/*
 * Pairs a required but nullable string body with a type that defaults to
 * ReservationPartiallyArrived; data class equality compares both fields.
 */
package com.opentable.rallanix.data.restaurantcommits

data class ReservationPartiallyArrivedPatchCommit(
    override val body: String?,
    override val type: RestaurantPatchCommitType =
        RestaurantPatchCommitType.ReservationPartiallyArrived
) : RestaurantPatchCommit
