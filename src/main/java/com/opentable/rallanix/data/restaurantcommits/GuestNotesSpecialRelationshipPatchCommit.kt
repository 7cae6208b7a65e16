/*
 * A patch commit holding special-relationship guest note text, whose type defaults to
 * GuestNotesSpecialRelationship.
 */
package com.opentable.rallanix.data.restaurantcommits

data class GuestNotesSpecialRelationshipPatchCommit(
    override val body: String,
    override val type: RestaurantPatchCommitType = RestaurantPatchCommitType.GuestNotesSpecialRelationship
) : RestaurantPatchCommit
