/*
 * Shows integration summary sections as rows, each holding a nested details list. Callers push the
 * whole list through update. Rows are inflated in onCreateViewHolder and filled by
 * SectionsViewHolder.onBind, which passes the section's items to the details adapter the row was
 * created with.
 */
package com.opentable.rallanix.features.guest_profile.third_party.sections

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.opentable.rallanix.features.guest_profile.third_party.databinding.SectionListItemBinding
import com.opentable.rallanix.features.guest_profile.third_party.details.SectionDetailsAdapter
import com.opentable.rallanix.features.guest_profile.third_party.model.IntegrationSummarySectionDetailModel
import javax.inject.Provider

class SectionsAdapter(
    private val sectionDetailsAdapterProvider: Provider<SectionDetailsAdapter>
) : RecyclerView.Adapter<SectionsViewHolder>() {

    private val items = mutableListOf<IntegrationSummarySectionDetailModel>()

    /**
     * This replaces the list rather than merging into it: the given list is copied into items and
     * every row is redrawn, so an empty list clears all rows.
     */
    fun update(summarySectionList: List<IntegrationSummarySectionDetailModel>) {
        items.clear()
        items.addAll(summarySectionList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SectionsViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding = SectionListItemBinding.inflate(inflater, parent, false)

        // A details adapter is requested from the provider once per created holder, not once per
        // bind.
        return SectionsViewHolder(binding, sectionDetailsAdapterProvider.get())
    }

    override fun onBindViewHolder(holder: SectionsViewHolder, position: Int) {
        holder.onBind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
