/*
 * Creates WaiveDepositViewModel for ViewModelProvider, passing in the schedulers and the use case
 * given to the constructor.
 */
package com.opentable.rallanix.features.make_reservation.guest.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.opentable.rallanix.features.make_reservation.guest.WaiveDepositUseCase
import com.opentable.rallanix.features.make_reservation.guest.WaiveDepositViewModel
import com.opentable.rallanix.lib.mvvm.RxSchedulers

class GuestViewModelFactory(
    private val rxSchedulers: RxSchedulers,
    private val useCase: WaiveDepositUseCase
) : ViewModelProvider.Factory {

    /**
     * The match uses exact class equality, so any other class, including a subclass, throws
     * IllegalStateException. The cast holds because only the matched class is built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (modelClass) {
            WaiveDepositViewModel::class.java -> WaiveDepositViewModel(
                rxSchedulers,
                useCase
            )
            else -> throw IllegalStateException("Unknown ViewModel class")
        } as T
}
