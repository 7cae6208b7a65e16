/*
 * Renders a mixed list of guest-check headers, detail rows, totals and blank spacers in a
 * RecyclerView. getItemViewType maps each item's subtype to a layout resource ID.
 * onCreateViewHolder inflates the binding for that ID and wraps it in the matching holder.
 * onBindViewHolder casts the item back to the subtype that holder expects. ListAdapter diffs each
 * submitted list with GuestCheckListItemDiffer, so only changed positions are rebound. All three
 * when blocks must stay in step, or a layout ID goes unhandled or a cast fails.
 */
package com.opentable.rallanix.features.guest_visit_spend.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.opentable.rallanix.features.guest_visit_spend.R
import com.opentable.rallanix.features.guest_visit_spend.databinding.GuestCheckHeaderLayoutBinding
import com.opentable.rallanix.features.guest_visit_spend.databinding.GuestCheckRowEmptyBinding
import com.opentable.rallanix.features.guest_visit_spend.databinding.GuestCheckRowLayoutBinding
import com.opentable.rallanix.features.guest_visit_spend.databinding.GuestCheckRowTotalBinding

class GuestCheckListAdapter :
    ListAdapter<GuestCheckListItem, GuestCheckViewHolder>(
        GuestCheckListItemDiffer()
    ) {

    /**
     * viewType is the layout ID returned by getItemViewType, so any ID without a branch here
     * reaches error() and throws IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuestCheckViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {

            R.layout.guest_check_header_layout -> {
                // The view is not attached here because RecyclerView adds it itself. Passing
                // parent still lets the inflated root get correct layout params.
                val binding = GuestCheckHeaderLayoutBinding.inflate(inflater, parent, false)
                GuestCheckViewHolder.GuestCheckHeaderViewHolder(binding)
            }

            R.layout.guest_check_row_layout -> {
                val binding = GuestCheckRowLayoutBinding.inflate(inflater, parent, false)
                GuestCheckViewHolder.GuestCheckRowViewHolder(binding)
            }

            R.layout.guest_check_row_total -> {
                val binding = GuestCheckRowTotalBinding.inflate(inflater, parent, false)
                GuestCheckViewHolder.GuestCheckTotalViewHolder(binding)
            }

            R.layout.guest_check_row_empty -> {
                val binding = GuestCheckRowEmptyBinding.inflate(inflater, parent, false)
                GuestCheckViewHolder.GuestCheckRowSpaceViewHolder(binding)
            }

            else -> error("Unknown view")
        }
    }

    /**
     * The casts hold because a holder is only reused for positions of its own view type. Spacer
     * holders have nothing to bind, so that branch does nothing.
     */
    override fun onBindViewHolder(holder: GuestCheckViewHolder, position: Int) {
        val item = getItem(position)
        when(holder) {
            is GuestCheckViewHolder.GuestCheckHeaderViewHolder -> holder.bind(item as GuestCheckListItem.GuestCheckHeaderItem)
            is GuestCheckViewHolder.GuestCheckRowViewHolder -> holder.bind(item as GuestCheckListItem.GuestCheckItem)
            is GuestCheckViewHolder.GuestCheckTotalViewHolder -> holder.bind(item as GuestCheckListItem.GuestCheckTotal)
            is GuestCheckViewHolder.GuestCheckRowSpaceViewHolder -> null
        }
    }

    /**
     * Layout resource IDs double as view types, which keeps them distinct without a separate
     * constant table. Because this when is an expression over a sealed interface, a new item
     * subtype will not compile until it gets a branch.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is GuestCheckListItem.GuestCheckHeaderItem -> {
                R.layout.guest_check_header_layout
            }
            is GuestCheckListItem.GuestCheckItem -> {
                R.layout.guest_check_row_layout
            }
            is GuestCheckListItem.GuestCheckTotal -> {
                R.layout.guest_check_row_total
            }
            is GuestCheckListItem.GuestCheckEmptySpace -> {
                R.layout.guest_check_row_empty
            }
        }
    }
}
