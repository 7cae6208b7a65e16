/*
 * Maps error code strings to constants, with Unknown as fallback.
 */
package com.opentable.rallanix.data.model.reservation

enum class NotificationErrorCode {
    TimedOut,
    Failed,
    Error,
    Unknown;

    companion object {
        private val errorCodesMap by lazy {
            mutableMapOf<String, NotificationErrorCode>().also {
                // Keys are exact constant names, so matching is case-sensitive.
                values().forEach { code -> it[code.name] = code }
            }
        }

        fun from(errorCode: String) = errorCodesMap[errorCode] ?: Unknown
    }
}
