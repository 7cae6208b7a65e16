/*
 * Ignores modelClass and always returns a new ReservationViewModel, built from the given manager
 * and schedulers and cast unchecked to the requested type.
 */
package com.opentable.rallanix.ui.reservation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.opentable.rallanix.lib.mvvm.RxSchedulers
import com.opentable.rallanix.lib.reservation_stream.ReservationManager

class ReservationViewModelFactory(
    private val reservationManager: ReservationManager,
    private val rxSchedulers: RxSchedulers
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ReservationViewModel(reservationManager, rxSchedulers) as T
    }
}
