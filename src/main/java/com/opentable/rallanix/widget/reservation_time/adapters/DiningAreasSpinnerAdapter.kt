/*
 * Supplies a spinner with DiningArea entries and shows each area's name in two layouts: a compact
 * one for the selected item and a separate drop-down row. setData replaces the whole list. Each
 * view method inflates a layout only when it gets no recycled view. It keeps a small holder in the
 * view's tag, so a reused view just has its text rebound.
 */
package com.opentable.rallanix.widget.reservation_time.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.opentable.rallanix.data.model.diningareas.DiningArea
import com.opentable.rallanix.databinding.ReservationDiningAreaSpinnerItemBinding
import com.opentable.rallanix.databinding.ReservationTableTypeSpinnerItemBinding
import com.opentable.rallanix.utils.ResourceHelper

class DiningAreasSpinnerAdapter constructor(context: Context, resource: Int, val resourceHelper: ResourceHelper) : ArrayAdapter<DiningArea>(
    context,
    resource
) {
    /**
     * The old entries are cleared before the new ones are added, so the list is replaced rather
     * than extended. Duplicate areas in data each become their own row.
     */
    fun setData(data: List<DiningArea>) {
        clear()
        addAll(data)
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var cv = convertView
        val holder: ItemRowHolder
        // A recycled view is assumed to have come from this method, so its tag is cast straight to
        // ItemRowHolder.
        if (cv == null) {
            val binding = ReservationTableTypeSpinnerItemBinding.inflate(LayoutInflater.from(context), parent, false)
            cv = binding.root
            holder = ItemRowHolder(binding)
            cv.tag = holder
        } else {
            holder = cv.tag as ItemRowHolder
        }

        // If the item's name is null, the text is set to null and the row shows empty.
        holder.title.text = getItem(position)?.name

        return cv!!
    }

    /**
     * The drop-down uses its own layout and holder type, which keeps its recycled views apart from
     * getView's, so the cast below holds.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var cv = convertView
        val holder: DiningAreaItemViewHolder
        if (cv == null) {
            val binding = ReservationDiningAreaSpinnerItemBinding.inflate(LayoutInflater.from(context), parent, false)
            cv = binding.root
            holder = DiningAreaItemViewHolder(binding)
            cv.tag = holder
        } else {
            holder = cv.tag as DiningAreaItemViewHolder
        }
        holder.name.text = getItem(position)?.name
        return cv!!
    }

    private class ItemRowHolder internal constructor(row: ReservationTableTypeSpinnerItemBinding) {
        val title: TextView = row.txtTitle

    }

    private class DiningAreaItemViewHolder internal constructor(row: ReservationDiningAreaSpinnerItemBinding) {
        val name: TextView = row.itemDiningAreaName
    }
}
