/*
 * Display states for a reservation-time screen: a time selector, a loading indicator, or a
 * string-resource error with an optional retry button.
 */
package com.opentable.rallanix.ui.makereservation.time

import androidx.annotation.StringRes
import com.opentable.rallanix.widget.reservation_time.models.ReservationTimeModel

interface MakeReservationTimeView {
    fun showTimeSelection(viewModel: ReservationTimeModel)
    fun displayLoading()
    fun showError(@StringRes message: Int, showTryAgainButton: Boolean)
}
