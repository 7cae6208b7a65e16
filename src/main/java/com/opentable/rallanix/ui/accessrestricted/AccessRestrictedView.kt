/*
 * Defines the contract the presenter uses to reveal the activity's restaurant-switch link.
 */
package com.opentable.rallanix.ui.accessrestricted

interface AccessRestrictedView {
    fun showChangeRestaurantText()
}
