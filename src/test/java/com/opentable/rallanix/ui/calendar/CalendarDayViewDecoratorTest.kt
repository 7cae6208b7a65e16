/*
 * Tests two calendar decorators that decide whether a day is decorated by looking it up in a map
 * and passing the stored value to the given predicate. The month decorator keys its map by
 * day-of-month. The week-mode decorator keys its map by the full CalendarDay.
 */
package com.opentable.rallanix.ui.calendar

import com.prolificinteractive.materialcalendarview.CalendarDay
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CalendarDayViewDecoratorTest {

    // CalendarDay counts months from 0: month 4 is May.
    private val may5 = CalendarDay.from(2024, 4, 5)

    @Test
    fun monthDecoratorDecoratesTheDaysOfItsMapThatMatch() {
        // The predicate gets the map value for the day; returning it unchanged means a day is
        // decorated exactly when its value is true.
        val decorator = DisabledDaysDecorator<Boolean>(RuntimeEnvironment.getApplication()) { closed -> closed }
        decorator.dayMapForMonth = mapOf(5 to true, 6 to false)

        // Day 5 maps to true and is decorated; day 6 maps to false and fails the predicate; day 7
        // is absent from the map and is not decorated.
        assertEquals(listOf(true, false, false),
            listOf(5, 6, 7).map { decorator.shouldDecorate(CalendarDay.from(2024, 4, it)) })
    }

    @Test
    fun weekModeDecoratorMatchesTheWholeDateNotTheDayOfMonth() {
        val decorator = DisabledDaysWeekModeDecorator<Boolean>(RuntimeEnvironment.getApplication()) { closed -> closed }
        decorator.dayMapForMonths = mapOf(may5 to true)

        // June 5 (month index 5) has the same day-of-month as may5 but is not a key, so it is not
        // decorated.
        assertEquals(listOf(true, false),
            listOf(may5, CalendarDay.from(2024, 5, 5)).map { decorator.shouldDecorate(it) })
    }
}
