/*
 * Shows a reservation's experience add-on orders as a list of one-line text rows. setItems hands
 * each new list to the ListAdapter, MinimalDiff decides which rows were added, removed or changed,
 * and onBindViewHolder passes each changed item to its view holder. The holder fills a string
 * resource with the item's quantity and add-on name. The adapter receives the resource helper by
 * injection and gives it to every holder it creates.
 */
package com.opentable.rallanix.ui.reservation.details.experiences

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.reservation.ExperienceAddOnOrderDetails
import com.opentable.rallanix.databinding.ExperienceAddOnRowLayoutBinding
import com.opentable.rallanix.utils.ResourceHelper

import javax.inject.Inject

class ReservationExperienceAddOnAdapter @Inject constructor(private val resourceHelper: ResourceHelper) : ListAdapter<ExperienceAddOnOrderDetails,
        ReservationExperienceAddOnAdapter.ExperienceAddOnViewHolder>(MinimalDiff) {

    /**
     * All rows share one layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExperienceAddOnViewHolder = ExperienceAddOnViewHolder(getExperienceAddOnRowLayoutBinding(parent), resourceHelper)

    /**
     * attachToRoot is false because RecyclerView adds the row to the parent itself.
     */
    private fun getExperienceAddOnRowLayoutBinding(parent: ViewGroup) = ExperienceAddOnRowLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun onBindViewHolder(holder: ExperienceAddOnViewHolder, position: Int) = holder.bind(getItem(position))

    /**
     * ListAdapter compares the new list with the current one through MinimalDiff before updating
     * rows, and passing the same list instance again does nothing.
     */
    fun setItems(items: List<ExperienceAddOnOrderDetails>) = submitList(items)

    class ExperienceAddOnViewHolder(private val binding: ExperienceAddOnRowLayoutBinding, private val resourceHelper: ResourceHelper) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(addOnOrder: ExperienceAddOnOrderDetails) = binding.experienceAddOnTitle.setText(generateFormattedAddOnTitle(addOnOrder))

        // The quantity is always the first format argument and the name the second. A null add-on
        // or a null name becomes an empty string, so quantity 2 with no add-on formats with 2 and
        // "".
        fun generateFormattedAddOnTitle(item: ExperienceAddOnOrderDetails): String = String.format(
                resourceHelper.getString(R.string.reservation_experience_details_name_quantity),
                item.quantity,
                item.addOn?.name.orEmpty()
        )
    }

    private object MinimalDiff : DiffUtil.ItemCallback<ExperienceAddOnOrderDetails>() {
        /**
         * Rows are matched by id alone, so an item whose id changes is treated as one removal plus
         * one insertion rather than an update.
         */
        override fun areItemsTheSame(oldItem: ExperienceAddOnOrderDetails, newItem: ExperienceAddOnOrderDetails): Boolean = oldItem.id == newItem.id

        /**
         * Id, quantity and add-on name count as content, so a change to any of them rebinds
         * the row.
         */
        override fun areContentsTheSame(oldItem: ExperienceAddOnOrderDetails, newItem: ExperienceAddOnOrderDetails): Boolean = oldItem.id == newItem.id && oldItem.quantity == newItem.quantity &&
                oldItem.addOn?.name == newItem.addOn?.name
    }
}
