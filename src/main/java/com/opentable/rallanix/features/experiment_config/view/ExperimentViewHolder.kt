/*
 * Holds one experiment row's views. bind fills the name, switch and actual-value text from the
 * item and forwards switch changes to the given Listener; unbind detaches that forwarding.
 */
package com.opentable.rallanix.features.experiment_config.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.opentable.rallanix.features.experiment_config.R
import com.opentable.rallanix.features.experiment_config.databinding.ExperimentListItemBinding

sealed class ExperimentViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    interface Listener {
        fun onCheckChanged(isChecked: Boolean)
    }

    class CustomExperimentViewHolder(private val binding: ExperimentListItemBinding) : ExperimentViewHolder(binding.root) {
        fun bind(customExperiment: ExperimentListItem.CustomExperiment, listener: Listener) {
            val resources = binding.root.resources
            with(binding) {
                experimentName.text = customExperiment.name
                // Cleared before isChecked is set, so restoring the stored value on a reused row
                // does not fire the previous row's listener.
                experimentSwitch.setOnCheckedChangeListener(null)
                experimentSwitch.isChecked = customExperiment.localValue
                // The Boolean real value is formatted into the actual_value_format string
                // resource.
                experimentValue.text = resources.getString(R.string.actual_value_format, customExperiment.realValue)
                experimentSwitch.setOnCheckedChangeListener { _, isChecked ->
                    listener.onCheckChanged(isChecked)
                }
            }
        }

        fun unbind() {
            binding.experimentSwitch.setOnCheckedChangeListener(null)
        }
    }
}
