/*
 * Extension functions over ThreeTen Backport types that compare date-times, build ranges, convert
 * between zones and calendar types, and format times and dates, plus an object that forwards them
 * as DateTimeUtils.x(value, ...) calls. A shared 5:00 cutoff defines a logical day running from
 * 5:00 to 5:00 the next morning, used by logicalDate and the day start and end helpers. Zone
 * conversions go through ZonedDateTime: GMT strings are shifted into a caller-given zone, local
 * times are shifted out to UTC, and epoch millis use the system default zone. Time and date-time
 * formatting uses fixed 12-hour or 24-hour patterns, while short dates go through DateFormatter.
 */
package com.opentable.rallanix.utils

import com.opentable.rallanix.lib.date_format.DateFormatter
import com.prolificinteractive.materialcalendarview.CalendarDay
import kotlin.math.abs
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.Period
import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

fun LocalDateTime.isAfterOrEqual(otherDateTime: LocalDateTime) = isEqual(otherDateTime) || isAfter(otherDateTime)

fun LocalDateTime.isBeforeOrEqual(otherDateTime: LocalDateTime) = isEqual(otherDateTime) || isBefore(otherDateTime)

/**
 * Both endpoints count as inside, so a time equal to start or end returns true.
 */
fun LocalDateTime.isBetweenInclusive(
    start: LocalDateTime,
    end: LocalDateTime,
) = isAfterOrEqual(start) && isBeforeOrEqual(end)

/**
 * Both endpoints count as outside, so a time equal to start or end returns false.
 */
fun LocalDateTime.isBetweenExclusive(
    start: LocalDateTime,
    end: LocalDateTime,
) = isAfter(start) && isBefore(end)

fun LocalDate.isBeforeOrEqual(otherDate: LocalDate) = isEqual(otherDate) || isBefore(otherDate)

/**
 * Treats the ranges as half-open, so ranges that only touch do not overlap: 10:00–11:00 and
 * 11:00–12:00 gives 11:00 before 11:00, which is false.
 */
fun timesRangesOverlap(
    start1: LocalDateTime,
    end1: LocalDateTime,
    start2: LocalDateTime,
    end2: LocalDateTime,
) = start1.isBefore(end2) && start2.isBefore(end1)

/**
 * CalendarDay here takes a month counted from 0, so June (monthValue 6) is passed as 5, and
 * toLocalDate adds the 1 back.
 */
fun LocalDate.toCalendarDay(): CalendarDay = CalendarDay.from(this.year, this.monthValue - 1, this.dayOfMonth)

fun CalendarDay.toLocalDate(): LocalDate = LocalDate.of(year, month + 1, day)

/**
 * Only the receiver's year and month are used; its day is ignored, and February of a leap year
 * yields 29 dates from the 1st to the 29th in order.
 */
fun LocalDate.getDatesForMonth(): List<LocalDate> {
    val dateList: MutableList<LocalDate> = mutableListOf()
    val ym = YearMonth.of(this.year, this.monthValue)
    var startDate = ym.atDay(1)
    val endDate = ym.atEndOfMonth()
    while (startDate.isBeforeOrEqual(endDate)) {
        dateList.add(startDate)
        startDate = startDate.plusDays(1)
    }
    return dateList
}

/**
 * Period splits the gap into years, months and days, so the result is true only when no whole
 * month separates the dates and fewer than 7 days do, in either direction: Jan 28 to Feb 2 is 5
 * days and true, while Jan 31 to Mar 1 has a month part and is false.
 */
fun LocalDate.isSameWeek(date: LocalDate): Boolean {
    val d = Period.between(this, date)
    return abs(d.toTotalMonths()) == 0L && abs(d.days) < 7
}

/**
 * Hour at which one logical day ends and the next begins.
 */
private val logicalDayCutoffTime: LocalTime = LocalTime.of(5, 0)

/**
 * Get the logical date that this localDateTime occurred on.
 * If it was before 5:00am, consider that the previous day.
 */
fun LocalDateTime.logicalDate(): LocalDate = if (toLocalTime().isBefore(logicalDayCutoffTime)) toLocalDate().minusDays(1) else toLocalDate()

/**
 * Drops a trailing "Z", reads the rest as an ISO local date-time in GMT, then shifts it to zoneId,
 * so "…T18:30:00Z" with America/New_York in summer gives 14:30. Text carrying a numeric offset
 * instead does not parse and throws.
 */
