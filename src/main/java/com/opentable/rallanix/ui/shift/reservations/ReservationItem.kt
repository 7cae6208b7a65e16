/*
 * Binds one reservation row view model onto the reservation list row layout as a Groupie item.
 * bind copies the text fields, picks text appearances and shows or hides each icon from the row's
 * flags. Rows are recycled, so each icon's visibility is set on every bind in both directions.
 * Waitlist rows add a quoted time and an over-time icon. Hub reservations add conflict, problem
 * and table blocks. Tapping a row opens ReservationActivity for that reservation's id.
 */
package com.opentable.rallanix.ui.shift.reservations

import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.opentable.rallanix.R
import com.opentable.rallanix.databinding.ReservationListRowBinding
import com.opentable.rallanix.ui.reservation.ReservationActivity
import com.opentable.rallanix.ui.shift.reservations.models.ReservationRowViewModel
import com.opentable.rallanix.ui.shift.reservations.models.WaitlistReservationRowViewModel
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class ReservationItem(
    private val rowData: ReservationRowViewModel,
    private val sectionPosition: Int
) : Item<GroupieViewHolder>() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val viewBinding = ReservationListRowBinding.bind(viewHolder.itemView)

        viewBinding.tvGuestName.setText(rowData.guestName)
        viewBinding.tvPartySize.setText(rowData.partySize)
        // Highlight wins over counted: a row that is both gets the accent style, and a row that is
        // neither gets the secondary style.
        TextViewCompat.setTextAppearance(
            viewBinding.tvPartySize,
            when {
                rowData.isPartySizeHighlighted -> R.style.GCTextAppearance_Body_Accent
                rowData.isCounted -> R.style.GCTextAppearance_Body
                else -> R.style.GCTextAppearance_Body_Secondary
            }
        )
        viewBinding.tvResoTime.setText(rowData.time)
        viewBinding.tvTableId.setText(rowData.tableIds)

        viewBinding.ivIconSourceWeb.isVisible = rowData.showOTIcon
        viewBinding.ivIconSourceWebOt.isVisible = rowData.showOTIconWithDot

        // Visibility is set even when the resource is null, so a recycled view never keeps an old
        // payment icon showing.
        viewBinding.ivIconPayment.isVisible = rowData.paymentIconRes != null
        rowData.paymentIconRes?.let {
            viewBinding.ivIconPayment.setImageDrawable(
                ContextCompat.getDrawable(viewBinding.root.context, it)
            )
        }

        viewBinding.ivIconGuestRequest.isVisible = rowData.showGuestRequestIcon
        viewBinding.ivIconNote.isVisible = rowData.showNoteIcon
        viewBinding.ivIconSeatingRequests.isVisible = rowData.showSeatingRequestIcon
        // VIP and warning share one icon slot, with VIP taking priority. When neither applies, the
        // slot becomes INVISIBLE rather than GONE, so it keeps its space in the row.
        if (rowData.showVIPIcon) {
            viewBinding.ivIconVip.setImageResource(R.drawable.otkit_ic_vip_fill_yellow_light)
            viewBinding.ivIconVip.isVisible = true
        } else if (rowData.showWarningIcon) {
            viewBinding.ivIconVip.setImageResource(R.drawable.otkit_ic_warning_yellow)
            viewBinding.ivIconVip.isVisible = true
        } else {
            viewBinding.ivIconVip.isInvisible = true
        }

        viewBinding.ivIconDietaryNeeds.isVisible = rowData.showDietaryNeedsIcon
        viewBinding.ivIconSpecialOccasion.isVisible = rowData.showSpecialOccasionIcon
        viewBinding.ivIconBirthday.isVisible = rowData.showBirthdayIcon
        viewBinding.ivIconAnniversary.isVisible = rowData.showAnniversaryIcon
        // A null statusIcon also leaves the view INVISIBLE, holding its place in the layout.
        rowData.statusIcon?.let {
            viewBinding.ivStatusIcon.isVisible = true
            viewBinding.ivStatusIcon.setImageResource(it)
        } ?: kotlin.run { viewBinding.ivStatusIcon.isInvisible = true }
        viewBinding.ivIconVerifiedForEntry.isVisible = rowData.showVerifiedForEntryIcon

        // Any restaurant that is not Connect counts as hub; conflict, problem and table blocks
        // depend on this.
        val isHubReservation = !rowData.reservation.restaurant.isConnect

        viewBinding.ivResoConflict.isVisible = isHubReservation && rowData.showResoConflict
        // An experience error shows the problem icon even for a non-hub reservation.
        viewBinding.ivResoProblem.isVisible = (isHubReservation && rowData.showResoProblem)
            || rowData.showExperienceError

        viewBinding.ivIconTicket.isVisible = rowData.showExperienceIcon

        viewBinding.tableIconBlock.isVisible = isHubReservation
        viewBinding.tableIconBlockDivider.isVisible = isHubReservation
        viewBinding.ivIconExternalEvent.isVisible = rowData.isExternalEvent
        // Hidden when tableIcon is null, so a recycled row drops a previous row's table icon.
        viewBinding.ivTableIcon.isVisible = rowData.tableIcon != null
        rowData.tableIcon?.let { iconRes ->
            viewBinding.ivTableIcon.isVisible = true
            viewBinding.ivTableIcon.setImageResource(iconRes)
        }

        // The smart cast exposes the waitlist-only fields. The time text uses the primary Large
        // style for waitlist rows and the Large secondary style otherwise.
        if (rowData is WaitlistReservationRowViewModel) {
            viewBinding.ivWaitlistTimeIcon.isVisible = true
            viewBinding.tvQuotedTime.isVisible = true
            viewBinding.ivWaitlistTimeIcon.setImageResource(rowData.waitlistOverTimeIcon)
            viewBinding.tvQuotedTime.text = rowData.quotedTime
            TextViewCompat.setTextAppearance(viewBinding.tvResoTime, R.style.GCTextAppearance_Large)
        } else {
            viewBinding.ivWaitlistTimeIcon.isVisible = false
            viewBinding.tvQuotedTime.isVisible = false
            TextViewCompat.setTextAppearance(
                viewBinding.tvResoTime,
                R.style.GCTextAppearance_Large_Secondary
            )
        }

        // Position 0 is the first row of its section and gets no top divider; a row at
        // sectionPosition 2, for example, shows one.
        viewBinding.rowDividerTop.isVisible = sectionPosition != 0

        // The listener captures this row's reservation id, so a rebind replaces it with the new
        // row's id.
        viewBinding.root.setOnClickListener {
            ReservationActivity.startFromResoId(viewBinding.root.context, rowData.reservation.id)
        }
    }

    override fun getLayout(): Int = R.layout.reservation_list_row
}
