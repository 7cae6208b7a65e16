package com.opentable.rallanix.auth

import com.opentable.rallanix.lib.auth.AuthenticationManager
import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory
import com.opentable.rallanix.orchestrators.OIDStateManager

import dagger.Lazy

/**
 * Hands out the [OIDStateManager] as the [AuthenticationManager], resolving it lazily on each request.
 */
class AuthenticationManagerFactoryImpl
constructor(
    private val lazyOIDStateManager: Lazy<OIDStateManager>
) : AuthenticationManagerFactory {

    // Dagger's Lazy creates the manager on the first get() and returns that same instance on every
    // later call.
    override val authenticationManager: AuthenticationManager get() {
        return lazyOIDStateManager.get()
    }
}
