/*
 * Displays a list of integration summaries, giving each row its own nested SectionsAdapter taken
 * from the provider when the row's holder is created. update replaces the whole list at once, and
 * each bind hands the holder the model at its position along with the shared collapse listener.
 */
package com.opentable.rallanix.features.guest_profile.third_party.integrations

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.opentable.rallanix.features.guest_profile.third_party.IntegrationCollapseChangeListener
import com.opentable.rallanix.features.guest_profile.third_party.databinding.IntegrationListItemBinding
import com.opentable.rallanix.features.guest_profile.third_party.model.IntegrationSummarySectionModel
import com.opentable.rallanix.features.guest_profile.third_party.sections.SectionsAdapter

import javax.inject.Provider

class IntegrationsAdapter(
  private val sectionsAdapterProvider: Provider<SectionsAdapter>,
  private val collapseListener: IntegrationCollapseChangeListener
) :
  RecyclerView.Adapter<IntegrationsViewHolder>() {

  private val items: ArrayList<IntegrationSummarySectionModel> = ArrayList()

  fun update(integrationSummaryList: List<IntegrationSummarySectionModel>) {
    // Clears and refills rather than diffing, so every visible row is rebound; an empty list
    // clears the view.
    items.clear()
    items.addAll(integrationSummaryList)
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntegrationsViewHolder {
    val binding =
      IntegrationListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    // Fetched once per created holder, which keeps it and reuses it for every model later bound to
    // that row.
    val adapter = sectionsAdapterProvider.get()
    return IntegrationsViewHolder(binding, adapter, collapseListener)
  }

  override fun onBindViewHolder(holder: IntegrationsViewHolder, position: Int) {
    holder.onBind(items[holder.bindingAdapterPosition])
  }

  override fun getItemCount() = items.size
}
