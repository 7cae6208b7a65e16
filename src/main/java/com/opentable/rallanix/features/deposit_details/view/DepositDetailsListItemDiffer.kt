package com.opentable.rallanix.features.deposit_details.view

import androidx.recyclerview.widget.DiffUtil

/**
 * Transactions are matched by their charge id; the other row kinds appear once a list, so a row
 * of the same kind is the same item. Contents compare by equals (all items are data classes).
 */
class DepositDetailsListItemDiffer : DiffUtil.ItemCallback<DepositDetailsListItem>() {
    override fun areItemsTheSame(oldItem: DepositDetailsListItem, newItem: DepositDetailsListItem): Boolean =
        if (oldItem is DepositDetailsListItem.Transaction && newItem is DepositDetailsListItem.Transaction) {
            oldItem.depositTransaction.paymentProviderChargeId == newItem.depositTransaction.paymentProviderChargeId
        } else oldItem::class == newItem::class

    override fun areContentsTheSame(oldItem: DepositDetailsListItem, newItem: DepositDetailsListItem): Boolean =
        oldItem == newItem
}
