/*
 * Tells DiffUtil how to match rows in a list that mixes date headers and reservation events, so
 * that RecyclerView updates only the rows that changed. Item identity is decided by one key per
 * row kind, and content equality decides whether a matched row is rebound.
 */
package com.opentable.rallanix.ui.reservation.guest_history.adapters

import androidx.recyclerview.widget.DiffUtil
import com.opentable.rallanix.ui.reservation.guest_history.models.ReservationEventItem
import com.opentable.rallanix.ui.reservation.guest_history.models.ReservationEventItem.ReservationEventDate
import com.opentable.rallanix.ui.reservation.guest_history.models.ReservationEventItem.ReservationEventModel

/**
 * A date row is the same item when its label is; an event row when its time and status are.
 */
class ReservationEventDiffer : DiffUtil.ItemCallback<ReservationEventItem>() {

    /**
     * A header compared with an event row, or any other mix of kinds, never matches, so a row that
     * changes kind is handled as a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItem: ReservationEventItem, newItem: ReservationEventItem): Boolean =
        when {
            oldItem is ReservationEventDate && newItem is ReservationEventDate -> oldItem.label == newItem.label
            // Two events with the same time and status text count as the same row; any other field
            // change is left to areContentsTheSame.
            oldItem is ReservationEventModel && newItem is ReservationEventModel ->
                oldItem.time == newItem.time && oldItem.statusText == newItem.statusText
            else -> false
        }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame matched; equals on the item type
     * decides whether the row is rebound.
     */
    override fun areContentsTheSame(oldItem: ReservationEventItem, newItem: ReservationEventItem): Boolean =
        oldItem == newItem
}
