/*
 * Builds the deposit details view model from the analytics service, repository, schedulers and
 * mapper it holds, for ViewModelProvider to call when its store has no instance yet.
 */
package com.opentable.rallanix.features.deposit_details.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.opentable.rallanix.features.deposit_details.DepositDetailsViewModel
import com.opentable.rallanix.features.deposit_details.model.DepositDetailsRepository
import com.opentable.rallanix.features.deposit_details.model.UiModelMapper
import com.opentable.rallanix.lib.analytics.MixpanelService
import com.opentable.rallanix.lib.mvvm.RxSchedulers

class DepositDetailsViewModelFactory constructor(
    private val mixpanelService: MixpanelService,
    private val repository: DepositDetailsRepository,
    private val rxSchedulers: RxSchedulers,
    private val mapper: UiModelMapper
) : ViewModelProvider.Factory {

    /**
     * modelClass is never checked, so the unchecked cast is only sound when the requested class is
     * DepositDetailsViewModel, as in the module's viewModel provider.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DepositDetailsViewModel(
            mixpanelService,
            repository,
            rxSchedulers,
            mapper
        ) as T
    }
}
