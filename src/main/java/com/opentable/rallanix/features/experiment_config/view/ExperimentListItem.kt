/*
 * Row model for one experiment: its key, its label, the actual value shown as text and the value
 * the switch reflects.
 */
package com.opentable.rallanix.features.experiment_config.view

import com.opentable.rallanix.lib.xp_config.ExperimentNames

sealed interface ExperimentListItem {
    class CustomExperiment(
        val key: ExperimentNames,
        val name: String,
        val realValue: Boolean,
        val localValue: Boolean
    ) : ExperimentListItem
}
