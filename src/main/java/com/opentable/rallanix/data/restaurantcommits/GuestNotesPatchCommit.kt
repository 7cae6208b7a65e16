/*
 * A patch commit holding guest note text, whose type defaults to GuestNotes.
 */
package com.opentable.rallanix.data.restaurantcommits

data class GuestNotesPatchCommit(
    override val body: String,
    override val type: RestaurantPatchCommitType = RestaurantPatchCommitType.GuestNotes
) : RestaurantPatchCommit
