/*
 * Keeps only Restaurant Results that are SUCCESS, returning false for the rest.
 */
package com.opentable.rallanix.ui.makereservation.guest

import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.Restaurant

private val PhoneticFieldsSuccessFilter = { it: Result<Restaurant> ->
  it is Result.SUCCESS<Restaurant>
}
