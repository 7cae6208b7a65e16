/*
 * Converts a ReservationStatisticsDTO into the app's ReservationStatistics model, mapping each
 * statistic one to one and renaming no_shows to noShows.
 */
package com.opentable.rallanix.utils

import com.opentable.rallanix.data.model.ReservationStatistics
import com.opentable.rallanix.data.model.Statistic
import com.opentable.rallanix.data.model.StatisticRestaurant
import com.opentable.rallanix.lib.dto.restaurant.ReservationStatisticsDTO

fun ReservationStatisticsDTO.fromDTO() = ReservationStatistics(
        statistics = statistics.map {
            Statistic(
                    uncompleted = it.uncompleted,
                    cancels = it.cancels,
                    noShows = it.no_shows,
                    visits = it.visits,
                    restaurant = StatisticRestaurant(
                            name = it.restaurant?.name,
                            rid = it.restaurant?.rid
                    )
            )
        }
)
