/*
 * Holds an on/off flag for each experiment name.
 */
package com.opentable.rallanix.lib.storage

import com.opentable.rallanix.lib.xp_config.ExperimentNames

data class ExperimentConfigData(
    val map: @JvmSuppressWildcards Map<ExperimentNames, Boolean>
)
