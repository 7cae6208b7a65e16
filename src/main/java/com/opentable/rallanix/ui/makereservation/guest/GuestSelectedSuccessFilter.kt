/*
 * True for a SUCCESS Restaurant Result, false for every other variant.
 */
package com.opentable.rallanix.ui.makereservation.guest

import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.Restaurant

private val GuestSelectedSuccessFilter = { it: Result<Restaurant> ->
  it is Result.SUCCESS<Restaurant>
}
