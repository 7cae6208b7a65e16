/*
 * Commit failure carrying its kind plus optional guest and reservation status results.
 */
package com.opentable.rallanix.data.restaurantcommits

class RestaurantPatchCommitException(override val message: String, val failureType: RestaurantPatchCommitExceptionType, val guestStatus: RestaurantPatchCommitStatusObject?, val reservationStatus: RestaurantPatchCommitStatusObject?): Exception(message)
