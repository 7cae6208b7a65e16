/*
 * Shows deposit details as a list of four row kinds: transactions, pending transactions, a footer
 * and a pending footer. getItemViewType maps each item subclass to a layout resource id.
 * onCreateViewHolder inflates the binding for that id and wraps it in the matching holder.
 * onBindViewHolder casts the item back to the subclass that holder expects. The three methods must
 * agree on this pairing, because a mismatch throws. The differ given to ListAdapter decides which
 * rows change when a new list is submitted.
 */
package com.opentable.rallanix.features.deposit_details.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.opentable.rallanix.features.deposit_details.R
import com.opentable.rallanix.features.deposit_details.databinding.FooterListItemBinding
import com.opentable.rallanix.features.deposit_details.databinding.PendingFooterListItemBinding
import com.opentable.rallanix.features.deposit_details.databinding.PendingTransactionListItemBinding
import com.opentable.rallanix.features.deposit_details.databinding.TransactionListItemBinding
import com.opentable.rallanix.features.deposit_details.view.DepositDetailsViewHolder.FooterViewHolder
import com.opentable.rallanix.features.deposit_details.view.DepositDetailsViewHolder.PendingFooterViewHolder
import com.opentable.rallanix.features.deposit_details.view.DepositDetailsViewHolder.PendingTransactionViewHolder
import com.opentable.rallanix.features.deposit_details.view.DepositDetailsViewHolder.TransactionViewHolder
import com.opentable.rallanix.lib.currency.CurrencyFormatter
import com.opentable.rallanix.lib.date_format.DateFormatter

/**
 * The formatters are shared by every holder this adapter creates; only transaction rows also
 * receive the date formatter.
 */
class DepositDetailsListAdapter(
    private val currencyFormatter: CurrencyFormatter,
    private val dateFormatter: DateFormatter
) : ListAdapter<DepositDetailsListItem, DepositDetailsViewHolder>(DepositDetailsListItemDiffer()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepositDetailsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder = when (viewType) {
            R.layout.footer_list_item -> {
                // Passing false for attachToRoot leaves attaching the row to RecyclerView, which
                // adds it to the parent itself.
                val binding = FooterListItemBinding.inflate(inflater, parent, false)
                FooterViewHolder(
                    currencyFormatter,
                    binding
                )
            }
            R.layout.pending_footer_list_item -> {
                val binding = PendingFooterListItemBinding.inflate(inflater, parent, false)
                PendingFooterViewHolder(
                    currencyFormatter,
                    binding
                )
            }
            R.layout.pending_transaction_list_item -> {
                val binding = PendingTransactionListItemBinding.inflate(inflater, parent, false)
                PendingTransactionViewHolder(
                    currencyFormatter,
                    binding
                )
            }
            R.layout.transaction_list_item -> {
                val binding = TransactionListItemBinding.inflate(inflater, parent, false)
                TransactionViewHolder(
                    currencyFormatter,
                    dateFormatter,
                    binding
                )
            }
            else -> {
                // Reached only for a view type that getItemViewType never returns.
                throw IllegalStateException("Unknown view")
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: DepositDetailsViewHolder, position: Int) {
        val item = getItem(position)
        // Each cast holds because this holder was created for the view type that this same item
        // produced. If the item at a position changes kind, RecyclerView asks for the view type
        // again before binding.
        when (holder) {
            is FooterViewHolder -> holder.bind(item as DepositDetailsListItem.Footer)
            is PendingFooterViewHolder -> holder.bind(item as DepositDetailsListItem.PendingFooter)
            is PendingTransactionViewHolder -> holder.bind(item as DepositDetailsListItem.PendingTransaction)
            is TransactionViewHolder -> holder.bind(item as DepositDetailsListItem.Transaction)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // No else branch is needed because DepositDetailsListItem is sealed. A new subclass will
        // not compile here until it is given a layout.
        return when (val item = getItem(position)) {
            is DepositDetailsListItem.Footer -> R.layout.footer_list_item
            is DepositDetailsListItem.PendingFooter -> R.layout.pending_footer_list_item
            is DepositDetailsListItem.PendingTransaction -> R.layout.pending_transaction_list_item
            is DepositDetailsListItem.Transaction -> R.layout.transaction_list_item
        }
    }
}
