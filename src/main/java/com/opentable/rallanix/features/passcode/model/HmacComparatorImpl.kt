/*
 * Computes HMAC-SHA256 with the javax.crypto Mac and returns the digest as single-line Base64.
 */
package com.opentable.rallanix.features.passcode.model

import android.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class HmacComparatorImpl : HmacComparator {

    override fun calculateSha256Hmac(key: String, message: String) =
        calculateSha256Hmac(key.toByteArray(), message.toByteArray())

    private fun calculateSha256Hmac(key: ByteArray, message: ByteArray): String {
        val algorithm = "HmacSHA256"
        val mac = Mac.getInstance(algorithm)
        mac.init(SecretKeySpec(key, algorithm))
        // The 32-byte digest encodes to 44 characters ending in one '='; NO_WRAP keeps out
        // newlines so the string can be compared directly with a stored value.
        return Base64.encodeToString(mac.doFinal(message), Base64.NO_WRAP)
    }
}
