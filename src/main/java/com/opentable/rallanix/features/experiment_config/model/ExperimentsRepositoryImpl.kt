/*
 * Merges experiment values from ExperimentConfig with local overrides kept in the DataStore.
 * experimentStream builds the list when called and emits it as one item, so later updates show
 * only after calling it again. updateExperiment stores an override only when the requested value
 * differs from the real one.
 */
package com.opentable.rallanix.features.experiment_config.model

import com.opentable.rallanix.lib.storage.DataStore
import com.opentable.rallanix.lib.storage.ExperimentConfigData
import com.opentable.rallanix.lib.xp_config.ExperimentConfig
import com.opentable.rallanix.lib.xp_config.ExperimentNames
import io.reactivex.Observable

class ExperimentsRepositoryImpl(
    private val experimentConfig: ExperimentConfig,
    private val experimentConfigDataStore: DataStore<ExperimentConfigData>
) : ExperimentsRepository {

    override fun experimentStream(): Observable<ArrayList<ExperimentSettings>> =
        Observable.just(ArrayList(findExperimentsAndValues()))

    override fun updateExperiment(name: ExperimentNames, isEnabled: Boolean) {
        // Example: real true, request false stores false; a later request for true writes null,
        // and the effective value falls back to true.
        val realValue = experimentConfig.isExperimentEnabled(name)
        val currentLocalMap = experimentConfigDataStore.getValue()?.map ?: emptyMap()

        // Copied into a mutable map that accepts null values so a single entry can be cleared
        // while the others are kept.
        val updatedLocalMap = HashMap<ExperimentNames, Boolean?>().apply { putAll(currentLocalMap) }
        if (realValue == isEnabled) updatedLocalMap[name] = null
        else updatedLocalMap[name] = isEnabled
        // The cast keeps any null entries; reads go through get, where null counts as no override.
        @Suppress("UNCHECKED_CAST")
        experimentConfigDataStore.save(ExperimentConfigData(updatedLocalMap as Map<ExperimentNames, Boolean>))
    }

    /**
     * One ExperimentSettings per entry, in the order the experiments map iterates.
     */
    private fun findExperimentsAndValues(): List<ExperimentSettings> =
        experimentConfig.experiments().let { experiments ->
            experiments.entries.mapTo(ArrayList(experiments.size)) {
                ExperimentSettings(
                    it.key,
                    it.value,
                    findLocalExperimentValue(it.key) ?: it.value
                )
            }
        }

    /**
     * Null when nothing is stored, the experiment has no entry, or its entry was cleared to null.
     */
    private fun findLocalExperimentValue(xp: ExperimentNames): Boolean? =
        experimentConfigDataStore.getValue()?.map?.get(xp)
}
