/*
 * Shows shift notes as rows in a RecyclerView, with a compact mode that limits the list to three
 * rows and hides each row's detail views. The adapter owns a copy of the notes and the current
 * mode. Both submitList and the isCompactMode setter redraw the whole list, because the mode
 * changes both the row count and what each row shows. Each bind call first hides the optional
 * views, then shows only those that have content in expanded mode, so recycled rows never keep an
 * earlier row's state.
 */
package com.opentable.rallanix.ui.makereservation.partysize.adapter

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.shift.ShiftNote
import com.opentable.rallanix.databinding.MakeReservationSpecialNoteRowBinding

import kotlin.math.min

class ShiftNoteAdapter  :
    RecyclerView.Adapter<ShiftNoteAdapter.ShiftNoteViewHolder>() {

    /**
     * The adapter owns this list, and submitList copies the caller's notes into it.
     */
    private var shiftNotes: ArrayList<ShiftNote> = arrayListOf()

    /**
     * The default is compact. Changing the mode redraws every row, because getItemCount and bind
     * both read it.
     */
    var isCompactMode = true
        @JvmName("setIsCompactMode")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ShiftNoteViewHolder {
        return ShiftNoteViewHolder(
            MakeReservationSpecialNoteRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    }

    override fun onBindViewHolder(
        holder: ShiftNoteViewHolder,
        position: Int,
    ) {
        // The adapter's current mode is passed in, so each row matches the mode in effect when it
        // is bound.
        holder.bind(shiftNotes[position], isCompactMode)
    }

    override fun getItemCount(): Int {
        // Example: with 5 notes, compact mode shows 3 rows and expanded mode shows 5; with 2
        // notes, both modes show 2.
        return if (isCompactMode) {
            min(3, shiftNotes.size)
        } else {
            shiftNotes.size
        }
    }

    fun submitList(notes: List<ShiftNote>) {
        // Clearing before adding means a repeated call replaces the notes instead of appending to
        // them.
        this.shiftNotes.clear()
        this.shiftNotes.addAll(notes)
        notifyDataSetChanged()
    }

    inner class ShiftNoteViewHolder(private val binding: MakeReservationSpecialNoteRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            shiftNote: ShiftNote,
            isCompactMode: Boolean,
        ) {
            binding.txtNoteTitle.text = shiftNote.title
            binding.noteDivider.visibility = if (isCompactMode) GONE else VISIBLE
            setPaymentLayout(shiftNote, isCompactMode)
            setTextViewContents(binding.txtPartyRange, shiftNote.partySize, isCompactMode)
            setTextViewContents(binding.txtTimeRanges, shiftNote.times, isCompactMode)
            binding.txtNoteDescription.text = shiftNote.body
            // A null body or compact mode hides the description. A blank but non-null body is
            // still shown.
            binding.txtNoteDescription.visibility =
                if (isCompactMode || shiftNote.body == null) GONE else VISIBLE
            // Only experience-type notes can show the taxes-and-fees line, and only in expanded
            // mode when the note has that flag. All other notes always hide it.
            if (shiftNote.type.isExperienceType()) {
                if (isCompactMode) {
                    binding.txtTaxesAndFees.visibility = GONE
                } else {
                    binding.txtTaxesAndFees.visibility = if (shiftNote.hasTaxesAndFees) VISIBLE else GONE
                }
                binding.noteIcon.setImageResource(R.drawable.ic_experiences)
            } else {
                binding.txtTaxesAndFees.visibility = GONE
                binding.noteIcon.setImageResource(R.drawable.ic_shift_notes)
            }
        }

        private fun setPaymentLayout(
            shiftNote: ShiftNote,
            compactMode: Boolean,
        ) {
            // Hiding first keeps a recycled row from showing the previous note's price when this
            // note has no price, a blank price, or compact mode is on.
            binding.priceLayout.visibility = GONE
            shiftNote.price?.let { price ->
                if (price.isNotBlank() && !compactMode) {
                    binding.priceLayout.visibility = VISIBLE
                    binding.txtPayment.text = price
                }
                // Whenever a price is present, the prepaid icon follows prepaidRequired, even for
                // a blank price or in compact mode.
                binding.paymentIcon.visibility = if (shiftNote.prepaidRequired) VISIBLE else GONE
            }
        }

        private fun setTextViewContents(
            textView: TextView,
            content: String?,
            compactMode: Boolean,
        ) {
            // Hiding first clears a recycled view. The view is shown again only for non-blank
            // content in expanded mode.
            textView.visibility = GONE
            if (content.isNullOrBlank() || compactMode) return
            textView.visibility = VISIBLE
            textView.text = content
        }
    }
}
