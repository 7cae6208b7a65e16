/*
 * Declares parsing a compact token string and checking its signature against a key set.
 */
package com.opentable.rallanix.lib.jwt

import com.nimbusds.jwt.SignedJWT

interface JwtParser {
    fun parse(token: String): SignedJWT
    fun verifyToken(signedJWT: SignedJWT, jwks: JWKS): Boolean
}
