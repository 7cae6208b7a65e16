/*
 * Renders the rows of a deposit details list: settled transactions, a pending deposit, and a
 * footer for each of those two states. Each holder holds its view binding and a CurrencyFormatter,
 * and its bind call copies one DepositDetailsListItem into the views. Amounts go to the formatter
 * as cents, together with the item's currency code and denominator. Only the settled transaction
 * row also needs a DateFormatter.
 */
package com.opentable.rallanix.features.deposit_details.view

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.opentable.rallanix.data.model.reservation.DepositTransaction
import com.opentable.rallanix.features.deposit_details.R
import com.opentable.rallanix.features.deposit_details.databinding.FooterListItemBinding
import com.opentable.rallanix.features.deposit_details.databinding.PendingFooterListItemBinding
import com.opentable.rallanix.features.deposit_details.databinding.PendingTransactionListItemBinding
import com.opentable.rallanix.features.deposit_details.databinding.TransactionListItemBinding
import com.opentable.rallanix.lib.currency.CurrencyFormatter
import com.opentable.rallanix.lib.date_format.DateFormatter

sealed class DepositDetailsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

  class TransactionViewHolder(
    private val currencyFormatter: CurrencyFormatter,
    private val dateFormatter: DateFormatter,
    private val binding: TransactionListItemBinding,
  ) :
      DepositDetailsViewHolder(binding.root) {

    fun bind(data: DepositDetailsListItem.Transaction) {
      bind(
        data.currency,
        data.currencyDenominator,
        data.depositTransaction,
      )
    }

    /**
     * The public bind unpacks the list item into this overload, so the currency and denominator
     * come from the list item rather than from the DepositTransaction.
     */
    private fun bind(currency: String, currencyDenominator: Int, data: DepositTransaction) {
      val resources = binding.root.resources

      // A missing dateTime yields null text, which clears any date left over from a recycled row
      // instead of keeping it.
      binding.transactionDate.text =
        data.dateTime
          ?.toLocalDate()
          ?.let(dateFormatter::formatLocalDate)

      binding.transactionId.text = resources.getString(R.string.transaction_id_format, data.paymentProviderChargeId)

      // The type is lowercased so it matches the lowercase constants in any casing. A type that is
      // neither charge nor refund clears the label, card and amount views.
      when (data.type.lowercase()) {
        Constants.CHARGE -> {
          binding.transactionLabel.text = resources.getString(R.string.transaction_format_deposit)
          binding.transactionCardDetails.text = resources.getString(R.string.transaction_charged, data.cardType, data.cardLastFour)
          binding.transactionAmount.text = currencyFormatter.format(
            currencyCode = currency,
            amountInCents = data.amount,
            currencyDenominator = currencyDenominator,
          )
        }

        Constants.REFUND -> {
          binding.transactionLabel.text = resources.getString(R.string.transaction_format_refund)
          binding.transactionCardDetails.text = resources.getString(R.string.transaction_refunded, data.cardType, data.cardLastFour)
          // A refund passes the same data.amount as a charge. Only the formatNegative call makes
          // it display as a deduction; the stored amount is not changed.
          binding.transactionAmount.text = currencyFormatter.formatNegative(
            currencyCode = currency,
            amountInCents = data.amount,
            currencyDenominator = currencyDenominator,
          )
        }

        else -> {
          // Holders are reused for other rows, so all three views are nulled. Without this, an
          // unknown type would still show the previous row's label, card and amount.
          binding.transactionLabel.text = null
          binding.transactionCardDetails.text = null
          binding.transactionAmount.text = null
        }
      }
    }
  }

  class PendingTransactionViewHolder(
    private val currencyFormatter: CurrencyFormatter,
    private val binding: PendingTransactionListItemBinding,
  ) :
      DepositDetailsViewHolder(binding.root) {

    fun bind(data: DepositDetailsListItem.PendingTransaction) {
      val resources = binding.root.resources
      // The pending row always uses the deposit label and the overall totalPrice, not a
      // per-transaction amount.
      binding.transactionLabel.text = resources.getString(R.string.transaction_format_deposit)
      binding.transactionAmount.text = currencyFormatter.format(
        currencyCode = data.depositTotals.currency,
        amountInCents = data.depositTotals.totalPrice,
        currencyDenominator = data.depositTotals.currencyDenominator,
      )
    }
  }

  class FooterViewHolder(
    private val currencyFormatter: CurrencyFormatter,
    private val binding: FooterListItemBinding,
  ) :
      DepositDetailsViewHolder(binding.root) {

    fun bind(data: DepositDetailsListItem.Footer) {
      // The disclaimer shows when at least one transaction type equals "refund" in any casing. An
      // empty transaction list hides it.
      binding.refundDisclaimer.isVisible = data.depositTotals.transactions.any {
        it.type.contentEquals("refund", ignoreCase = true)
      }
      // The settled footer shows totalPaid, while the pending row and pending footer show
      // totalPrice.
      binding.transactionAmount.text = currencyFormatter.format(
        currencyCode = data.depositTotals.currency,
        amountInCents = data.depositTotals.totalPaid,
        currencyDenominator = data.depositTotals.currencyDenominator,
      )
    }
  }

  class PendingFooterViewHolder(
    private val currencyFormatter: CurrencyFormatter,
    private val binding: PendingFooterListItemBinding,
  ) :
      DepositDetailsViewHolder(binding.root) {

    fun bind(data: DepositDetailsListItem.PendingFooter) {
      binding.transactionAmount.text = currencyFormatter.format(
        currencyCode = data.depositTotals.currency,
        amountInCents = data.depositTotals.totalPrice,
        currencyDenominator = data.depositTotals.currencyDenominator,
      )
    }
  }

  /**
   * These lowercase values are compared against the transaction type after it has been lowercased.
   */
  private object Constants {
    const val CHARGE = "charge"
    const val REFUND = "refund"
  }
}
