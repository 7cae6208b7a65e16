/*
 * Binds the rows of a guest check list in a RecyclerView, with one nested holder per row kind:
 * plain item, total, header and blank spacer. Each holder keeps its generated view binding and
 * copies fields from the matching GuestCheckListItem variant into it in bind. The adapter must
 * call each bind with the variant that matches that holder.
 */
package com.opentable.rallanix.features.guest_visit_spend.view

import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.opentable.rallanix.features.guest_visit_spend.R
import com.opentable.rallanix.features.guest_visit_spend.databinding.GuestCheckHeaderLayoutBinding
import com.opentable.rallanix.features.guest_visit_spend.databinding.GuestCheckRowEmptyBinding
import com.opentable.rallanix.features.guest_visit_spend.databinding.GuestCheckRowLayoutBinding
import com.opentable.rallanix.features.guest_visit_spend.databinding.GuestCheckRowTotalBinding

/**
 * The constructor is private, so only the holders nested here can extend this class, which keeps
 * the set of row kinds closed.
 */
abstract class GuestCheckViewHolder private constructor(view: View): RecyclerView.ViewHolder(view) {

    class GuestCheckRowViewHolder(
        private val binding: GuestCheckRowLayoutBinding
    ): GuestCheckViewHolder(binding.root) {

        val res: Resources = binding.root.resources

        /**
         * The title uses the string resource when labelId is set and falls back to the raw item
         * text otherwise. For example, labelId null and item "Wine" shows "Wine". The price string
         * is shown as given.
         */
        fun bind(data: GuestCheckListItem.GuestCheckItem) {
            binding.guestCheckItemTitle.text = data.guestCheckItem.labelId?.let {
                        res.getString(data.guestCheckItem.labelId!!)
                    } ?: run {
                        data.guestCheckItem.item
                    }
            binding.guestCheckItemValue.text = data.guestCheckItem.price
        }

    }

    class GuestCheckTotalViewHolder(
        private val binding: GuestCheckRowTotalBinding
    ): GuestCheckViewHolder(binding.root) {

        val res: Resources = binding.root.resources

        /**
         * Resolves the label the same way as the item row: the labelId resource first, then the
         * raw item text. Only the views of the total layout differ.
         */
        fun bind(data: GuestCheckListItem.GuestCheckTotal) {
            binding.guestCheckTotalTitle.text = data.guestCheckItem.labelId?.let {
                res.getString(data.guestCheckItem.labelId!!)
            } ?: run {
                data.guestCheckItem.item
            }
            binding.guestCheckTotalValue.text = data.guestCheckItem.price
        }

    }

    class GuestCheckHeaderViewHolder(
        private val binding: GuestCheckHeaderLayoutBinding
    ): GuestCheckViewHolder(binding.root) {

        val res: Resources = binding.root.resources

        fun bind(data: GuestCheckListItem.GuestCheckHeaderItem) {
            binding.guestCheckDate.text = data.guestCheckItem.checkDate
            binding.guestCheckTime.text = data.guestCheckItem.checkTime
            // The ticket number is formatted into the guest_spend_order_number resource and is not
            // shown as raw text.
            binding.guestCheckNumber.text = res.getString(R.string.guest_spend_order_number,
                                                          data.guestCheckItem.ticketNumber)
            binding.guestCheckAmenities.text = data.guestCheckItem.restaurantName
            binding.guestCheckServer.text = data.guestCheckItem.employ
        }

    }

    /**
     * A spacer row with nothing to bind, so it has no bind method.
     */
    class GuestCheckRowSpaceViewHolder(
        binding: GuestCheckRowEmptyBinding
    ): GuestCheckViewHolder(binding.root)

}
