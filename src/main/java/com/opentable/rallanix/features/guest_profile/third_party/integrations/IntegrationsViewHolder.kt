/*
 * Binds one integration summary by setting its label, filling the nested detail sections and
 * syncing a collapse checkbox whose changes go to the collapse listener with the bound model.
 */
package com.opentable.rallanix.features.guest_profile.third_party.integrations

import androidx.recyclerview.widget.RecyclerView

import com.opentable.rallanix.features.guest_profile.third_party.IntegrationCollapseChangeListener
import com.opentable.rallanix.features.guest_profile.third_party.databinding.IntegrationListItemBinding
import com.opentable.rallanix.features.guest_profile.third_party.model.IntegrationSummarySectionModel
import com.opentable.rallanix.features.guest_profile.third_party.sections.SectionsAdapter

class IntegrationsViewHolder(
  private val binding: IntegrationListItemBinding,
  private val adapter: SectionsAdapter,
  private val collapseListener: IntegrationCollapseChangeListener
) : RecyclerView.ViewHolder(binding.root) {
  fun onBind(data: IntegrationSummarySectionModel) {
    binding.integrationLabel.text = data.title
    binding.sectionRecyclerView.adapter = adapter
    adapter.update(data.items)
    // Cleared first so that setting isChecked on a recycled row does not fire the previous bind's
    // callback.
    binding.collapseCheckbox.setOnCheckedChangeListener(null)
    binding.collapseCheckbox.isChecked = data.isChecked
    // Captures this bind's data, so a toggle reports the model the row now shows.
    binding.collapseCheckbox.setOnCheckedChangeListener { _, isChecked ->
      collapseListener.toggleSectionCollapse(isChecked, data)
    }
  }
}
