/*
 * Yields true only for a SUCCESS Restaurant Result, otherwise false.
 */
package com.opentable.rallanix.ui.makereservation.guest

import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.Restaurant

private val SmsOptInSuccessFilter = { it: Result<Restaurant> ->
  it is Result.SUCCESS<Restaurant>
}
