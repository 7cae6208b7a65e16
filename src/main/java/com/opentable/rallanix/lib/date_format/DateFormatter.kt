/*
 * Formats threeten dates and times with localized styles, falling back to the value's ISO toString
 * when formatting fails. Each method builds a style-based formatter and swaps in the given locale
 * if one is passed. Any DateTimeException is logged through Timber before the method falls back.
 */
package com.opentable.rallanix.lib.date_format

import java.util.Locale

import org.threeten.bp.DateTimeException
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

import timber.log.Timber

class DateFormatter {
    fun formatLocalDate(
        localDate: LocalDate,
        formatStyle: FormatStyle = FormatStyle.MEDIUM,
        locale: Locale? = null
    ): String {
        var formatter = DateTimeFormatter.ofLocalizedDate(formatStyle)
        // With no locale, the formatter keeps the JVM default locale it was created with.
        locale?.let {
            formatter = formatter.withLocale(locale)
        }
        return try {
            formatter.format(localDate)
        } catch (ex: DateTimeException) {
            Timber.e(ex, "Unable to format LocalDateTime $localDate")
            localDate.toString()
        }
    }

    fun formatLocalTime(
        localTime: LocalTime,
        formatStyle: FormatStyle = FormatStyle.SHORT,
        locale: Locale? = null
    ): String {
        var formatter = DateTimeFormatter.ofLocalizedTime(formatStyle)
        locale?.let {
            formatter = formatter.withLocale(locale)
        }
        return try {
            formatter.format(localTime)
        } catch (ex: DateTimeException) {
            Timber.e(ex, "Unable to format LocalDateTime $localTime")
            localTime.toString()
        }
    }

    fun formatLocalDateTime(
        localDateTime: LocalDateTime,
        dateFormatStyle: FormatStyle = FormatStyle.MEDIUM,
        timeFormatStyle: FormatStyle = FormatStyle.SHORT,
        locale: Locale? = null
    ): String {
        var formatter = DateTimeFormatter.ofLocalizedDateTime(dateFormatStyle, timeFormatStyle)
        locale?.let {
            formatter = formatter.withLocale(locale)
        }
        return try {
            formatter.format(localDateTime)
        } catch (ex: DateTimeException) {
            Timber.e(ex, "Unable to format LocalDateTime $localDateTime")
            localDateTime.toString()
        }
    }
}
