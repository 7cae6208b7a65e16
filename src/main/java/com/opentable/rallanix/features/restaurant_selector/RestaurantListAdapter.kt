/*
 * Shows MinimalRestaurant rows in a RecyclerView, with MinimalDiff deciding which rows of a
 * submitted list match by rid and which need rebinding. Each row shows the rid, name and city plus
 * a test or live label. A tap reports the restaurant and the position it was bound at to the
 * callback given to the constructor. Callers pass new data through setItems.
 */
package com.opentable.rallanix.features.restaurant_selector

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.opentable.rallanix.data.model.MinimalRestaurant
import com.opentable.rallanix.features.restaurant_selector.databinding.RestaurantListItemBinding

internal class RestaurantListAdapter(
    private val onRestaurantItemClick: (MinimalRestaurant, Int) -> Unit
) : ListAdapter<MinimalRestaurant, RestaurantListAdapter.RestaurantItemViewHolder>(MinimalDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestaurantItemViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = RestaurantListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RestaurantItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RestaurantItemViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    // Submit a list of new items to the Adapter
    fun setItems(newRestaurantList: List<MinimalRestaurant>) {
        // For large lists, clear first so the new list is not diffed against the old one
        if (itemCount > 100 || newRestaurantList.size > 100) {
            // With 40 rows shown and 60 incoming there is no clear and the lists are diffed; with
            // 40 shown and 101 incoming, or 150 shown and 10 incoming, the adapter is emptied
            // first.
            submitList(null)
        }
        submitList(newRestaurantList)
    }

    inner class RestaurantItemViewHolder(
        private val binding: RestaurantListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Text color, size and typeface are captured when the holder is created, before any bind,
         * because a test row's setTextAppearance overwrites them and a recycled holder would
         * otherwise keep the test style when rebound to a live restaurant. textSize is in pixels,
         * which is why it is restored with COMPLEX_UNIT_PX.
         */
        private val defaultTypeColors = binding.type.textColors
        private val defaultTypeSize = binding.type.textSize
        private val defaultTypeface = binding.type.typeface

        fun bind(restaurant: MinimalRestaurant, position: Int) {
            binding.apply {
                rid.text = restaurant.rid.toString()
                title.text = restaurant.name
                location.text = restaurant.address.city
                // Test restaurants get the secondary text style and the test label; live ones get
                // the row's original text style and the live label.
                if (restaurant.isTest) {
                    type.setTextAppearance(root.context, R.style.GCTextAppearance_Body_Secondary)
                    type.setText(R.string.restaurant_selector_test_type)
                } else {
                    type.setTextColor(defaultTypeColors)
                    type.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTypeSize)
                    type.typeface = defaultTypeface
                    type.setText(R.string.restaurant_selector_live_type)
                }
            }
            binding.root.setOnClickListener {
                onRestaurantItemClick(restaurant, position)
            }
        }
    }
}
