/*
 * Wraps a list of Statistic values as a single reservation statistics result.
 */
package com.opentable.rallanix.data.model

data class ReservationStatistics(val statistics: List<Statistic>)