fun parseFromGmtString(
    dateTime: String,
    zoneId: ZoneId,
): LocalDateTime = ZonedDateTime.of(LocalDateTime.parse(dateTime.removeSuffix("Z")), ZoneId.of("GMT"))
    .withZoneSameInstant(zoneId)
    .toLocalDateTime()

/**
 * The result depends on the device's default zone: 0 gives midnight Jan 1 1970 only on a device
 * set to UTC.
 */
fun localDateTimeFromMillis(millis: Long): LocalDateTime = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDateTime()

/**
 * Positive when otherDateTime is later. Duration keeps nanos non-negative, so a gap of minus 1.5
 * seconds reports -2.
 */
fun LocalDateTime.differenceInSeconds(otherDateTime: LocalDateTime): Long = Duration.between(this, otherDateTime).seconds

/**
 * Gives the same text as format12HrTimeOnly, since the pattern reads only time fields; the AM/PM
 * text follows the default locale.
 */
fun LocalDateTime.formatLocal12HrTimeOnly(): String = toLocalTime().format(DateTimeFormatter.ofPattern("h:mm a"))

fun LocalDateTime.formatLocal24HrTimeOnly(): String = toLocalTime().format(DateTimeFormatter.ofPattern("H:mm"))

fun LocalDateTime.format12HrTimeOnly(): String = format(DateTimeFormatter.ofPattern("h:mm a"))

fun LocalDateTime.format24HrTimeOnly(): String = format(DateTimeFormatter.ofPattern("H:mm"))

fun LocalDateTime.format12HrDateTime(): String = format(DateTimeFormatter.ofPattern("MMM d, h:mm a"))

fun LocalDateTime.format24HrDateTime(): String = format(DateTimeFormatter.ofPattern("MMM d, H:mm"))

fun LocalTime.format12HrTime(): String = format(DateTimeFormatter.ofPattern("h:mm a"))

fun LocalTime.format24HrTime(): String = format(DateTimeFormatter.ofPattern("H:mm"))

/**
 * ISO_OFFSET_DATE_TIME prints the zero UTC offset as "Z", so 14:30 in New York in summer becomes
 * "…T18:30:00Z".
 */
fun LocalDateTime.toUtcString(zoneId: ZoneId): String =
    ZonedDateTime.of(this, zoneId)
        .withZoneSameInstant(ZoneId.of("UTC"))
        .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

/**
 * The single-letter Z pattern prints the offset as "+0000" after the literal "offset:" text, not
 * as "Z".
 */
fun LocalDateTime.toOffsetFormatString(zoneId: ZoneId): String =
    ZonedDateTime.of(this, zoneId)
        .withZoneSameInstant(ZoneId.of("UTC"))
        .format(DateTimeFormatter.ofPattern("yyyy'-'MM'-'dd'T'HH':'mm':'ss 'offset:'Z"))

/**
 * LocalDate to LocalDateTime representing when the day's start time occurs
 */
fun LocalDate.logicalDayStartTime(): LocalDateTime = atTime(logicalDayCutoffTime)

/**
 * LocalDate to LocalDateTime representing when the day's end time occurs
 */
fun LocalDate.logicalDayEndTime(): LocalDateTime = plusDays(1).atTime(logicalDayCutoffTime)

/**
 * 13:05 gives "13:05" when the locale setting asks for 24-hour time, otherwise "1:05 PM".
 */
fun LocalTime.formatToLocaleTime(localeUtils: LocaleUtils) =
    when {
        localeUtils.use24HrFormat() -> this.format24HrTime()
        else -> this.format12HrTime()
    }

/**
 * Return string in locale aware short format like "12/31/22" or "31/12/22"
 */
fun formatAsShortDate(
    instant: Instant,
    zoneId: ZoneId,
): String {
    // The calendar date is taken in zoneId, so 02:00 UTC on Jan 1 shown in Los Angeles yields Dec
    // 31.
    val localDate = LocalDateTime.ofInstant(instant, zoneId).toLocalDate()
    return DateFormatter().formatLocalDate(localDate, FormatStyle.SHORT)
}

/**
 * Return string in locale aware short format like "12/31/22" or "31/12/22"
 */
fun formatAsShortDate(localDate: LocalDateTime): String {
    return DateFormatter().formatLocalDate(localDate.toLocalDate(), FormatStyle.SHORT)
}

private const val TIME_FORMAT_12H = "h:mm a"

