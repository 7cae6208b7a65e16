/*
 * Drives OkHttpAuthenticator with a hand-written AuthenticationManager whose sign-in state and
 * refresh result are test fields. A LogoutHelper proxy counts logoutFromAuthenticator calls.
 * Against one 401 response, the test shows three outcomes. A refreshed token yields a retry
 * carrying it. A failed refresh yields no retry and one logout. Being signed out yields neither a
 * refresh nor another logout.
 */
package com.opentable.rallanix.data.http

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.opentable.rallanix.lib.auth.AuthState
import com.opentable.rallanix.lib.auth.AuthenticationManager
import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory
import com.opentable.rallanix.lib.auth.LogoutHelper
import java.lang.reflect.Proxy
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class OkHttpAuthenticatorTest {

    private var signedIn = true
    private var refreshedToken: String? = null
    private var refreshes = 0
    private var logouts = 0

    private val manager = object : AuthenticationManager {
        override val authState: AuthState?
            get() = if (signedIn) Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthState::class.java)) { _, _, _ -> null } as AuthState else null
        override val loginActivity: Class<out AppCompatActivity> = AppCompatActivity::class.java
        // Every refresh attempt is counted, including those that return null.
        override fun refreshTokens(): String? = refreshedToken.also { refreshes++ }
        override fun goToLogin(context: Context, isForcedLogout: Boolean) = Unit
        override fun logout() = Unit
        override fun isLoggedIn() = signedIn
    }

    /**
     * Only logoutFromAuthenticator is counted. Every call on the helper returns null.
     */
    private val logoutHelper = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogoutHelper::class.java)) { _, method, _ ->
        if (method.name == "logoutFromAuthenticator") logouts++
        null
    } as LogoutHelper

    /**
     * The helper is supplied through a function that returns it.
     */
    private val authenticator = OkHttpAuthenticator(
        object : AuthenticationManagerFactory { override val authenticationManager: AuthenticationManager = manager },
        { logoutHelper }
    )

    /**
     * The 401's request carries the old bearer token, so a retry must replace it.
     */
    private val unauthorized = Response.Builder()
        .request(Request.Builder().url("https://gateway.example/x").header("Authorization", "Bearer old").build())
        .protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized").build()

    @Test
    fun a401IsRetriedWithTheRefreshedTokenElseTheUserIsLoggedOut() {
        refreshedToken = "fresh"
        // The retried request is the original one with Authorization set to the refreshed token.
        assertEquals("Bearer fresh", authenticator.authenticate(null, unauthorized)!!.header("Authorization"))
        assertEquals(0, logouts)

        refreshedToken = null
        assertNull(authenticator.authenticate(null, unauthorized))
        assertEquals(1, logouts)

        // Signed out: nothing to refresh, no retry and no second logout.
        signedIn = false
        assertNull(authenticator.authenticate(null, unauthorized))
        // Two refreshes come from the first two calls. The signed-out call made none.
        assertEquals(2, refreshes)
        assertEquals(1, logouts)
    }
}
