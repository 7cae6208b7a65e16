/*
 * Supplies spinner rows for the toolbar tab labels, one row per TabLabel. getView inflates the
 * closed spinner item from its own layout, while getDropDownView reuses the base row. Both copy
 * the label's enabled flag onto the TextView and set a start icon through setCompoundDrawable.
 * getCount hides the last label until setIsPaymentTabEnable(true) is called; the setter does not
 * refresh the spinner itself.
 */
package com.opentable.rallanix.ui.makereservation.toolbar.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.opentable.rallanix.R
import com.opentable.rallanix.ui.makereservation.toolbar.model.TabLabel
import com.opentable.rallanix.utils.ViewUtils

class ToolbarLabelArrayAdapter(
    context: Context,
    resource: Int,
    private val toolbarLabelsList: List<TabLabel>) : ArrayAdapter<TabLabel>(context, resource, toolbarLabelsList) {
    /**
     * Starts false, so a new adapter hides the last label.
     */
    private var isPaymentTabEnable: Boolean = false

    // The last label is left out unless the payment tab is enabled
    override fun getCount(): Int {
        return if(isPaymentTabEnable) {
            super.getCount()
        } else {
            // For example, four labels give a count of 3, so the spinner never asks for position
            // 3.
            super.getCount().minus(1)
        }
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = super.getDropDownView(position, convertView, parent)
        if (view is TextView) {
            view.isEnabled = toolbarLabelsList[position].enabled
            setCompoundDrawable(view as TextView, position, 24, false)
        }
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses a recycled row when one is passed in and inflates the layout only when there is
        // none.
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.make_reservation_spinner_item, parent, false)
        val txt = view.findViewById<TextView>(R.id.txt_toolbar_title)
        txt.text = toolbarLabelsList[position].toString()
        txt.isEnabled = toolbarLabelsList[position].enabled
        setCompoundDrawable(txt, position, 8, true)
        return view
    }

    private fun setCompoundDrawable(txt: TextView, position: Int, paddingDp: Int, isSpinnerValue: Boolean) {
        // The closed spinner value always shows iconRes; dropdown rows switch to disabledIconRes
        // for disabled labels.
        txt.setCompoundDrawablesRelativeWithIntrinsicBounds(if (isSpinnerValue || toolbarLabelsList[position].enabled) toolbarLabelsList[position].iconRes else toolbarLabelsList[position].disabledIconRes, 0, 0, 0)
        txt.compoundDrawablePadding = ViewUtils.dpToPx(paddingDp, context.resources)
    }

    /**
     * Returning false makes the list ask isEnabled for each row, so disabled labels cannot be
     * picked.
     */
    override fun areAllItemsEnabled() = false

    override fun isEnabled(position: Int) = toolbarLabelsList[position].enabled

    fun setIsPaymentTabEnable(state: Boolean) {
        this.isPaymentTabEnable = state
    }
}
