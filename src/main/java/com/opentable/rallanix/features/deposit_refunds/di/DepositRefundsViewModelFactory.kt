/*
 * Builds DepositRefundsViewModel for ViewModelProvider from the dependencies given to its
 * constructor.
 */
package com.opentable.rallanix.features.deposit_refunds.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.opentable.rallanix.features.deposit_refunds.DepositRefundsViewModel
import com.opentable.rallanix.features.deposit_refunds.model.DepositRefundsUseCase
import com.opentable.rallanix.lib.analytics.MixpanelService
import com.opentable.rallanix.lib.mvvm.RxSchedulers

class DepositRefundsViewModelFactory(
    private val rxSchedulers: RxSchedulers,
    private val useCase: DepositRefundsUseCase,
    private val mixpanelService: MixpanelService
) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and always builds a DepositRefundsViewModel, cast to the requested type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DepositRefundsViewModel(rxSchedulers, useCase, mixpanelService) as T
    }
}
