package com.opentable.rallanix.features.restaurant_selector

import androidx.recyclerview.widget.DiffUtil
import com.opentable.rallanix.data.model.MinimalRestaurant

internal object MinimalDiff : DiffUtil.ItemCallback<MinimalRestaurant>() {
    override fun areItemsTheSame(oldItem: MinimalRestaurant, newItem: MinimalRestaurant): Boolean {
        return oldItem.rid == newItem.rid
    }

    /**
     * rid, name, city and isTest are compared, so a change to any of them rebinds the row.
     */
    override fun areContentsTheSame(oldItem: MinimalRestaurant, newItem: MinimalRestaurant): Boolean {
        return oldItem.rid == newItem.rid &&
                oldItem.name == newItem.name &&
                oldItem.address.city == newItem.address.city &&
                oldItem.isTest == newItem.isTest
    }
}
