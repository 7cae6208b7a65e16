/*
 * Adapts a list of reservation summary items for a RecyclerView, with ReservationSummaryDiffer
 * computing changes between submitted lists. A title item maps to the shared section-title layout
 * and a details item to the summary row layout. That layout ID is the view type: getItemViewType
 * chooses it, onCreateViewHolder inflates it, and onBindViewHolder relies on it when picking which
 * item cast to apply.
 */
package com.opentable.rallanix.ui.reservation.guest_history.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.opentable.rallanix.R
import com.opentable.rallanix.databinding.HistorySectionTitleBinding
import com.opentable.rallanix.databinding.ResoSummaryRowBinding
import com.opentable.rallanix.ui.reservation.guest_history.models.ReservationSummaryItem

class ReservationSummaryAdapter: ListAdapter<ReservationSummaryItem, ReservationSummaryViewHolder>(
    ReservationSummaryDiffer()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
    : ReservationSummaryViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val viewHolder = when (viewType) {
            R.layout.history_section_title -> {
                val sectionTitleBinding = HistorySectionTitleBinding.inflate(layoutInflater, parent, false)
                ReservationSummaryViewHolder.SummarySectionTitleViewHolder(sectionTitleBinding)
            }
            R.layout.reso_summary_row -> {
                val summaryItemBinding = ResoSummaryRowBinding.inflate(layoutInflater, parent,
                    false)
                ReservationSummaryViewHolder.SummaryItemViewHolder(summaryItemBinding)
            }
            else ->{
                // Any view type other than the two layouts handled above ends here with an
                // exception.
                throw IllegalStateException("Unknown view")
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ReservationSummaryViewHolder, position: Int) {
        val item = getItem(position)
        // Each cast relies on the holder having been created for the item's own view type. A
        // mismatch would throw ClassCastException.
        if (holder is ReservationSummaryViewHolder.SummaryItemViewHolder) {
            holder.bind(item as ReservationSummaryItem.ReservationSummaryDetails)
        } else if (holder is ReservationSummaryViewHolder.SummarySectionTitleViewHolder) {
            holder.bind(item as ReservationSummaryItem.ReservationSummaryTitle)
        }
    }

/**
 * Exhaustive without else because the branches cover every known subtype of
 * ReservationSummaryItem.
 */
override fun getItemViewType(position: Int): Int {
    val item = getItem(position)
   return  when (item) {
        is ReservationSummaryItem.ReservationSummaryTitle -> R.layout.history_section_title
        is ReservationSummaryItem.ReservationSummaryDetails -> R.layout.reso_summary_row
    }
   }
}
