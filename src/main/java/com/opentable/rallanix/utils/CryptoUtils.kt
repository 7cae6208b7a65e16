/*
 * Computes an HMAC-SHA256 of a message under the given key and returns it as Base64 on a single
 * line, since NO_WRAP adds no line breaks.
 */
package com.opentable.rallanix.utils

import android.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class CryptoUtils {
    fun calculateSha256Hmac(key: ByteArray, message: ByteArray): String {
        val hmac = Mac.getInstance("HmacSHA256")
        hmac.init(SecretKeySpec(key, "HmacSHA256"))
        return Base64.encodeToString(hmac.doFinal(message), Base64.NO_WRAP, )
    }
}
