/*
 * Renders rows of the reservation event list with two holders under one sealed base: a section
 * title showing a date entry's title, and an event row. The event row's bind writes the time and
 * then fills the status, primary, source, secondary and experience parts in turn. Each helper
 * writes only its own views. Every optional part is set to GONE when its data is missing, so a
 * recycled row never shows content left from the item it displayed before.
 */
package com.opentable.rallanix.ui.reservation.guest_history.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.opentable.rallanix.databinding.HistoryItemRowBinding
import com.opentable.rallanix.databinding.HistorySectionTitleBinding
import com.opentable.rallanix.ui.reservation.guest_history.models.ReservationEventItem.ReservationEventDate
import com.opentable.rallanix.ui.reservation.guest_history.models.ReservationEventItem.ReservationEventModel

sealed class ReservationEventItemViewHolder(view:View): RecyclerView.ViewHolder(view){

    class HistorySectionTitleViewHolder(private val binding: HistorySectionTitleBinding): ReservationEventItemViewHolder(binding.root){
            fun bind(event: ReservationEventDate){
                binding.title.text = event.title
            }
    }

    class ResoHistoryViewHolder(private val binding: HistoryItemRowBinding): ReservationEventItemViewHolder(binding.root){

        fun bind(event: ReservationEventModel) {
            binding.time.text = event.time
            setStatusInfo(event)
            setPrimaryInfo(event)
            setSourceInfo(event)
            setSecondaryInfo(event)
            setExperienceOrder(event)
        }

        private fun setStatusInfo(event: ReservationEventModel) {
            // setImageResource returns Unit, so the elvis branch runs only when the icon resource
            // is null. Clearing the drawable then keeps a recycled row from showing the previous
            // item's status icon.
            event.statusIconResource?.let{ binding.statusIcon.setImageResource(it)  }
                ?: binding.statusIcon.setImageDrawable(null)
            binding.status.text = event.statusText
        }

        private fun setSourceInfo(event: ReservationEventModel) {
            // The section appears only when both icon and text are non-null. For example, an icon
            // with a null text hides the whole section rather than showing the icon alone. The
            // primary and secondary sections follow the same rule.
            if (event.sourceIconResource != null && event.sourceText != null) {
                binding.sourceSection.visibility = View.VISIBLE
                binding.sourceIcon.setImageResource(event.sourceIconResource)
                binding.sourceText.text = event.sourceText
            } else {
                binding.sourceSection.visibility = View.GONE
            }
        }

        private fun setPrimaryInfo(event: ReservationEventModel) {
            if (event.primaryInfoIconResource != null && event.primaryInfoText != null) {
                binding.primarySection.visibility = View.VISIBLE
                binding.primaryInfoIcon.setImageResource(event.primaryInfoIconResource)
                binding.primaryInfoText.text = event.primaryInfoText
            } else {
                binding.primarySection.visibility = View.GONE
            }
        }

        private fun setSecondaryInfo(event: ReservationEventModel) {
            if (event.secondaryInfoIconResource != null && event.secondaryInfoText != null) {
                binding.secondarySection.visibility = View.VISIBLE
                binding.secondaryInfoIcon.setImageResource(event.secondaryInfoIconResource)
                binding.secondaryInfoText.text = event.secondaryInfoText
            } else {
                binding.secondarySection.visibility = View.GONE
            }
        }

        private fun setExperienceOrder(event: ReservationEventModel){
            // Section visibility depends only on the name, while the payment status line is hidden
            // separately. A name with a null status shows the section without that line.
            binding.experienceSection.visibility =
                if (event.experienceName.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.experienceTitle.text = event.experienceName ?: ""
            binding.experienceSecurementStatus.text =
                event.experiencePaymentStatus ?: ""

            binding.experienceSecurementStatus.visibility =
                if (event.experiencePaymentStatus.isNullOrEmpty()) View.GONE else
                    View.VISIBLE
        }
    }
}
