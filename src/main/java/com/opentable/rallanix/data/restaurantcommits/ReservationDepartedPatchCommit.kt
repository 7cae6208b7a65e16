/*
 * Nullable String body with the ReservationDeparted type by default; data-class equality compares
 * body and type.
 */
package com.opentable.rallanix.data.restaurantcommits

data class ReservationDepartedPatchCommit(
    override val body: String?,
    override val type: RestaurantPatchCommitType = RestaurantPatchCommitType.ReservationDeparted
) : RestaurantPatchCommit
