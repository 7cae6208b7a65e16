package com.opentable.rallanix.features.restaurant_selector

import androidx.recyclerview.widget.DiffUtil
import com.opentable.rallanix.data.model.MinimalRestaurant

internal object MinimalDiff : DiffUtil.ItemCallback<MinimalRestaurant>() {
    override fun areItemsTheSame(oldItem: MinimalRestaurant, newItem: MinimalRestaurant): Boolean {
        return oldItem.rid == newItem.rid
    }

    /**
     * Only rid and name are compared, so a change to city or isTest alone does not rebind the row.
     */
    override fun areContentsTheSame(oldItem: MinimalRestaurant, newItem: MinimalRestaurant): Boolean {
        return oldItem.rid == newItem.rid &&
                oldItem.name == newItem.name
    }
}
