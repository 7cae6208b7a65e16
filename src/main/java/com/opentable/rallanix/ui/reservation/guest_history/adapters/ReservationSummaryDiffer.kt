/*
 * Matches rows for DiffUtil in a list of summary titles and summary details, so that RecyclerView
 * can animate changes instead of redrawing the whole list. Each kind has its own identity key, and
 * only rows of the same kind can ever match.
 */
package com.opentable.rallanix.ui.reservation.guest_history.adapters

import androidx.recyclerview.widget.DiffUtil
import com.opentable.rallanix.ui.reservation.guest_history.models.ReservationSummaryItem
import com.opentable.rallanix.ui.reservation.guest_history.models.ReservationSummaryItem.ReservationSummaryDetails
import com.opentable.rallanix.ui.reservation.guest_history.models.ReservationSummaryItem.ReservationSummaryTitle

/**
 * A title row is the same item when its label is; a summary row when its date is.
 */
class ReservationSummaryDiffer : DiffUtil.ItemCallback<ReservationSummaryItem>() {

    /**
     * A title compared with a details row always yields false, so a row that changes kind is
     * removed and inserted instead of rebound.
     */
    override fun areItemsTheSame(oldItem: ReservationSummaryItem, newItem: ReservationSummaryItem): Boolean =
        when {
            // Titles are keyed by their string resource id, not by the resolved text.
            oldItem is ReservationSummaryTitle && newItem is ReservationSummaryTitle -> oldItem.labelRes == newItem.labelRes
            oldItem is ReservationSummaryDetails && newItem is ReservationSummaryDetails -> oldItem.date == newItem.date
            else -> false
        }

    /**
     * DiffUtil calls this only for pairs already matched by areItemsTheSame; equals on the item
     * type then decides whether the row is redrawn.
     */
    override fun areContentsTheSame(oldItem: ReservationSummaryItem, newItem: ReservationSummaryItem): Boolean =
        oldItem == newItem
}
