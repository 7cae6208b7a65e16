package com.opentable.rallanix.features.guest_visit_spend.view

import androidx.recyclerview.widget.DiffUtil

/**
 * Check rows carry no id of their own, so an item is the same when its data is equal (all items
 * are data classes or the single spacer object).
 */
class GuestCheckListItemDiffer : DiffUtil.ItemCallback<GuestCheckListItem>() {
    override fun areItemsTheSame(oldItem: GuestCheckListItem, newItem: GuestCheckListItem): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: GuestCheckListItem, newItem: GuestCheckListItem): Boolean =
        oldItem == newItem
}
