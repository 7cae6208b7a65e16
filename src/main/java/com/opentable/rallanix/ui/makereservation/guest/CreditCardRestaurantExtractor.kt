/*
 * Casts a Restaurant Result to SUCCESS and returns its data; any other variant makes the cast
 * throw ClassCastException.
 */
package com.opentable.rallanix.ui.makereservation.guest

import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.Restaurant

private val CreditCardRestaurantExtractor = { it: Result<Restaurant> ->
  (it as Result.SUCCESS<Restaurant>).data
}
