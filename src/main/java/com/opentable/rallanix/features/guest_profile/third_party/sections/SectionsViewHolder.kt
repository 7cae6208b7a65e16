/*
 * Binds one section row: it sets the title, shows or hides the nested details list by the
 * collapsed flag, and refills that list through the details adapter the holder owns.
 */
package com.opentable.rallanix.features.guest_profile.third_party.sections

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.opentable.rallanix.features.guest_profile.third_party.databinding.SectionListItemBinding
import com.opentable.rallanix.features.guest_profile.third_party.details.SectionDetailsAdapter
import com.opentable.rallanix.features.guest_profile.third_party.model.IntegrationSummarySectionDetailModel

class SectionsViewHolder(
    private val binding: SectionListItemBinding,
    private val adapter: SectionDetailsAdapter
) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(data: IntegrationSummarySectionDetailModel) {
        binding.sectionLabel.text = data.title
        binding.sectionDetailsRecyclerView.isVisible = !data.isCollapsed
        binding.sectionDetailsRecyclerView.adapter = adapter
        // A recycled holder keeps its adapter, so this call replaces the previous section's
        // details even when the list is hidden.
        adapter.update(data.items)
    }
}
