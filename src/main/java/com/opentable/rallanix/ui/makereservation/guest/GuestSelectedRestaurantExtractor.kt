/*
 * Returns the Restaurant held by a SUCCESS Result; a non-SUCCESS input fails the cast with
 * ClassCastException.
 */
package com.opentable.rallanix.ui.makereservation.guest

import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.Restaurant

private val GuestSelectedRestaurantExtractor = { it: Result<Restaurant> ->
  (it as Result.SUCCESS<Restaurant>).data
}
