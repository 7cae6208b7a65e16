/*
 * Gives each decorated restaurant day a textColor foreground and a MovedDotSpan in the same color;
 * the shouldDecorate predicate is passed on to CalendarDayViewDecorator.
 */
package com.opentable.rallanix.ui.calendar

import android.text.style.ForegroundColorSpan
import com.opentable.rallanix.data.model.restaurant.availability.RestaurantDay
import com.prolificinteractive.materialcalendarview.DayViewFacade

class TodayMovedPointDecorator(private val textColor: Int, shouldDecorate: (RestaurantDay) -> Boolean)
  : CalendarDayViewDecorator<RestaurantDay>(shouldDecorate){


  override fun decorate(view: DayViewFacade) {
    view.run {
      addSpan(ForegroundColorSpan(textColor))
      addSpan(MovedDotSpan(textColor))
    }
  }
}
