/*
 * Holds the two row kinds of the reservation summary list: a section title whose text comes from a
 * string resource, and a details row with a state icon, date, state text and optional source icon.
 */
package com.opentable.rallanix.ui.reservation.guest_history.adapters

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.opentable.rallanix.databinding.HistorySectionTitleBinding
import com.opentable.rallanix.databinding.ResoSummaryRowBinding
import com.opentable.rallanix.ui.reservation.guest_history.models.ReservationSummaryItem

sealed class ReservationSummaryViewHolder(view: View): RecyclerView.ViewHolder(view) {

    class SummarySectionTitleViewHolder(private val binding: HistorySectionTitleBinding):
        ReservationSummaryViewHolder(binding.root)
    {

        fun bind(event:ReservationSummaryItem.ReservationSummaryTitle)
        {
            binding.title.setText(event.labelRes)
        }
    }

    class SummaryItemViewHolder(private val binding: ResoSummaryRowBinding ):
        ReservationSummaryViewHolder(binding.root){

        fun bind(summary:ReservationSummaryItem.ReservationSummaryDetails)
        {
            binding.stateIcon.setImageResource(summary.stateIconResource)
            binding.date.text = summary.date
            // A null source icon leaves the image view untouched but hides it, so a recycled row
            // keeps its old image invisible rather than showing it.
            summary.sourceIconResource?.let{ binding.resoSourceIcon.setImageResource(it) }
            binding.resoSourceIcon.visibility =
                if (summary.sourceIconResource != null) View.VISIBLE else View.GONE
            binding.stateText.text = summary.stateText
        }
    }
}
