/*
 * Callback the experiment list uses to report a row's new switch state, keyed by experiment.
 */
package com.opentable.rallanix.features.experiment_config.view

import com.opentable.rallanix.lib.xp_config.ExperimentNames

interface ExperimentChangeListener {
    fun onExperimentChanged(name: ExperimentNames, isEnabled: Boolean)
}
