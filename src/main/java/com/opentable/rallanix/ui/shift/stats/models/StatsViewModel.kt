/*
 * Immutable data holder bundling total and per-source cover counts, time-bucketed counts, notable
 * party counts and a flag for hiding per-type covers.
 */
package com.opentable.rallanix.ui.shift.stats.models

data class StatsViewModel(
    val totalCovers: Int,
    val phoneCovers: Int,
    val webCovers: Int,
    val walkinCovers: Int,
    val coversByTime: List<TimeAndCoversCount>,
    val notablePartyCount: List<NotablePartyCount>,
    val hideCoversByType: Boolean
)
