/*
 * Builds DepositStatusViewModel from a CurrencyFormatter, a ReservationManager and RxSchedulers
 * that Dagger injects into the constructor. The component's viewModel provider hands this factory
 * to ViewModelProvider, which calls create when the fragment has no stored instance; create
 * returns a new DepositStatusViewModel cast to the requested type.
 */
package com.opentable.rallanix.features.reservation_details.deposit_status.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.opentable.rallanix.features.reservation_details.deposit_status.DepositStatusViewModel
import com.opentable.rallanix.lib.currency.CurrencyFormatter
import com.opentable.rallanix.lib.mvvm.RxSchedulers
import com.opentable.rallanix.lib.reservation_stream.ReservationManager
import javax.inject.Inject

class DepositStatusViewModelFactory @Inject constructor(
    private val currencyFormatter: CurrencyFormatter,
    private val reservationManager: ReservationManager,
    private val rxSchedulers: RxSchedulers
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DepositStatusViewModel(
            currencyFormatter = currencyFormatter,
            reservationManager = reservationManager,
            rxSchedulers = rxSchedulers
        ) as T
    }
}
