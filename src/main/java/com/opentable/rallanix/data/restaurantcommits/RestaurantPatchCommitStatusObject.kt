/*
 * Optional numeric status and error text for one entity's commit outcome.
 */
package com.opentable.rallanix.data.restaurantcommits

data class RestaurantPatchCommitStatusObject(val status: Int?, val error: String?)
