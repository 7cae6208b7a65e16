/*
 * Returns the current date-time and date from the system clock in the default time zone.
 */
package com.opentable.rallanix.helpers

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class DateTimeHelper {
    fun getLocalDateTimeNow(): LocalDateTime = LocalDateTime.now()

    fun getLocalDateNow(): LocalDate = LocalDate.now()
}
