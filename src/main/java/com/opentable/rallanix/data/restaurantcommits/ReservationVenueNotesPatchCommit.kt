/*
 * Wraps a required, non-null string body in a RestaurantPatchCommit whose type defaults to
 * ReservationVenueNotes.
 */
package com.opentable.rallanix.data.restaurantcommits

data class ReservationVenueNotesPatchCommit(
    override val body: String,
    override val type: RestaurantPatchCommitType =
        RestaurantPatchCommitType.ReservationVenueNotes
) : RestaurantPatchCommit
