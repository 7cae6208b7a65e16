/*
 * Wraps one stored change value of any type, possibly null.
 */
package com.opentable.rallanix.ui.reservation.change_tracking

interface RestaurantChangeValue {
    val value: Any?
}
