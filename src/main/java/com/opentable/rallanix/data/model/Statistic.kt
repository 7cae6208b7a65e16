/*
 * Holds nullable counts of visits, cancels, no-shows and uncompleted entries, along with their
 * restaurant.
 */
package com.opentable.rallanix.data.model

data class Statistic(
    val uncompleted: Int?,
    val cancels: Int?,
    val noShows: Int?,
    val visits: Int?,

    val restaurant: StatisticRestaurant?
) {

}
