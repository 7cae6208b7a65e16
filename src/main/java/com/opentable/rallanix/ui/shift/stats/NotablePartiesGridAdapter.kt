/*
 * RecyclerView adapter that shows one row per NotablePartyCount, each row inflated from its view
 * binding and filled with the item's label, icon and count. setData replaces the whole list and
 * redraws every row; before the first call the list is null and no rows are shown.
 */
package com.opentable.rallanix.ui.shift.stats

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.opentable.rallanix.databinding.StatsNotablePartiesRowBinding
import com.opentable.rallanix.ui.shift.stats.models.NotablePartyCount

class NotablePartiesGridAdapter: RecyclerView.Adapter<NotablePartiesGridAdapter.ViewHolder>() {

    /**
     * Stays null until setData is first called, so getItemCount reports 0 and onBindViewHolder
     * binds nothing.
     */
    private var data: List<NotablePartyCount>? = null

    fun setData(partyTypeCounts: List<NotablePartyCount>) {
        data = partyTypeCounts
        // The full-list notification rebinds every row, because no diff against the previous list
        // is computed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        data?.let { data ->
            holder.bind(data[position])
        }
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because the RecyclerView adds the inflated row to the parent
        // itself.
        val binding = StatsNotablePartiesRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(private val binding: StatsNotablePartiesRowBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(notablePartyCount: NotablePartyCount) {
            binding.tvCategoryLabel.setText(notablePartyCount.label)
            // setImageResource expects a drawable resource id, so icon must hold one.
            binding.ivIconCategory.setImageResource(notablePartyCount.icon)
            binding.tvDinersCount.text = notablePartyCount.count.toString()
        }
    }
}
