/*
 * A patch commit holding food-and-drink guest note text, whose type defaults to
 * GuestNotesFoodAndDrink.
 */
package com.opentable.rallanix.data.restaurantcommits

data class GuestNotesFoodAndDrinkPatchCommit(
    override val body: String,
    override val type: RestaurantPatchCommitType = RestaurantPatchCommitType.GuestNotesFoodAndDrink
) : RestaurantPatchCommit
