/*
 * Parses signed JWTs with Nimbus and checks their signatures. The public verifyToken looks up the
 * key set entry whose kid matches the header and builds an RSA public key from that entry's
 * base64url modulus and exponent. It then returns Nimbus's verify result. Only the RS256 header
 * algorithm is accepted: any other algorithm throws instead of returning false. The internal
 * overload skips the lookup and takes a ready RSAKey.
 */
package com.opentable.rallanix.lib.jwt

import com.nimbusds.jose.Algorithm
import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSVerifier
import com.nimbusds.jose.crypto.RSASSAVerifier
import com.nimbusds.jose.jwk.RSAKey
import com.nimbusds.jose.util.Base64URL
import com.nimbusds.jwt.SignedJWT

class JwtParserImpl : JwtParser {
    override fun parse(token: String): SignedJWT {
        // Nimbus throws java.text.ParseException when the string is not a well-formed signed JWT.
        return SignedJWT.parse(token)
    }

    // Verifies with the key whose id matches the token header; no matching key means not verified.
    override fun verifyToken(signedJWT: SignedJWT, jwks: JWKS): Boolean {
        return jwks.keys.find {
            it.kid == signedJWT.header.keyID
        }?.let {
            verify(signedJWT, it)
        } ?: false
    }

    internal fun verifyToken(signedJWT: SignedJWT, jwk: RSAKey): Boolean {
        return signedJWT.verify(RSASSAVerifier(jwk))
    }

    private fun verify(signedJWT: SignedJWT, jwk: JWK): Boolean {
        return signedJWT.verify(chooseVerifier(signedJWT, jwk))
    }

    private fun chooseVerifier(signedJWT: SignedJWT, jwk: JWK): JWSVerifier {

        // This check runs before any key material is decoded, so an unsupported algorithm is
        // reported as an exception rather than a failed verification.
        if (signedJWT.header.algorithm != JWSAlgorithm.RS256)
            throw RuntimeException("Unsupported Algorithm specified by Header")

        return RSASSAVerifier(
            RSAKey.Builder(
                Base64URL(jwk.n),
                Base64URL(jwk.e)
            ).algorithm(Algorithm.parse(jwk.alg))
                .build()
        )
    }
}
