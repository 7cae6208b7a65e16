/*
 * Identifies the restaurant a Statistic refers to; both name and rid may be null.
 */
package com.opentable.rallanix.data.model

data class StatisticRestaurant(
    val name: String?,
    val rid: Long?
) {

}
