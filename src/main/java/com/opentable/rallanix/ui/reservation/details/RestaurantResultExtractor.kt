/*
 * Unwraps restaurant data by casting to Result.SUCCESS; any other result throws
 * ClassCastException, so filter with IsRestaurantSuccess first.
 */
package com.opentable.rallanix.ui.reservation.details

import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.Restaurant

internal object RestaurantResultExtractor : (Result<Restaurant>) -> Restaurant {
    override fun invoke(maybeRestaurant: Result<Restaurant>): Restaurant = (maybeRestaurant as Result.SUCCESS).data
}
