/*
 * Greys out and disables days whose mapped object passes the given test, and works with any day
 * type rather than only restaurant days.
 */
package com.opentable.rallanix.ui.calendar

import android.content.Context
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.opentable.rallanix.R
import com.prolificinteractive.materialcalendarview.DayViewFacade

open class DisabledDaysDecorator<T>(
    private val context: Context,
    shouldDecorate: (T) -> Boolean
) : CalendarDayViewDecorator<T>(shouldDecorate) {

    override fun decorate(view: DayViewFacade) {
        view.setDaysDisabled(true)
        view.addSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray)))
    }
}
