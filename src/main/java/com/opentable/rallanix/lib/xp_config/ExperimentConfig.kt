/*
 * Contract for finding out which named experiments are switched on.
 */
package com.opentable.rallanix.lib.xp_config

interface ExperimentConfig {
    fun experiments(): Map<ExperimentNames, Boolean>
    fun isExperimentEnabled(name: ExperimentNames): Boolean
}
