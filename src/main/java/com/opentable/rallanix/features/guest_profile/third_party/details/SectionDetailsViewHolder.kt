/*
 * Holds the binding of one key/value row and writes a field's label and value into its two text
 * views. The views are reused as the adapter rebinds rows.
 */
package com.opentable.rallanix.features.guest_profile.third_party.details

import androidx.recyclerview.widget.RecyclerView

import com.opentable.rallanix.features.guest_profile.third_party.databinding.SectionDetailsListItemBinding
import com.opentable.rallanix.features.guest_profile.third_party.model.KeyValueFieldModel

class SectionDetailsViewHolder(private val binding: SectionDetailsListItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun onBind(data: KeyValueFieldModel) {
        with(binding) {
            sectionDetailsKeyLabel.text = data.label
            sectionDetailsValueLabel.text = data.value
        }
    }
}
