/*
 * Pairs an entity id with a patch id; both nullable.
 */
package com.opentable.rallanix.data.restaurantcommits

data class RestaurantPatchCommitContextObject(val id: String?, val patchId: String?)
