/*
 * Session contract: nullable auth state, token refresh returning a nullable string, login screen
 * navigation, logout and a logged-in check.
 */
package com.opentable.rallanix.lib.auth

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

interface AuthenticationManager {
    val authState: AuthState?
    val loginActivity: Class<out AppCompatActivity>

    fun refreshTokens(): String?
    fun goToLogin(context: Context, isForcedLogout: Boolean)
    fun logout()
    fun isLoggedIn(): Boolean
}
