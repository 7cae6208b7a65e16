/*
 * Adapts a list of reservation event items for a RecyclerView, using ReservationEventDiffer to
 * compute changes when a new list is submitted. The layout resource ID doubles as the view type.
 * getItemViewType maps each item class to a layout, onCreateViewHolder inflates the binding for
 * that layout, and onBindViewHolder casts the item to the type its holder expects.
 */
package com.opentable.rallanix.ui.reservation.guest_history.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.opentable.rallanix.R
import com.opentable.rallanix.databinding.HistoryItemRowBinding
import com.opentable.rallanix.databinding.HistorySectionTitleBinding
import com.opentable.rallanix.ui.reservation.guest_history.models.ReservationEventItem
import com.opentable.rallanix.ui.reservation.guest_history.models.ReservationEventItem.ReservationEventDate
import com.opentable.rallanix.ui.reservation.guest_history.models.ReservationEventItem.ReservationEventModel

class ReservationHistoryAdapter: ListAdapter<ReservationEventItem, ReservationEventItemViewHolder>(ReservationEventDiffer()) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
          ReservationEventItemViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
      val viewHolder = when (viewType) {
          R.layout.history_section_title -> {
              val sectionTitleBinding =
                  HistorySectionTitleBinding.inflate(layoutInflater, parent, false)
              ReservationEventItemViewHolder.HistorySectionTitleViewHolder(sectionTitleBinding)
          }
          R.layout.history_item_row -> {
              val rowBinding =
                  HistoryItemRowBinding.inflate(layoutInflater, parent, false)
               ReservationEventItemViewHolder.ResoHistoryViewHolder(rowBinding)
          }
          else ->{
              // Reached only if getItemViewType returns a value other than the two layout IDs
              // above.
              throw IllegalStateException("Unknown view")
          }
      }
      return viewHolder
  }

  override fun getItemViewType(position: Int): Int {
    val item = getItem(position)
    // No else branch is needed because the two branches cover every subtype the compiler knows for
    // ReservationEventItem. Adding a subtype makes this fail to compile until it is mapped.
    return when (item) {
        is ReservationEventDate -> R.layout.history_section_title
        is ReservationEventModel -> R.layout.history_item_row
    }
  }

  override fun onBindViewHolder(holder: ReservationEventItemViewHolder, position: Int) {
    val item = getItem(position)

    // The casts hold because each holder class is created only for the view type of its matching
    // item class. Breaking that pairing would throw ClassCastException here.
    if (holder is ReservationEventItemViewHolder.ResoHistoryViewHolder) {
      holder.bind(item as ReservationEventModel)
    } else if (holder is ReservationEventItemViewHolder.HistorySectionTitleViewHolder) {
      holder.bind(item as ReservationEventDate)
    }
  }
}
