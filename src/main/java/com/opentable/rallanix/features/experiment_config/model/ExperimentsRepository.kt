/*
 * Contract for reading all experiments with their values as an Observable list and for setting one
 * experiment's local value.
 */
package com.opentable.rallanix.features.experiment_config.model

import com.opentable.rallanix.lib.xp_config.ExperimentNames
import io.reactivex.Observable
import java.util.ArrayList

interface ExperimentsRepository {

    fun experimentStream(): Observable<ArrayList<ExperimentSettings>>

    fun updateExperiment(
        name: ExperimentNames,
        isEnabled: Boolean
    )
}
