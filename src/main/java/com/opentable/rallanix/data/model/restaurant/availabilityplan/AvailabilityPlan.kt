/*
 * Works out what a restaurant offers on a given date. A date-specific custom day wins, then the
 * weekday's default shift templates, then a bare RestaurantDay for that date. getShiftTemplates
 * builds on that lookup.
 */
package com.opentable.rallanix.data.model.restaurant.availabilityplan

import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.diningareas.DiningArea
import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.restaurant.availability.RestaurantDay
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

data class AvailabilityPlan(
    val restaurant: Restaurant,
    val availabilityPlanId: String,
    private val weeklyDefaults: Map<DayOfWeek, List<ShiftTemplate>?>,
    private val customDays: Map<LocalDate, RestaurantDay>,
    val experiences:List<Experience>?,
    val diningAreas:List<DiningArea>?,
    val largePartySize: Int
){

    /**
     * A weekday mapped to null falls through to RestaurantDay(date), just like a weekday missing
     * from the map.
     */
    fun getRestaurantDay(date: LocalDate): RestaurantDay =
        customDays[date] ?: weeklyDefaults[date.dayOfWeek]?.let {
            RestaurantDay(date, false, shiftTemplates = it)
        } ?: RestaurantDay(date)

    fun getShiftTemplates(day: LocalDate): List<ShiftTemplate> {
        val restaurantDay = getRestaurantDay(day)
        // A closed day yields no templates, even if its RestaurantDay still carries some.
        return if (restaurantDay.isClosed) {
            emptyList()
        } else {
            restaurantDay.shiftTemplates
        }
    }
}
