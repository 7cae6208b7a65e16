/*
 * Shows a list of key/value fields in a RecyclerView. Each row is bound by
 * SectionDetailsViewHolder from an inflated list item binding.
 */
package com.opentable.rallanix.features.guest_profile.third_party.details

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.opentable.rallanix.features.guest_profile.third_party.databinding.SectionDetailsListItemBinding
import com.opentable.rallanix.features.guest_profile.third_party.model.KeyValueFieldModel

class SectionDetailsAdapter : RecyclerView.Adapter<SectionDetailsViewHolder>() {

    private val items = arrayListOf<KeyValueFieldModel>()

    /**
     * The adapter keeps its own copy of the elements, not the caller's list. Every call replaces
     * the whole content and redraws every row without diffing.
     */
    fun update(data: List<KeyValueFieldModel>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionDetailsViewHolder {
        return SectionDetailsViewHolder(
            SectionDetailsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: SectionDetailsViewHolder, position: Int) {
        holder.onBind(items[position])
    }

    override fun getItemCount() = items.size
}
