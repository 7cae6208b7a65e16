/*
 * One list section: a string-resource title, preformatted party and diner counts, and its rows.
 */
package com.opentable.rallanix.ui.shift.reservations.models

import androidx.annotation.StringRes

data class ReservationsSectionViewModel(
		@StringRes val title: Int,
		val partyCount: String,
		val dinersCount: String,
		val rows: List<ReservationRowViewModel>
)
