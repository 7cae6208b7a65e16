/*
 * Checks that CryptoUtils' HMAC-SHA256 tag for a known key and message comes out as one exact
 * Base64 line.
 */
package com.opentable.rallanix.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CryptoUtilsTest {

    @Test
    fun passcodeTagIsSingleLineBase64OfHmacSha256() {
        // RFC 4231, test case 2
        val tag = CryptoUtils().calculateSha256Hmac("Jefe".toByteArray(), "what do ya want for nothing?".toByteArray())

        assertEquals("W9zBRr9gdU5qBCQmCJV1x1oAPwidJzmDnexYuWTsOEM=", tag)
    }
}
