/*
 * Renders a list of payment breakdown rows in a RecyclerView. getItemViewType maps each model
 * subtype to a layout resource id, and onCreateViewHolder inflates that same id and picks the
 * holder for it. onBindViewHolder then casts the row back to the subtype that holder expects.
 * setData swaps the whole list and redraws every row, so no incremental diffing happens.
 */
package com.opentable.rallanix.ui.makereservation.guest

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.opentable.rallanix.R
import com.opentable.rallanix.ui.experience.PaymentBreakdownUIModel

class PaymentBreakdownAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing rows, owned by the adapter. setData copies the caller's elements in here, so later
     * changes to the caller's list are not seen.
     */
    private val arrayList = ArrayList<PaymentBreakdownUIModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is a layout resource id, as returned by getItemViewType, so it can be passed
        // straight to inflate.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // Each branch matches one id from getItemViewType, so the else branch is reached only by
        // an id that function never returns.
        return when (viewType) {
            R.layout.payment_breakdown_row_layout -> PurchaseViewHolder(view)
            R.layout.calculation_breakdown_row_layout -> CalculationBreakdownViewHolder(view)
            R.layout.payment_total_row_layout -> PaymentTotalViewHolder(view)
            R.layout.error_row_layout -> ErrorViewHolder(view)
            R.layout.divider_row_layout -> DividerViewHolder(view)
            else -> throw IllegalStateException("Unknown view")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The casts below hold because the holder was created for this row's view type. A row of
        // one subtype therefore always meets the holder built for that subtype.
        val rowInfo = arrayList[position]
        when (holder) {
            is PurchaseViewHolder -> holder.bind(rowInfo as PaymentBreakdownUIModel.PurchasedProductModel)
            is CalculationBreakdownViewHolder -> holder.bind(rowInfo as PaymentBreakdownUIModel.CalculationBreakdownModel)
            is PaymentTotalViewHolder -> holder.bind(rowInfo as PaymentBreakdownUIModel.TotalModel)
            is ErrorViewHolder -> holder.bind(rowInfo as PaymentBreakdownUIModel.ErrorModel)
            is DividerViewHolder -> holder.bind()
        }
    }

    override fun getItemCount(): Int = arrayList.size

    /**
     * This when is an expression with no else, so its five branches cover every
     * PaymentBreakdownUIModel subtype. Example: [PurchasedProductModel, Divider, TotalModel]
     * yields payment_breakdown_row_layout, divider_row_layout, payment_total_row_layout.
     */
    override fun getItemViewType(position: Int): Int {
        val rowInfo = arrayList[position]
        return when (rowInfo) {
            is PaymentBreakdownUIModel.PurchasedProductModel -> R.layout.payment_breakdown_row_layout
            is PaymentBreakdownUIModel.CalculationBreakdownModel -> R.layout.calculation_breakdown_row_layout
            is PaymentBreakdownUIModel.TotalModel -> R.layout.payment_total_row_layout
            is PaymentBreakdownUIModel.ErrorModel -> R.layout.error_row_layout
            is PaymentBreakdownUIModel.Divider -> R.layout.divider_row_layout
        }
    }

    /**
     * Clearing before addAll replaces rather than appends. An empty list leaves zero rows.
     */
    fun setData(data: List<PaymentBreakdownUIModel>) {
        this.arrayList.clear()
        this.arrayList.addAll(data)
        // Redraws every visible row, since no finer change is reported.
        notifyDataSetChanged()
    }

    class PurchaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(rowInfo: PaymentBreakdownUIModel.PurchasedProductModel) {
            itemView.findViewById<TextView>(R.id.tv_title).text = rowInfo.purchasedProduct.description
            itemView.findViewById<TextView>(R.id.tv_amount).text = rowInfo.purchasedProduct.amount
        }
    }

    class CalculationBreakdownViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(rowInfo: PaymentBreakdownUIModel.CalculationBreakdownModel) {
            itemView.findViewById<TextView>(R.id.tv_title).text = rowInfo.calculationBreakdown.description
            itemView.findViewById<TextView>(R.id.tv_amount).text = rowInfo.calculationBreakdown.amount
        }
    }

    class PaymentTotalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(rowInfo: PaymentBreakdownUIModel.TotalModel) {
            itemView.findViewById<TextView>(R.id.tv_title).text = rowInfo.paymentTotal.title
            itemView.findViewById<TextView>(R.id.tv_amount).text = rowInfo.paymentTotal.amount
            itemView.findViewById<TextView>(R.id.tv_description).apply {
                // A null description hides the row's description view entirely, rather than
                // showing it blank.
                this.visibility = if (rowInfo.paymentTotal.description!=null) View.VISIBLE else View.GONE
                this.text = rowInfo.paymentTotal.description
            }

            // The colour is applied only when present and is converted with toInt before
            // setTextColor.
            rowInfo.paymentTotal.textColor?.let {
                itemView.findViewById<TextView>(R.id.tv_description).setTextColor(it.toInt())
            }

            rowInfo.paymentTotal.amountColor?.let {
                itemView.findViewById<TextView>(R.id.tv_amount).setTextColor(it.toInt())
            }
        }
    }

    class ErrorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(rowInfo: PaymentBreakdownUIModel.ErrorModel) {
            itemView.findViewById<TextView>(R.id.tv_error_message).text = rowInfo.errorMessage
        }
    }

    class DividerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The divider layout needs no data, so binding does nothing.
         */
        fun bind() {
        }
    }
}
