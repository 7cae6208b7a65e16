/*
 * Classifies commit failures as partial, full, or unexpected for RestaurantPatchCommitException.
 */
package com.opentable.rallanix.data.restaurantcommits

enum class RestaurantPatchCommitExceptionType {
    PARTIAL_FAILURE, FULL_FAILURE, UNEXPECTED_FAILURE
}
