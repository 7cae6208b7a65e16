/*
 * Names the guest and reservation a commit batch targets; both nullable.
 */
package com.opentable.rallanix.data.restaurantcommits

data class RestaurantPatchCommitContext(
        val guestId: String?,
        val reservationId: String?
)
