/*
 * ViewModelProvider factory that builds an ExperimentConfigViewModel from the repository and
 * schedulers it holds, so the ViewModel gets its dependencies without a no-argument constructor.
 */
package com.opentable.rallanix.features.experiment_config.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.opentable.rallanix.features.experiment_config.ExperimentConfigViewModel
import com.opentable.rallanix.features.experiment_config.model.ExperimentsRepository
import com.opentable.rallanix.lib.mvvm.RxSchedulers

class ExperimentConfigViewModelFactory(
    private val repository: ExperimentsRepository,
    private val rxSchedulers: RxSchedulers
) : ViewModelProvider.Factory {

    /**
     * modelClass is not consulted; callers must request ExperimentConfigViewModel, as the
     * component's viewModel provider does.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ExperimentConfigViewModel(repository, rxSchedulers) as T
    }
}
