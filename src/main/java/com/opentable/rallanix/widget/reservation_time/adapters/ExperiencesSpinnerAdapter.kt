/*
 * Supplies a spinner with experiences. The selected view shows only the name. Each drop-down row
 * adds a price line from ExperienceSpinnerAdapterUtils, coloured red when that line holds an
 * error. The colour depends on the utils' shared hasError flag: getPriceRow sets it, and
 * getDropDownView reads it and clears it straight away.
 */
package com.opentable.rallanix.widget.reservation_time.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.databinding.ReservationExperienceSpinnerItemBinding
import com.opentable.rallanix.databinding.ReservationTableTypeSpinnerItemBinding
import com.opentable.rallanix.utils.ResourceHelper

class ExperiencesSpinnerAdapter(
    context: Context,
    resource: Int,
    private val objects: List<Experience>,
    val partySize: Int,
    val resourceHelper: ResourceHelper,
    private val adapterUtils: ExperienceSpinnerAdapterUtils
) :
    ArrayAdapter<Experience>(context, resource, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var cv = convertView
        val holder: ItemRowHolder
        if (cv == null) {
            val binding = ReservationTableTypeSpinnerItemBinding.inflate(LayoutInflater.from(context), parent, false)
            cv = binding.root
            holder = ItemRowHolder(binding)
            cv.tag = holder
        } else {
            holder = cv.tag as ItemRowHolder
        }

        // Reads the constructor list directly, so position must be valid for objects.
        holder.title.text = objects[position].name

        return cv!!
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var cv = convertView
        val holder: ExperienceItemViewHolder
        if (cv == null) {
            val binding = ReservationExperienceSpinnerItemBinding.inflate(LayoutInflater.from(context), parent, false)
            cv = binding.root
            holder = ExperienceItemViewHolder(binding)
            cv.tag = holder
        } else {
            holder = cv.tag as ExperienceItemViewHolder
        }

        holder.name.text = objects[position].name
        // Calling this may set adapterUtils.hasError, so it has to run before the flag is checked
        // below.
        val priceRow = adapterUtils.getPriceRow(objects[position])
        // An empty row means there was no price, no range and no error, so the flag cannot be set
        // in this branch.
        if (priceRow.isEmpty()) {
            holder.price.visibility = View.GONE
        } else {
            holder.price.visibility = View.VISIBLE
            holder.price.text = priceRow
            // Clearing the flag here stops the next row from inheriting red text.
            if (adapterUtils.hasError) {
                holder.price.setTextColor(ContextCompat.getColor(context, R.color.otkit_color_red))
                adapterUtils.hasError = false
            } else {
                // The colour is set in both branches because a recycled view may still carry red
                // from an earlier row.
                holder.price.setTextColor(ContextCompat.getColor(context, R.color.otkit_color_ash_dark))
            }
        }

        return cv!!
    }

    private class ItemRowHolder internal constructor(row: ReservationTableTypeSpinnerItemBinding) {
        val title: TextView = row.txtTitle
    }

    private class ExperienceItemViewHolder internal constructor(row: ReservationExperienceSpinnerItemBinding) {
        val name: TextView = row.txtName
        val price: TextView = row.txtPrice
    }
}
