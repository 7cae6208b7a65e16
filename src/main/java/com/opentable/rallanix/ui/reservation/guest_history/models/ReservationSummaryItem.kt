/*
 * Two kinds of row a reservation summary list can hold: a title given by a string resource, and a
 * detail row with state and optional source icons.
 */
package com.opentable.rallanix.ui.reservation.guest_history.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed interface ReservationSummaryItem {

    data class ReservationSummaryTitle(
        @StringRes val labelRes: Int,
    ) : ReservationSummaryItem

    data class ReservationSummaryDetails(
        @DrawableRes val stateIconResource: Int,
        val date: String,
        @DrawableRes val sourceIconResource: Int?,
        val stateText: String
    ) : ReservationSummaryItem
}
