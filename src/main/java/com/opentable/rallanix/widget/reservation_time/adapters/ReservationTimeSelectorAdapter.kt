/*
 * Shows a list of schedule sections as one flat RecyclerView list. Each section takes
 * itemsInSection positions: its first position is drawn as a title row and the rest as time-slot
 * rows. Callers push state through setData and setSelectedRow, and both redraw every row;
 * setPartySize only stores the value. Item rows read the shared selected experience, dining area
 * and party size while binding, ask the listener whether the row is an overbook row, and send
 * clicks back through the listener.
 */
package com.opentable.rallanix.widget.reservation_time.adapters

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.diningareas.ReservationDiningArea
import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.reservation_time.ScheduleSection
import com.opentable.rallanix.data.model.reservation_time.ScheduleSectionItem
import com.opentable.rallanix.databinding.MakeReservationTimeItemRowLayoutBinding
import com.opentable.rallanix.databinding.MakeReservationTimeTitleRowLayoutBinding
import com.opentable.rallanix.lib.xp_config.ExperimentConfig
import com.opentable.rallanix.ui.availability.PartyPacingCalculator
import com.opentable.rallanix.utils.ResourceHelper
import com.opentable.rallanix.widget.reservation_time.getTimeSelectorRowStyleElements
import com.opentable.rallanix.widget.reservation_time.hasExperience

