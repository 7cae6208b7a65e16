/*
 * Maps error strings from authentication calls to a fixed set of error kinds. Any text that
 * matches no known value falls back to UNKNOWN.
 */
package com.opentable.rallanix.data.auth

import timber.log.Timber

enum class AuthExceptionType(val value: String) {
    USER_NOT_FOUND("User not found"),
    USER_ACCOUNT_LOCKED("User account is locked"),
    BAD_CREDENTIALS("Bad credentials"),
    ALREADY_REGISTERED("email_already_registered"),
    INVALID_PHONE("invalid_phone"),
    INVALID_MOBILE_PHONE("invalid_mobile_phone"),
    INVALID_COUNTRY_CODE("Invalid country code"),
    ERROR_SENDING_CODE("Error sending code"),
    INVALID_CODE("invalid_code"),
    CODE_EXPIRED("code_expired"),
    NEED_REGISTRATION("need_registration"),
    CODE_NEEDED("code_needed"),
    RATE_LIMIT("rate_limit"),
    UNKNOWN("Unknown error");

    companion object {
        fun fromString(s: String): AuthExceptionType {
            return when {
                // This check runs first and matches by substring, so a message such as
                // "code_needed: sms" maps to CODE_NEEDED. Every other kind needs an exact,
                // case-sensitive match.
                s.contains(CODE_NEEDED.value, false) -> CODE_NEEDED
                else -> (values().find { it.value == s } ?: UNKNOWN)
                    .also {
                        if (it == UNKNOWN) {
                            // An unmatched string is logged with its text before UNKNOWN is
                            // returned. The input "Unknown error" also ends up here and is logged,
                            // because it exactly matches UNKNOWN's own value.
                            Timber.e(Exception("Unknown AuthExceptionType: $s"))
                        }
                    }
            }
        }
    }
}
