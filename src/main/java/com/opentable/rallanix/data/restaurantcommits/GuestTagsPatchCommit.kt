/*
 * A patch commit carrying guest tags as strings, whose type defaults to GuestTags.
 */
package com.opentable.rallanix.data.restaurantcommits

data class GuestTagsPatchCommit(
    override val body: List<String>,
    override val type: RestaurantPatchCommitType = RestaurantPatchCommitType.GuestTags
) : RestaurantPatchCommit
