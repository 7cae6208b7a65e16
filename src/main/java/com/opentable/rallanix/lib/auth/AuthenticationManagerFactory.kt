/*
 * Supplies an AuthenticationManager through a single read-only property.
 */
package com.opentable.rallanix.lib.auth

interface AuthenticationManagerFactory {
    val authenticationManager: AuthenticationManager
}
