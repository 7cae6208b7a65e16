package com.opentable.rallanix.ui.reservation.change_tracking

data class RestaurantChangeStringValue(override val value: String?) : RestaurantChangeValue
