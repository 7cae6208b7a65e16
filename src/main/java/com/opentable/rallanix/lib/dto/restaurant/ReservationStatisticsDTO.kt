/*
 * Wraps a non-null list of StatisticDTO entries that holds reservation statistics.
 */
package com.opentable.rallanix.lib.dto.restaurant

data class ReservationStatisticsDTO(
    val statistics: List<StatisticDTO>
)
