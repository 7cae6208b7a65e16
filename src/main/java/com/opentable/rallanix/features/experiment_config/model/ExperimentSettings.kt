/*
 * Holds one experiment's configured value and its effective value after any local override.
 */
package com.opentable.rallanix.features.experiment_config.model

import com.opentable.rallanix.lib.xp_config.ExperimentNames

data class ExperimentSettings(
    val experimentNames: ExperimentNames,
    val realValue: Boolean,
    val localValue: Boolean
)
