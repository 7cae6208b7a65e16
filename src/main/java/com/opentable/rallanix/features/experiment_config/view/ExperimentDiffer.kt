/*
 * Tells the list diff how to match experiment rows across submitted lists. Two rows are the same
 * item when their keys match. Their contents match only when key, name, real value and local value
 * all agree.
 */
package com.opentable.rallanix.features.experiment_config.view

import androidx.recyclerview.widget.DiffUtil

class ExperimentDiffer : DiffUtil.ItemCallback<ExperimentListItem>() {
    override fun areItemsTheSame(oldItem: ExperimentListItem, newItem: ExperimentListItem): Boolean =
        if (oldItem is ExperimentListItem.CustomExperiment && newItem is ExperimentListItem.CustomExperiment) {
            oldItem.key == newItem.key
        } else oldItem == newItem

    /**
     * Fields are compared one by one because CustomExperiment is a plain class, so its == compares
     * references.
     */
    override fun areContentsTheSame(oldItem: ExperimentListItem, newItem: ExperimentListItem): Boolean {
        return if (oldItem is ExperimentListItem.CustomExperiment && newItem is ExperimentListItem.CustomExperiment) {
            oldItem.key == newItem.key && oldItem.name == newItem.name &&
                    oldItem.realValue == newItem.realValue && oldItem.localValue == newItem.localValue
        } else oldItem == newItem
    }
}
