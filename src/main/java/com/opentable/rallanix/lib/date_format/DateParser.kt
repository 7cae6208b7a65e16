/*
 * Null-tolerant ISO-8601 parsers: each returns null for null input or for text that fails to
 * parse, and logs the failure through Timber.
 */
package com.opentable.rallanix.lib.date_format

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime

import timber.log.Timber

object DateParser {
    fun parseZonedDateTime(dateTimeString: String?): ZonedDateTime? {
        var zonedDateTime: ZonedDateTime? = null
        dateTimeString?.let {
            try {
                // ZonedDateTime.parse needs an offset and accepts an optional bracketed zone ID;
                // text without an offset fails and yields null.
                zonedDateTime = ZonedDateTime.parse(dateTimeString)
            } catch (t: Throwable) {
                Timber.e(t)
            }
        }
        return zonedDateTime
    }

    fun parseLocalDateTime(dateTimeString: String?): LocalDateTime? {
        var localDateTime: LocalDateTime? = null
        dateTimeString?.let {
            try {
                // LocalDateTime.parse rejects text that carries an offset, so one string cannot
                // serve both this method and parseZonedDateTime.
                localDateTime = LocalDateTime.parse(dateTimeString)
            } catch (t: Throwable) {
                Timber.e(t)
            }
        }
        return localDateTime
    }

    fun parseInstant(dateTimeString: String?): Instant? {
        var instant: Instant? = null
        dateTimeString?.let {
            try {
                instant = Instant.parse(dateTimeString)
            } catch (t: Throwable) {
                Timber.e(t)
            }
        }
        return instant
    }
}
