/*
 * Shows party-size choices in a RecyclerView, using a plain row for items without warning data and
 * a warning row for items that have it. The owner supplies rows through setData and the current
 * choice through setSelectedInfo, and each call rebinds every visible row. When a row is bound,
 * the adapter works out whether it matches the selected party size and table type and passes that
 * flag to the holder. Taps on either row type go to the listener, which the warning row also asks
 * whether to show its overbooking state.
 */
package com.opentable.rallanix.widget.reservation_party_size.adapters

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.opentable.rallanix.R
import com.opentable.rallanix.data.widget.RowStyleElements
import com.opentable.rallanix.databinding.ReservationPartySizeRowLayoutBinding
import com.opentable.rallanix.databinding.ReservationPartySizeWarningRowLayoutBinding
import com.opentable.rallanix.utils.ResourceHelper
import com.opentable.rallanix.widget.reservation_party_size.getPartySizeSelectorRowStyleElements
import com.opentable.rallanix.widget.reservation_party_size.models.ReservationPartySizeItemViewModel
import com.opentable.rallanix.widget.reservation_party_size.models.WarningData

class ReservationPartySizeAdapter(
    val listener: ReservationPartySizeClickListener,
    var resourceHelper: ResourceHelper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row data and the current choice; a row counts as selected only when both its party size and
     * its table type match these two fields.
     */
    private var guestsCountList: List<ReservationPartySizeItemViewModel> = emptyList()
    private var selectedPartySize: Int? = null
    private var selectedTableType: String? = null

    private val viewTypeWarning = 1
    private val viewTypeNormal = 0

    /**
     * The view type depends only on whether warningData is null, so onCreateViewHolder and
     * onBindViewHolder always agree on which holder an item gets.
     */
    override fun getItemViewType(position: Int): Int {
        return if (guestsCountList[position].warningData == null)
            viewTypeNormal
        else
            viewTypeWarning
    }

    inner class PartySizeViewHolder(private val binding: ReservationPartySizeRowLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ReservationPartySizeItemViewModel, isSelected: Boolean) {
            val guests = item.partySize
            with(binding) {
                // The plural form is picked by the guest count, and the same count is also passed
                // as the format argument.
                guestCountTxt.text = itemView.resources.getQuantityString(R.plurals.partySizeGuests, guests, guests)
                root.setOnClickListener {
                    listener.onPartySizeSelected(item)
                }
                // The background is set on every bind because recycled rows may still show the
                // colour from their previous item.
                root.setBackgroundColor(
                    ContextCompat.getColor(
                        root.context, if (isSelected) R.color.blue else R.color.transparent
                    )
                )
            }
        }
    }

    inner class PartySizeWarningViewHolder(
        private val binding: ReservationPartySizeWarningRowLayoutBinding,
        val listener: ReservationPartySizeClickListener
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ReservationPartySizeItemViewModel, isSelectedRow: Boolean) {
            val warningData = checkNotNull(item.warningData)
            val guests = item.partySize
            // The listener decides the overbooking state, and that answer controls both the style
            // lookup and which views are shown below.
            val isOverbooking = listener.isSelectedOverbookRow(item)
            val rowStyle = item.getPartySizeSelectorRowStyleElements(
                resourceHelper, isSelectedRow, isOverbooking
            )
            with(binding) {
                // The style sets the description's visibility, but the overbooking check that runs
                // afterwards in bind replaces it.
                applyRowStyle(rowStyle)
                warningText.visibility = if (isOverbooking) View.VISIBLE else View.GONE
                seats.visibility = if (isOverbooking) View.GONE else View.VISIBLE
                parties.visibility = if (isOverbooking) View.GONE else View.VISIBLE
                // INVISIBLE keeps the guest-count views in the layout so the row keeps its size,
                // while seats and parties collapse with GONE.
                guestCountTxtWarning.visibility = if (isOverbooking) View.INVISIBLE else View.VISIBLE
                guestCountTxtWarning.text = root.resources.getQuantityString(
                    R.plurals.partySizeGuests,
                    guests, guests
                )
                guestCountTxtWarningDescription.visibility = if (isOverbooking) View.INVISIBLE else View.VISIBLE
                setCovers(warningData, isSelectedRow)
                setPartySizePacing(item, isSelectedRow)
                root.setOnClickListener {
                    listener.onPartySizeSelected(item)
                }
            }
        }

        /**
         * Builds "reserved / available" and colours only the reserved number, for example
         * reservedSeats 12 and availableSeats 20 give "12 / 20" with "12" in orange when
         * hasOverpacing is true and in the secondary text colour otherwise.
         */
        private fun setCovers(item: WarningData, isSelectedRow: Boolean) {
            val seatsStr = "${item.reservedSeats}"
            val fullText = SpannableString("$seatsStr / ${item.availableSeats}")

            val color = if (item.hasOverpacing) {
                ContextCompat.getColor(binding.root.context, R.color.orange)
            } else {
                ContextCompat.getColor(binding.root.context, R.color.textColorSecondary)
            }

            // The span covers characters 0 up to the length of the reserved number; it is
            // exclusive at the start and inclusive at the end.
            fullText.setSpan(
                ForegroundColorSpan(color),
                0, seatsStr.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )

            binding.seats.setText(fullText, TextView.BufferType.SPANNABLE)
        }

        private fun setPartySizePacing(item: ReservationPartySizeItemViewModel, isSelectedRow: Boolean) {
            // A null or empty pacing value clears the view's text.
            if (!item.partyPacing.isNullOrEmpty()) {
                binding.parties.text = item.partyPacing
            } else {
                // Holders are reused, so without this reset the text of an earlier row's pacing
                // would stay on screen.
                binding.parties.text = ""
            }
        }

        /**
         * Copies the background colour, text colour, messages and description visibility from the
         * computed style onto the warning row's views.
         */
        private fun ReservationPartySizeWarningRowLayoutBinding.applyRowStyle(rowStyle: RowStyleElements) {
            rowLayout.setBackgroundColor(ContextCompat.getColor(root.context, rowStyle.backgroundColor))
            warningText.text = rowStyle.confirmMessage
            guestCountTxtWarning.setTextColor(ContextCompat.getColor(root.context, rowStyle.textColor))
            guestCountTxtWarningDescription.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    rowStyle.textColor
                )
            )
            guestCountTxtWarningDescription.text = rowStyle.warningMessage
            guestCountTxtWarningDescription.visibility = rowStyle.textVisibility
        }
    }

    /**
     * Any view type other than the normal one gets the warning layout and holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            viewTypeNormal -> {
                val binding = ReservationPartySizeRowLayoutBinding.inflate(inflater, parent, false)
                PartySizeViewHolder(binding)
            }
            else -> {
                val binding = ReservationPartySizeWarningRowLayoutBinding.inflate(inflater, parent, false)
                PartySizeWarningViewHolder(binding, listener)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = guestsCountList[position]
        val partySize = item.partySize
        // selectedPartySize?.let returns null when nothing is selected and true when the row
        // differs, so comparing with false is true only on a full match. For example, with a
        // selection of 4 and "Standard", a row of 4 and "Bar" gives true, so the row is not
        // selected, and with no selection the result is null, so it is not selected either.
        val isRowSelected = false == selectedPartySize?.let {
            partySize != it ||
                item.tableType != selectedTableType
        }

        // Only these two holder types are created, so no other branch is needed.
        when (holder) {
            is PartySizeViewHolder -> holder.bind(item, isRowSelected)
            is PartySizeWarningViewHolder -> holder.bind(item, isRowSelected)
        }
    }

    override fun getItemCount(): Int {
        return guestsCountList.size
    }

    /**
     * Selection can change any row's look, so the whole list is refreshed.
     */
    fun setSelectedInfo(partySize: Int, tableType: String) {
        selectedPartySize = partySize
        selectedTableType = tableType
        notifyDataSetChanged()
    }

    /**
     * Replaces the stored list with the given one and redraws everything; the adapter does not
     * compute item-level changes.
     */
    fun setData(partySizes: List<ReservationPartySizeItemViewModel>) {
        guestsCountList = partySizes
        notifyDataSetChanged()
    }

    /**
     * Implemented by the owner to handle row taps and to report whether a warning row should show
     * its overbooking state.
     */
    interface ReservationPartySizeClickListener {
        fun onPartySizeSelected(item: ReservationPartySizeItemViewModel)
        fun isSelectedOverbookRow(item: ReservationPartySizeItemViewModel): Boolean
    }
}
