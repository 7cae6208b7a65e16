package com.opentable.rallanix.ui.calendar

import android.text.style.ForegroundColorSpan
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.spans.DotSpan

/**
 * Colors the day's text and adds a dot below it, using textColor.
 */
class TodayDecorator<T>(private val textColor: Int, shouldDecorate: (T) -> Boolean)
  : CalendarDayViewDecorator<T>(shouldDecorate){

  /**
   * Text and dot share textColor; shouldDecorate in the base class decides which days get it.
   */
  override fun decorate(view: DayViewFacade) {
    view.run {
      addSpan(ForegroundColorSpan(textColor))
      addSpan(DotSpan(textColor))
    }
  }

}
