/*
 * A patch commit holding seating guest note text, whose type defaults to GuestNotesSeating.
 */
package com.opentable.rallanix.data.restaurantcommits

data class GuestNotesSeatingPatchCommit(
    override val body: String,
    override val type: RestaurantPatchCommitType = RestaurantPatchCommitType.GuestNotesSeating
) : RestaurantPatchCommit
