/*
 * Checks that JwtParserImpl parses a compact token and that verifyToken accepts it only when it is
 * RS256, its kid is in the key set, and that key validates the signature. A fresh RSA key is
 * generated for each test instance and published under kid k1 in a JWKS built from the key's
 * modulus and public exponent. signed(kid) always signs with that key but writes whatever kid it
 * is given into the header, so the key id can be varied alone.
 */
package com.opentable.rallanix.lib.jwt

import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSHeader
import com.nimbusds.jose.crypto.MACSigner
import com.nimbusds.jose.crypto.RSASSASigner
import com.nimbusds.jose.jwk.gen.RSAKeyGenerator
import com.nimbusds.jwt.JWTClaimsSet
import com.nimbusds.jwt.SignedJWT
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class JwtParserImplTest {

    private val key = RSAKeyGenerator(2048).keyID("k1").generate()
    /**
     * The key set entry carries the modulus and exponent as their Base64URL text.
     */
    private val jwks = JWKS(listOf(JWK("RS256", key.publicExponent.toString(), "k1", "RSA", key.modulus.toString(), "sig")))
    private val parser = JwtParserImpl()

    private fun signed(kid: String): String = SignedJWT(
        JWSHeader.Builder(JWSAlgorithm.RS256).keyID(kid).build(),
        JWTClaimsSet.Builder().claim("user_urn", "urn:ot:user:1").build()
    ).apply { sign(RSASSASigner(key)) }.serialize()

    @Test
    fun idTokenIsAcceptedOnlyWhenSignedRs256ByTheKeyOfItsKid() {
        val token = parser.parse(signed("k1"))
        assertEquals("urn:ot:user:1", token.jwtClaimsSet.getStringClaim("user_urn"))
        assertTrue(parser.verifyToken(token, jwks))

        // Unknown key id, or a payload changed after signing.
        assertFalse(parser.verifyToken(parser.parse(signed("k2")), jwks))
        // Keeps a genuine token's header and signature but swaps in a new payload, so only the
        // signature check can reject it.
        val parts = signed("k1").split('.')
        val forged = JWTClaimsSet.Builder().claim("user_urn", "urn:ot:user:2").build().toPayload().toBase64URL()
        assertFalse(parser.verifyToken(parser.parse("${parts[0]}.$forged.${parts[2]}"), jwks))

        // Another algorithm in the header is refused outright.
        val hs256 = SignedJWT(JWSHeader.Builder(JWSAlgorithm.HS256).keyID("k1").build(), JWTClaimsSet.Builder().build())
            .apply { sign(MACSigner(ByteArray(32))) }
        // assertThrows accepts RuntimeException or any of its subclasses.
        assertThrows(RuntimeException::class.java) { parser.verifyToken(hs256, jwks) }
    }
}