private const val TIME_FORMAT_24H = "H:mm"

private const val DATE_TIME_FORMAT_12H = "MMM d, h:mm a"

private const val DATE_TIME_FORMAT_24H = "MMM d, H:mm"

/**
 * Quoted pieces, including 'offset:', are printed as literal text.
 */
private const val DATE_TIME_FORMAT_OFFSET = "yyyy'-'MM'-'dd'T'HH':'mm':'ss 'offset:'Z"

/**
 * The functions above in the form DateTimeUtils.x(value, ...), as most callers write them.
 */
object DateTimeUtils {
    fun isAfterOrEqual(dateTime: LocalDateTime, other: LocalDateTime) = dateTime.isAfterOrEqual(other)
    fun isBeforeOrEqual(dateTime: LocalDateTime, other: LocalDateTime) = dateTime.isBeforeOrEqual(other)
    fun isBeforeOrEqual(date: LocalDate, other: LocalDate) = date.isBeforeOrEqual(other)
    fun isBetweenInclusive(dateTime: LocalDateTime, start: LocalDateTime, end: LocalDateTime) = dateTime.isBetweenInclusive(start, end)
    fun isBetweenExclusive(dateTime: LocalDateTime, start: LocalDateTime, end: LocalDateTime) = dateTime.isBetweenExclusive(start, end)
    /**
     * Fully qualified because an unqualified call here would resolve to this member and call
     * itself; parseFromGmtString, localDateTimeFromMillis and formatAsShortDate below need the
     * same qualification.
     */
    fun timesRangesOverlap(start1: LocalDateTime, end1: LocalDateTime, start2: LocalDateTime, end2: LocalDateTime) =
        com.opentable.rallanix.utils.timesRangesOverlap(start1, end1, start2, end2)
    fun toCalendarDay(date: LocalDate) = date.toCalendarDay()
    fun toLocalDate(calendarDay: CalendarDay) = calendarDay.toLocalDate()
    fun getDatesForMonth(date: LocalDate) = date.getDatesForMonth()
    fun isSameWeek(date: LocalDate, other: LocalDate) = date.isSameWeek(other)
    fun logicalDate(dateTime: LocalDateTime) = dateTime.logicalDate()
    fun parseFromGmtString(dateTime: String, zoneId: ZoneId) = com.opentable.rallanix.utils.parseFromGmtString(dateTime, zoneId)
    fun localDateTimeFromMillis(millis: Long) = com.opentable.rallanix.utils.localDateTimeFromMillis(millis)
    fun differenceInSeconds(dateTime: LocalDateTime, other: LocalDateTime) = dateTime.differenceInSeconds(other)
    fun formatLocal12HrTimeOnly(dateTime: LocalDateTime) = dateTime.formatLocal12HrTimeOnly()
    fun formatLocal24HrTimeOnly(dateTime: LocalDateTime) = dateTime.formatLocal24HrTimeOnly()
    fun format12HrTimeOnly(dateTime: LocalDateTime) = dateTime.format12HrTimeOnly()
    fun format24HrTimeOnly(dateTime: LocalDateTime) = dateTime.format24HrTimeOnly()
    fun format12HrDateTime(dateTime: LocalDateTime) = dateTime.format12HrDateTime()
    fun format24HrDateTime(dateTime: LocalDateTime) = dateTime.format24HrDateTime()
    fun format12HrTime(time: LocalTime) = time.format12HrTime()
    fun format24HrTime(time: LocalTime) = time.format24HrTime()
    fun toUtcString(dateTime: LocalDateTime, zoneId: ZoneId) = dateTime.toUtcString(zoneId)
    fun toOffsetFormatString(dateTime: LocalDateTime, zoneId: ZoneId) = dateTime.toOffsetFormatString(zoneId)
    fun logicalDayStartTime(date: LocalDate) = date.logicalDayStartTime()
    fun logicalDayEndTime(date: LocalDate) = date.logicalDayEndTime()
    fun formatToLocaleTime(time: LocalTime, localeUtils: LocaleUtils) = time.formatToLocaleTime(localeUtils)
    fun formatAsShortDate(instant: Instant, zoneId: ZoneId) = com.opentable.rallanix.utils.formatAsShortDate(instant, zoneId)
    fun formatAsShortDate(localDate: LocalDateTime) = com.opentable.rallanix.utils.formatAsShortDate(localDate)
}
