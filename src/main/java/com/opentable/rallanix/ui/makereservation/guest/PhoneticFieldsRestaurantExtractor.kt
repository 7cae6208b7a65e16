/*
 * Unwraps the Restaurant from a Result assumed to be SUCCESS; other variants throw
 * ClassCastException.
 */
package com.opentable.rallanix.ui.makereservation.guest

import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.Restaurant

private val PhoneticFieldsRestaurantExtractor = { it: Result<Restaurant> ->
  (it as Result.SUCCESS<Restaurant>).data
}
