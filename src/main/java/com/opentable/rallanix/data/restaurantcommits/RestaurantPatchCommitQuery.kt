/*
 * Non-null batch of patch commits for one device and context, mapped by
 * RestaurantPatchCommitMapper.
 */
package com.opentable.rallanix.data.restaurantcommits

data class RestaurantPatchCommitQuery(
        val deviceId: String,
        val context: RestaurantPatchCommitContext,
        val commits: List<RestaurantPatchCommit>,
        val clientDateTime: String
)