@Suppress("KotlinConstantConditions")
class ReservationTimeSelectorAdapter(
    val listener: ReservationTimeSelectorClickListener,
    var resourceHelper: ResourceHelper,
    val experimentConfig: ExperimentConfig,
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Callback contract: onTimeSelected gets the experience and dining area held by the adapter
     * when the click happens, and isSelectedOverbookRow is asked again on every item bind to
     * decide whether the row collapses into its confirm message.
     */
    interface ReservationTimeSelectorClickListener {
        fun onTimeSelected(
            item: ScheduleSectionItem,
            selectedExperience: Experience?,
            selectedDiningArea: ReservationDiningArea?
        )
        fun isSelectedOverbookRow(item: ScheduleSectionItem): Boolean
    }

    /**
     * View type codes from getItemViewType; onCreateViewHolder inflates a title row only for
     * titleType, and any other value gets an item row.
     */
    private val titleType = 0
    private val itemType = 1

    private var selectedExperience: Experience? = null
    private var selectedDiningArea: ReservationDiningArea? = null
    private var selectedRow: ScheduleSectionItem? = null
    private var sections = emptyList<ScheduleSection>()
    /**
     * Stays -1 until setPartySize is called and is passed as is to PartyPacingCalculator.
     */
    private var partySize = -1

    /**
     * Replaces the sections and the selections together and rebinds all rows; selectedRow is left
     * as it was, even if it is no longer in the new data.
     */
    fun setData(
        data: List<ScheduleSection>,
        selectedExperience: Experience?,
        selectedDiningArea: ReservationDiningArea?,
    ) {
        sections = data
        this.selectedExperience = selectedExperience
        this.selectedDiningArea = selectedDiningArea

        notifyDataSetChanged()
    }

    fun setSelectedRow(selectedRow: ScheduleSectionItem?) {
        this.selectedRow = selectedRow
        notifyDataSetChanged()
    }

    fun setPartySize(newPartySize: Int) {
        // No notify here, so visible rows keep their old pacing text until they are rebound, for
        // example by the next setData or setSelectedRow.
        this.partySize = newPartySize
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == titleType) {
            TitleViewHolder(
                MakeReservationTimeTitleRowLayoutBinding.inflate(inflater, parent, false)
            )
        } else {
            TimeSlotItemViewHolder(
                MakeReservationTimeItemRowLayoutBinding.inflate(inflater, parent, false)
            )
        }
    }

    /**
     * Finds the section by subtracting each section's size from the position. With sizes 3 and 4,
     * position 4 becomes 4, then 1 in the second section, so itemAt(1) is bound, while position 3
     * becomes 0 there and is bound as a title. The casts only hold because getItemViewType does
     * the same walk.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var offset = position

        for (section in sections) {
            if (offset < section.itemsInSection) {
                if (offset == 0) {
                    (holder as TitleViewHolder).bind(section, selectedExperience)
                    return
                }

                (holder as TimeSlotItemViewHolder).bind(
                    item = section.itemAt(offset),
                    isSelectedRow = section.itemAt(offset) == selectedRow
                )
                return
            }

            offset -= section.itemsInSection
        }
    }

    override fun getItemViewType(position: Int): Int {
        var offset = position
        for (section in sections) {
            if (offset < section.itemsInSection) {
                if (offset == 0) {
                    return titleType
                }

                return itemType
            }

            offset -= section.itemsInSection
        }

        // A position beyond the sum of all section sizes has no row, so it fails here instead of
        // returning a type.
        throw ArrayIndexOutOfBoundsException(position)
    }

    override fun getItemCount(): Int {
        // Sum of all section sizes; an empty section list gives 0 rows.
        return sections.fold(0, { result, section -> result + section.itemsInSection })
    }

    inner class TimeSlotItemViewHolder(
        private val binding: MakeReservationTimeItemRowLayoutBinding
    ) : ViewHolder(binding.root) {
        fun bind(item: ScheduleSectionItem, isSelectedRow: Boolean) {
            binding.root.setOnClickListener {
                listener.onTimeSelected(item, selectedExperience, selectedDiningArea)
            }

            // A row collapses when it is an overbook row but not the selected one: the seat,
            // party, price, time and warning views hide, and warningText shows the confirm message
            // instead.
            val selectedOverbookRow = listener.isSelectedOverbookRow(item)
            handleVisibility(!selectedOverbookRow || isSelectedRow)
            binding.parties.visibility =
                if (selectedOverbookRow && !isSelectedRow) View.GONE else View.VISIBLE
            binding.warningText.visibility =
                if (selectedOverbookRow && !isSelectedRow) View.VISIBLE else View.GONE

            val timeSelectorRowStyleElements = item.getTimeSelectorRowStyleElements(
                resourceHelper,
                isSelectedRow,
                selectedOverbookRow,
                selectedExperience,
                selectedDiningArea,
                experimentConfig,
            )
            binding.rowLayout.setBackgroundColor(
                ContextCompat.getColor(binding.root.context, timeSelectorRowStyleElements.backgroundColor)
            )

            binding.tvWarning.text = timeSelectorRowStyleElements.warningMessage
            // Overrides the visibility that handleVisibility set: the warning also hides when the
            // style gives no message.
            binding.tvWarning.visibility =
                if ((selectedOverbookRow && !isSelectedRow) || timeSelectorRowStyleElements.warningMessage.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            binding.tvWarning.setTextColor(
                ContextCompat.getColor(itemView.context, timeSelectorRowStyleElements.textColor)
            )
            binding.time.setTextColor(
                ContextCompat.getColor(binding.root.context, timeSelectorRowStyleElements.textColor)
            )
            binding.specialAccessIcon.visibility =
                if (timeSelectorRowStyleElements.showAccessRulesIcon) View.VISIBLE else View.GONE

            // This early return leaves time, seats, parties and price holding whatever a recycled
            // holder last showed, but all of them are hidden at this point.
            if (selectedOverbookRow && !isSelectedRow) {
                binding.warningText.text = timeSelectorRowStyleElements.confirmMessage
                return
            }

            binding.time.text = item.timeString
            displaySeats(item)
            displayPartyPacing(item)
            setExperiencePrice(item)
        }

        private fun displaySeats(item: ScheduleSectionItem) {
            // With 12 reserved and 30 available the text is "12 / 30", and the span below colours
            // only the first 2 characters, orange when the slot is overpaced.
            val seatsText = item.reservedSeats.toString() +
                    " / " +
                    item.availableSeats
            val seatsSpannable = SpannableString(seatsText)
            val reservedSeatsColorSpan = ForegroundColorSpan(
                ContextCompat.getColor(
                    binding.root.context,
                    if (item.hasOverpacing) R.color.orange else R.color.textColorSecondary
                )
            )

            seatsSpannable.setSpan(
                reservedSeatsColorSpan,
                0,
                item.reservedSeats.toString().length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            binding.seats.setText(seatsSpannable, TextView.BufferType.SPANNABLE)
        }

        private fun displayPartyPacing(item: ScheduleSectionItem) {
            val pacingCalc = PartyPacingCalculator
                .calculate(partySize, item.partyPacingCounts, item.partyPacingLimits)

            binding.parties.text = pacingCalc.partySizeMixPacingDisplayValue
        }

        /**
         * Runs after handleVisibility, so this decides whether the price is finally shown: an
         * experience price first, then a ticket price, otherwise the view is hidden.
         */
        private fun setExperiencePrice(item: ScheduleSectionItem) {
            if (item.hasExperience()) {
                binding.ticketPrice.visibility = View.VISIBLE
                // Uses the price of the entry matching the selected experience id; if none
                // matches, the text is set to null and the TextView shows nothing.
                binding.ticketPrice.text = item.availabilityForExperiences
                    .firstOrNull { it.experienceId == selectedExperience?.experienceId}?.price
            } else if (item.hasTicket) {
                binding.ticketPrice.visibility = View.VISIBLE
                binding.ticketPrice.text = item.ticketPrice
            } else {
                binding.ticketPrice.visibility = View.GONE
            }
        }

        /**
         * Toggles five views together; bind then overrides parties and tvWarning with their own
         * conditions.
         */
        private fun handleVisibility(visibility: Boolean) {
            binding.seats.visibility = if (visibility) View.VISIBLE else View.GONE
            binding.parties.visibility = if (visibility) View.VISIBLE else View.GONE
            binding.ticketPrice.visibility = if (visibility) View.VISIBLE else View.GONE
            binding.time.visibility = if (visibility) View.VISIBLE else View.GONE
            binding.tvWarning.visibility = if (visibility) View.VISIBLE else View.GONE
        }
    }

    inner class TitleViewHolder(
        private val binding: MakeReservationTimeTitleRowLayoutBinding
    ) : ViewHolder(binding.root) {
        fun bind(section: ScheduleSection, selectedExperience: Experience?) {
            binding.title.text = section.name

            val shouldDisplayExperienceIcon = shouldDisplayExperienceIcon(section, selectedExperience)
            binding.ticketIcon.visibility = if (shouldDisplayExperienceIcon) View.VISIBLE else View.GONE
        }
    }

    /**
     * && binds before ||. An experience icon needs a non-null, non-zero experience id plus an
     * experience item, but any ticket item is enough alone. So an id of 0 with a ticket item still
     * returns true.
     */
    fun shouldDisplayExperienceIcon(section: ScheduleSection, selectedExperience: Experience?): Boolean {
        val isSelectedExperience = selectedExperience?.experienceId?.let { it != 0L } ?: false

        return section.items.any { it.hasExperience() } && isSelectedExperience
                || section.items.any { it.hasTicket }
    }
}
