/*
 * Logout entry points, one per trigger, plus lockout for a given Restaurant; implementations
 * decide what each trigger does.
 */
package com.opentable.rallanix.lib.auth

import com.opentable.rallanix.data.model.Restaurant

interface LogoutHelper {
    fun logoutFromRestaurantSelectorPermissionCheck()
    fun logoutFromRestaurantSelector(fromUserClick: Boolean)
    fun logoutFromAuthenticator()
    fun logoutFromUserClick()
    fun logoutFromAccessRestriction()
    fun lockout(restaurant: Restaurant)
    fun logoutFromAuthenticatorByOktaMigration()
}
