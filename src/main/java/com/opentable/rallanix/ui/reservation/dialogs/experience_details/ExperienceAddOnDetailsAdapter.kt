/*
 * Shows a RecyclerView list of experience add-on orders, one row per order, with the add-on's
 * name, formatted price and description. The ListAdapter diffs each submitted list through
 * MinimalDiff and creates holders from inflated row bindings. It passes its CurrencyUtils and
 * ResourceHelper to every holder. Each holder formats the price with CurrencyUtils and wraps it in
 * a price-disclaimer string from ResourceHelper when the price lists any taxes.
 */
package com.opentable.rallanix.ui.reservation.dialogs.experience_details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.experiences.ExperienceAddOn
import com.opentable.rallanix.data.model.reservation.ExperienceAddOnOrderDetails
import com.opentable.rallanix.databinding.ExperienceAddOnDetailRowLayoutBinding
import com.opentable.rallanix.utils.CurrencyUtils
import com.opentable.rallanix.utils.ResourceHelper

class ExperienceAddOnDetailsAdapter(
    private val currencyUtils: CurrencyUtils,
    private val resourceHelper: ResourceHelper
) :
    ListAdapter<ExperienceAddOnOrderDetails, ExperienceAddOnDetailsAdapter.ExperienceAddOnDetailsViewHolder>(MinimalDiff) {

    /**
     * Every holder gets the adapter's own helper instances, so binding a row needs no further
     * lookups.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExperienceAddOnDetailsViewHolder {
        return ExperienceAddOnDetailsViewHolder(
            getExperienceAddOnDetailsViewHolder(parent),
            resourceHelper,
            currencyUtils
        )
    }

    /**
     * attachToParent is false because RecyclerView adds the row view to the list itself.
     */
    private fun getExperienceAddOnDetailsViewHolder(parent: ViewGroup): ExperienceAddOnDetailRowLayoutBinding {
        return ExperienceAddOnDetailRowLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBindViewHolder(holder: ExperienceAddOnDetailsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Rows are matched by id. Quantity and the displayed name, price and description are compared
     * for content, so a change to any of them rebinds the row.
     */
    private object MinimalDiff : DiffUtil.ItemCallback<ExperienceAddOnOrderDetails>() {
        override fun areItemsTheSame(
            oldItem: ExperienceAddOnOrderDetails,
            newItem: ExperienceAddOnOrderDetails
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: ExperienceAddOnOrderDetails,
            newItem: ExperienceAddOnOrderDetails
        ): Boolean {
            val oldPrice = oldItem.addOn?.pricePerItem
            val newPrice = newItem.addOn?.pricePerItem
            // The explicit null check tells a missing addOn apart from an addOn whose compared
            // fields are all null, which the ?. comparisons alone would treat as equal. Taxes are
            // compared only as empty or not, because binding uses them only to choose the
            // disclaimer. A change in the tax amounts alone therefore does not rebind the row.
            return oldItem.id == newItem.id && oldItem.quantity == newItem.quantity &&
                (oldItem.addOn == null) == (newItem.addOn == null) &&
                oldItem.addOn?.name == newItem.addOn?.name &&
                oldItem.addOn?.description == newItem.addOn?.description &&
                oldPrice?.currencyCode == newPrice?.currencyCode &&
                oldPrice?.minUnitAmount == newPrice?.minUnitAmount &&
                oldPrice?.multiplier == newPrice?.multiplier &&
                oldPrice?.taxes.isNullOrEmpty() == newPrice?.taxes.isNullOrEmpty()
        }
    }

    class ExperienceAddOnDetailsViewHolder(
        private val binding: ExperienceAddOnDetailRowLayoutBinding,
        private val resourceHelper: ResourceHelper,
        private val currencyUtils: CurrencyUtils
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every label is set on both branches, so a recycled row never keeps text from the item it
         * showed before.
         */
        fun bind(addOnOrder: ExperienceAddOnOrderDetails) {
            val addOn = addOnOrder.addOn
            // A null addOn clears the row's labels.
            if (addOn != null) {
                binding.experienceAddOnDetailTitle.setText(addOn.name)
                binding.experienceAddOnDetailPrice.setText(getFormatedPrice(addOn.pricePerItem))
                binding.experienceAddOnDetailDescription.setText(addOn.description)
            } else {
                binding.experienceAddOnDetailTitle.setText("")
                binding.experienceAddOnDetailPrice.setText("")
                binding.experienceAddOnDetailDescription.setText("")
            }
        }

        /**
         * Taxes only decide whether the amount is wrapped in the disclaimer string; no tax amount
         * is displayed.
         */
        private fun getFormatedPrice(pricePerItem: ExperienceAddOn.PricePerItem): String {
            val taxes = pricePerItem.taxes
            return if (taxes.isNullOrEmpty()) {
                currencyFormatPricePerItem(pricePerItem)
            } else {
                resourceHelper.getString(
                    R.string.reservation_experience_details_price_disclaimer,
                    currencyFormatPricePerItem(pricePerItem)
                )
            }
        }

        private fun currencyFormatPricePerItem(pricePerItem: ExperienceAddOn.PricePerItem): String {
            // formatPriceWithMultiplier may return null. In that case orEmpty gives an empty
            // price, and with taxes the disclaimer is built around an empty amount.
            return currencyUtils.formatPriceWithMultiplier(
                pricePerItem.currencyCode,
                pricePerItem.minUnitAmount,
                pricePerItem.multiplier
            ).orEmpty()
        }
    }
}
