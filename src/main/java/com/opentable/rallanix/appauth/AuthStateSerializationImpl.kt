/*
 * Implements the JSON round-trip by delegating directly to AppAuth's own AuthState serializer and
 * parser.
 */
package com.opentable.rallanix.appauth

import net.openid.appauth.AuthState

class AuthStateSerializationImpl : AuthStateSerialization {

    override fun jsonSerialize(authState: AuthState): String {
        return authState.jsonSerializeString()
    }

    override fun jsonDeserialize(jsonString: String): AuthState {
        // Any exception the library's parser raises for malformed input is not caught here.
        return AuthState.jsonDeserialize(jsonString)
    }
}
