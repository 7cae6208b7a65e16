/*
 * Turns the repository's experiment settings into list items and publishes them as UiState
 * LiveData for the activity. It also receives toggle callbacks from the list. Each toggle writes
 * the change to the repository and then reloads, so the screen shows the new value.
 */
package com.opentable.rallanix.features.experiment_config

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.opentable.rallanix.features.experiment_config.model.ExperimentsRepository
import com.opentable.rallanix.features.experiment_config.view.ExperimentChangeListener
import com.opentable.rallanix.features.experiment_config.view.ExperimentListItem
import com.opentable.rallanix.lib.mvvm.RxSchedulers
import com.opentable.rallanix.lib.mvvm.RxViewModel
import com.opentable.rallanix.lib.xp_config.ExperimentNames
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class ExperimentConfigViewModel(
    private val repository: ExperimentsRepository,
    private val rxSchedulers: RxSchedulers
) : RxViewModel(), ExperimentChangeListener {

    private val _uiState = MutableLiveData<UiState>()

    val uiState: LiveData<UiState> = _uiState

    init {
        loadExperiments()
    }

    private fun loadExperiments() {
        // Each setting becomes a CustomExperiment holding its enum, the enum's name as the label,
        // the real value and the local value.
        repository.experimentStream().map { experimentNames ->
            experimentNames.map { experimentSettings ->
                ExperimentListItem.CustomExperiment(
                    experimentSettings.experimentNames,
                    experimentSettings.experimentNames.name,
                    experimentSettings.realValue,
                    experimentSettings.localValue
                )
            }
        }.subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .subscribeBy(
                onError = {
                    Timber.w(it)
                    _uiState.postValue(UiState.Error)
                },
                onNext = { experimentList ->
                    _uiState.postValue(UiState.Success(experimentList))
                }
            ).addTo(disposables)
    }

    override fun onExperimentChanged(name: ExperimentNames, isEnabled: Boolean) {
        repository.updateExperiment(name, isEnabled)
        // Reloading after the write opens a new subscription, which is added to disposables
        // alongside the earlier ones.
        loadExperiments()
    }
}
