/*
 * Pairs a time of day with a difference in minutes.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_status

import org.threeten.bp.LocalTime

data class LateStatusTimeRowViewModel(
        val time: LocalTime,
        val minutesDiff: Int
)
