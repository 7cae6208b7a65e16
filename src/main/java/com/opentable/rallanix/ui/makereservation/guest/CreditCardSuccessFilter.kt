/*
 * Returns true only when the Restaurant Result is the SUCCESS variant.
 */
package com.opentable.rallanix.ui.makereservation.guest

import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.Restaurant

private val CreditCardSuccessFilter = { it: Result<Restaurant> ->
  it is Result.SUCCESS<Restaurant>
}
