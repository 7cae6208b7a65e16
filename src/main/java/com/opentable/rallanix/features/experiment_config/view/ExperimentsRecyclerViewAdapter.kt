/*
 * Shows experiment rows in a RecyclerView through ListAdapter, which diffs submitted lists with
 * ExperimentDiffer. The row layout id serves as the view type, and onCreateViewHolder inflates a
 * holder for that type. onBindViewHolder wires each row's switch to the shared
 * ExperimentChangeListener with that row's key. Recycled holders have their switch listener
 * removed.
 */
package com.opentable.rallanix.features.experiment_config.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.opentable.rallanix.features.experiment_config.R
import com.opentable.rallanix.features.experiment_config.databinding.ExperimentListItemBinding

class ExperimentsRecyclerViewAdapter(private val listener: ExperimentChangeListener) : ListAdapter<ExperimentListItem, ExperimentViewHolder>(ExperimentDiffer()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExperimentViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type other than the experiment row layout throws IllegalStateException.
        return when (viewType) {
            R.layout.experiment_list_item -> {
                val binding = ExperimentListItemBinding.inflate(layoutInflater, parent, false)
                ExperimentViewHolder.CustomExperimentViewHolder(binding)
            }

            else -> throw IllegalStateException("Unknown view")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ExperimentListItem.CustomExperiment -> R.layout.experiment_list_item
        }
    }

    override fun onBindViewHolder(holder: ExperimentViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ExperimentViewHolder.CustomExperimentViewHolder -> holder.bind(
                item as ExperimentListItem.CustomExperiment,
                object : ExperimentViewHolder.Listener {
                    // A new listener is built on every bind and captures the item at this
                    // position, so a toggle reports the key of the item bound at that time.
                    override fun onCheckChanged(isChecked: Boolean) {
                        listener.onExperimentChanged((item as ExperimentListItem.CustomExperiment).key, isChecked)
                    }
                }
            )
        }
    }

    override fun onViewRecycled(holder: ExperimentViewHolder) {
        super.onViewRecycled(holder)
        when (holder) {
            is ExperimentViewHolder.CustomExperimentViewHolder -> holder.unbind()
        }
    }
}
