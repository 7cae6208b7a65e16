/*
 * Casts the Result to SUCCESS and returns its Restaurant; non-SUCCESS input throws
 * ClassCastException.
 */
package com.opentable.rallanix.ui.makereservation.guest

import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.Restaurant

private val SmsOptInRestaurantExtractor = { it: Result<Restaurant> ->
  (it as Result.SUCCESS<Restaurant>).data
}
