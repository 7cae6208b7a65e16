/*
 * Plain data holder pairing an integer label and icon with a count.
 */
package com.opentable.rallanix.ui.shift.stats.models

data class NotablePartyCount(
    val label: Int,
    val icon: Int,
    val count: Int
)
