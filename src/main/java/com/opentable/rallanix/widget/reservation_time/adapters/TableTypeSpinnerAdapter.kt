/*
 * Fills a spinner with plain strings, drawing each one in the table-type row layout. getView
 * reuses a recycled row when one is given and caches the label view in the row's tag, so lookups
 * are skipped on reuse. Only getView is overridden here.
 */
package com.opentable.rallanix.widget.reservation_time.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.opentable.rallanix.databinding.ReservationTableTypeSpinnerItemBinding

class TableTypeSpinnerAdapter(
    context: Context,
    resource: Int,
    private val objects: List<String>,
) : ArrayAdapter<String>(context, resource, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ItemRowHolder

        // A new row stores its holder in the tag, which the reuse branch below casts back to
        // ItemRowHolder.
        if (convertView == null) {
            val binding = ReservationTableTypeSpinnerItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            view = binding.root
            holder = ItemRowHolder(binding)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ItemRowHolder
        }

        // Reads from the same list passed to ArrayAdapter, so position must be inside that list.
        holder.label.text = objects[position]

        return view
    }

    private class ItemRowHolder(row: ReservationTableTypeSpinnerItemBinding) {
        val label: TextView = row.txtTitle
    }
}
