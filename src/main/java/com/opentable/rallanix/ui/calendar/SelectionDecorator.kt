/*
 * Tints the text of days that pass the test in textColor; which days count as selected is left to
 * the caller's predicate.
 */
package com.opentable.rallanix.ui.calendar

import android.text.style.ForegroundColorSpan

import com.prolificinteractive.materialcalendarview.DayViewFacade

class SelectionDecorator<T>(
    private val textColor: Int,
    shouldDecorate: (T) -> Boolean
) : CalendarDayViewDecorator<T>(shouldDecorate) {

    override fun decorate(view: DayViewFacade) {
        view.addSpan(ForegroundColorSpan(textColor))
    }
}
