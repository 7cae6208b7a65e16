/*
 * Predicate true only for a Result.SUCCESS restaurant result; every other Result subtype yields
 * false.
 */
package com.opentable.rallanix.ui.reservation.details

import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.Restaurant

internal object IsRestaurantSuccess : (Result<Restaurant>) -> Boolean {
    override fun invoke(maybeRestaurant: Result<Restaurant>): Boolean = maybeRestaurant is Result.SUCCESS
}
