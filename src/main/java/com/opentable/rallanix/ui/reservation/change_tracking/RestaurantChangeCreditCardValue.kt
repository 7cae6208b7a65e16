/*
 * Wraps a CreditCardBody as a RestaurantChangeValue; here value is non-nullable.
 */
package com.opentable.rallanix.ui.reservation.change_tracking

import com.opentable.rallanix.data.restaurantcommits.CreditCardBody

data class RestaurantChangeCreditCardValue(override val value: CreditCardBody) : RestaurantChangeValue
