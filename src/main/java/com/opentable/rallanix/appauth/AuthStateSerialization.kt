/*
 * Contract for turning an AppAuth AuthState into JSON text and back again.
 */
package com.opentable.rallanix.appauth

import net.openid.appauth.AuthState

interface AuthStateSerialization {

    fun jsonSerialize(authState: AuthState): String
    fun jsonDeserialize(jsonString: String): AuthState
}
