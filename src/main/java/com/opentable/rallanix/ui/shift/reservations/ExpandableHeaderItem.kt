/*
 * Renders a collapsible reservation-list section header showing a title and party and diner
 * counts, tied to the Groupie ExpandableGroup that owns it. The group hands itself in through
 * setExpandableGroup. bind then reads the group's expand state to set the accordion arrow's
 * rotation. Each click toggles the group first and then animates the arrow to match the new state.
 */
package com.opentable.rallanix.ui.shift.reservations

import android.animation.ObjectAnimator
import android.widget.ImageView
import androidx.annotation.StringRes
import com.opentable.rallanix.R
import com.opentable.rallanix.databinding.ReservationListSectionHeaderBinding
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * Milliseconds, the unit ObjectAnimator's duration uses.
 */
private const val TOGGLE_ICON_ANIMATION_DURATION = 400L

class ExpandableHeaderItem(
    @StringRes private val sectionTitle: Int,
    private val partyCount: String,
    private val dinnersCount: String
) : Item<GroupieViewHolder>(), ExpandableItem {

    /**
     * Assigned through setExpandableGroup; bind checks isInitialized before reading it for the
     * initial rotation.
     */
    private lateinit var expandableGroup: ExpandableGroup

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        this.expandableGroup = onToggleListener
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val viewBinding = ReservationListSectionHeaderBinding.bind(viewHolder.itemView)

        viewBinding.tvTitle.setText(sectionTitle)
        viewBinding.tvPartiesCount.text = partyCount
        viewBinding.tvDinersCount.text = dinnersCount
        // Views are recycled, so the rotation is set from the current expand state on every
        // bind.
        viewBinding.ivAccordion.rotation =
            if (this::expandableGroup.isInitialized && !expandableGroup.isExpanded) 180f else 0f

        viewBinding.root.setOnClickListener {
            expandableGroup.onToggleExpanded()
            // Runs after the toggle so toggleIcon sees the new state: collapsing rotates the arrow
            // to 180 degrees, expanding returns it to 0.
            toggleIcon(viewBinding.ivAccordion)
        }
    }

    private fun toggleIcon(iconView: ImageView) {
        ObjectAnimator.ofFloat(
            iconView, "rotation",
            if (expandableGroup.isExpanded) 0f else 180f
        ).apply {
            duration = TOGGLE_ICON_ANIMATION_DURATION
            start()
        }
    }

    override fun getLayout(): Int = R.layout.reservation_list_section_header
}
