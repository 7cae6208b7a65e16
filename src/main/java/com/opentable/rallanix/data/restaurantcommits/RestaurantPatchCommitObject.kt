/*
 * Holds optional reservation and guest references, device id, and client timestamp.
 */
package com.opentable.rallanix.data.restaurantcommits

data class RestaurantPatchCommitObject(val reservation: RestaurantPatchCommitContextObject?, val guest: RestaurantPatchCommitContextObject?, val deviceId: String?, val clientDateTime: String?)
