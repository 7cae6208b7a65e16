/*
 * Access is granted only when at least one permission matched, so EMPTY grants none.
 */
package com.opentable.rallanix.data.model.restaurant.config

data class RestaurantAccess(val isDefault: Boolean = false, val matchedAccessPermissions: List<String>) {
    fun hasAccess() = matchedAccessPermissions.isNotEmpty()


    companion object {
        val EMPTY = RestaurantAccess(true, listOf())
    }
}
