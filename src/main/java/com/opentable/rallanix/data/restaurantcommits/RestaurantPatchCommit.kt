/*
 * Contract for one patch entry: a commit type plus an untyped payload.
 */
package com.opentable.rallanix.data.restaurantcommits

interface RestaurantPatchCommit {
    val type: RestaurantPatchCommitType
    val body: Any?
}
