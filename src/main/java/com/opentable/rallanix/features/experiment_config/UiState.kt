/*
 * Render states for the experiment screen: a list of custom experiment items, or an error.
 */
package com.opentable.rallanix.features.experiment_config

import com.opentable.rallanix.features.experiment_config.view.ExperimentListItem

sealed interface UiState {
    class Success(val experimentConfigList: List<ExperimentListItem.CustomExperiment>) : UiState
    object Error : UiState
}
