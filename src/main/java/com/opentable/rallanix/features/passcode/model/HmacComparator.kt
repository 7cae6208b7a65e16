/*
 * Contract for computing a SHA-256 HMAC of a message under a string key, returned as text.
 */
package com.opentable.rallanix.features.passcode.model

interface HmacComparator {

    fun calculateSha256Hmac(key: String, message: String): String
}
