/*
 * Shows the party-size step of making a reservation: a child party-size picker plus a shift-notes
 * list that can switch between a compact and an expanded mode. The picker reports a choice through
 * onPartySizeSelected, which goes to the presenter. The presenter calls back through
 * showPartySizeData, showShiftNotes and hideShiftNotes. The binding and the listeners that depend
 * on it exist only between onCreateView and onDestroyView, while the child picker is created once
 * in onCreate.
 */
package com.opentable.rallanix.ui.makereservation.partysize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.shift.ShiftNote
import com.opentable.rallanix.databinding.FragmentMakeReservationPartySizeBinding
import com.opentable.rallanix.ui.MVPBase.MVPFragment
import com.opentable.rallanix.ui.makereservation.partysize.adapter.ShiftNoteAdapter
import com.opentable.rallanix.widget.reservation_party_size.ReservationPartySizeFragment
import com.opentable.rallanix.widget.reservation_party_size.models.ReservationPartySizeModel
import org.threeten.bp.Duration

/**
 * Percentage of the parent's height used as the notes panel's maximum height; for example, a 1000
 * px parent gives 750 px.
 */
private const val SHIFT_NOTES_PERCENTAGE = 75

class MakeReservationPartySizeFragment : MVPFragment<MakeReservationPartySizePresenter>(),
    MakeReservationPartySizeView, ReservationPartySizeFragment.ReservationPartySizeFragmentListener {
    private val shiftNoteAdapter = ShiftNoteAdapter()
    private var _binding: FragmentMakeReservationPartySizeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so view calls from the presenter
     * must arrive while the view exists.
     */
    private val binding get() = _binding!!

    private var reservationPartySizeFragment: ReservationPartySizeFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
        renderPartySizeView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentMakeReservationPartySizeBinding.inflate(inflater, container, false)

        setupShiftRecyclerView()
        setListeners()

        return binding.root
    }

    private fun setupShiftRecyclerView() {
        binding.rvShiftNotes.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvShiftNotes.adapter = shiftNoteAdapter
    }

    private fun setListeners() {
        binding.btnCollapseShiftNote.setOnClickListener {
            // Flips the current mode, so a compact list expands and an expanded list collapses.
            setShiftNodeMode(!shiftNoteAdapter.isCompactMode)
        }
        binding.grayLayer.setOnClickListener {
            // Tapping the dimmed layer behind the expanded list always returns it to compact mode.
            setShiftNodeMode(true)
        }
    }

    private fun renderPartySizeView() {
        // Guards against adding a second picker if this runs again on the same instance.
        if (reservationPartySizeFragment == null) {
            reservationPartySizeFragment = ReservationPartySizeFragment()

            childFragmentManager.beginTransaction()
                .replace(R.id.party_size_container, reservationPartySizeFragment!!)
                .commit()
        }
    }

    override fun onPartySizeSelected(partySize: Int, tableType: String, turnTime: Duration?) {
        presenter.onPartySizeSelected(partySize)
    }

    override fun showPartySizeData(viewModel: ReservationPartySizeModel) {
        // Does nothing if the picker has not been created yet.
        reservationPartySizeFragment?.init(viewModel)
    }

    override fun showShiftNotes(shiftNotes: List<ShiftNote>) {
        binding.shiftNoteLayout.visibility = View.VISIBLE
        shiftNoteAdapter.submitList(shiftNotes)

        // Notes beyond the first three are summarised as "more notes"
        if (shiftNotes.size > 3) {
            // With 5 notes, moreNotes is 2, and that number picks the plural form and fills the
            // format.
            val moreNotes = shiftNotes.size - 3

            binding.txtMoreNotes.text =
                resources.getQuantityString(R.plurals.more_notes_format, moreNotes, moreNotes)
        } else {
            // Clears text left over from an earlier, longer list.
            binding.txtMoreNotes.text = ""
        }
    }

    override fun hideShiftNotes() {
        binding.shiftNoteLayout.visibility = View.GONE
    }

    private fun setShiftNodeMode(isCompactMode: Boolean) {
        shiftNoteAdapter.isCompactMode = isCompactMode

        binding.grayLayer.isVisible = !isCompactMode

        // Multiplies before dividing so integer math keeps precision: 1000 * 75 / 100 = 750. If
        // the parent has not been laid out, its height is 0 and so is the cap.
        binding.shiftNoteLayout.maxHeight = binding.parentLayout.height * SHIFT_NOTES_PERCENTAGE / 100

        binding.shiftNoteLayout.layoutParams = binding.shiftNoteLayout.layoutParams.apply {
            // Compact mode wraps its content, and expanded mode assigns height 0. Reassigning
            // layoutParams makes the panel request a new layout.
            height = if (isCompactMode) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        }

        binding.btnCollapseShiftNote.setImageResource(
            if (isCompactMode) R.drawable.otkit_ic_up_white else R.drawable.otkit_ic_down_white
        )

        // isInvisible keeps the line's space reserved, so the expanded list hides the summary
        // without shifting the layout.
        binding.txtMoreNotes.isInvisible = !isCompactMode
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the fragment does not hold them after its view is gone.
        _binding = null
    }
}
