/*
 * Lets the user pick a party size and a reservation slot. onCreateView finds the listener (parent
 * fragment first, then activity), passes the Parcelable arguments and that listener to
 * PartySizeViewModel and subscribes to its LiveData. onViewCreated then builds the list, the
 * party-size input and the touch handling. Taps end up in the ViewModel, and changes it reports
 * start ConfirmReservationActivity, whose result comes back through reservationLauncher.
 */
package com.opentable.guestcenter.features.reservation_details.party_size.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.opentable.guestcenter.R
import com.opentable.guestcenter.databinding.PartySizeFragmentBinding
import com.opentable.guestcenter.features.reservation_details.party_size.ui.listener.ReservationPartySizeFragmentListener
import common.Navigator
import dagger.hilt.android.AndroidEntryPoint
import experiment.ExperimentConfig
import input.PartySizeInputFilter
import list.ReservationListAdapter
import model.CustomPartySize
import model.MultipleTableTypes
import model.PartySizeData
import model.PartySizeSelection
import model.ReservationChanged
import model.ReservationSelected
import model.ReservationsFiltered
import model.TableTypeState
import resources.ResourceHelper
import javax.inject.Inject

@AndroidEntryPoint
class PartySizeFragment : BaseFragment<PartySizeFragmentBinding>() {

    companion object {
        private const val RESERVATION_PARTY_SIZE = "reservation_party_size"
    }

    val viewModel by viewModels<PartySizeViewModel>()

    @Inject
    lateinit var resourceHelper: ResourceHelper

    @Inject
    lateinit var experimentConfig: ExperimentConfig

    private lateinit var listener: ReservationPartySizeFragmentListener

    @Inject
    lateinit var navigator: Navigator

    /**
     * Launchers are created as property initializers because registerForActivityResult must be
     * called before the fragment reaches CREATED. Only OPTION_SELECTED results are read; a missing
     * intent or a missing extra gives -1, which matches neither branch, so nothing is shown.
     */
    private val tableTypeLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == ViewTableTypeActivity.OPTION_SELECTED) {
            when (result.data?.getIntExtra(
                ViewTableTypeActivity.SELECTED_OPTION,
                -1
            )) {
                ViewTableTypeActivity.HOST_STAND ->
                    Toast.makeText(requireContext(), "Host Stand", Toast.LENGTH_SHORT)
                        .show()
                ViewTableTypeActivity.DINING_ROOM ->
                    Toast.makeText(
                        requireContext(),
                        "Dinning Room",
                        Toast.LENGTH_SHORT
                    ).show()
            }
        }
    }

    /**
     * RESULT_OK re-runs refreshState so the list and selections are published again;
     * RESERVATION_UNAVAILABLE only shows a toast, and any other code is ignored.
     */
    private val reservationLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> viewModel.refreshState()
            ConfirmReservationActivity.RESERVATION_UNAVAILABLE ->
                Toast.makeText(
                    requireContext(),
                    getWebString(R.string.error_reservation_unavailable),
                    Toast.LENGTH_SHORT
                ).show()
        }
    }

    private lateinit var listAdapter: ReservationListAdapter

    /**
     * One filter instance lives for the fragment's lifetime, so later range updates apply to the
     * field without reinstalling it.
     */
    private val inputFilter = PartySizeInputFilter()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PartySizeFragmentBinding {
        return PartySizeFragmentBinding.inflate(inflater, container, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val parent = parentFragment
        // If the parent fragment does not implement the listener, the activity must; otherwise the
        // cast throws ClassCastException.
        listener = if (parent is ReservationPartySizeFragmentListener) {
            parent
        } else {
            requireActivity() as ReservationPartySizeFragmentListener
        }

        // With no arguments or no PartySizeData under the key, setPartySizeArgs is never called
        // and the ViewModel publishes nothing.
        arguments?.let {
            BundleCompat.getParcelable(it, RESERVATION_PARTY_SIZE, PartySizeData::class.java)
        }?.let { args ->
            viewModel.setPartySizeArgs(
                args,
                listener
            )
        }

        // Observers are registered here, before listAdapter exists, which works because
        // viewLifecycleOwner only delivers values once STARTED, after onViewCreated has run.
        viewModel.partySizeRangeLiveData.observe(viewLifecycleOwner, ::handlePartySizeRange)
        viewModel.tableTypesLiveData.observe(viewLifecycleOwner, ::handleTableTypes)
        viewModel.overbookLiveData.observe(viewLifecycleOwner, ::handleOverbook)
        // The same range stream feeds both the input filter and the hint, e.g. range 1..500 sets
        // the filter to 1..500 and the hint to "500".
        viewModel.partySizeRangeLiveData.observe(viewLifecycleOwner, ::handlePartySizeHint)
        viewModel.reservationsLiveData.observe(viewLifecycleOwner, ::handleReservations)
        viewModel.walkInLiveData.observe(viewLifecycleOwner, ::handleWalkIn)
        viewModel.errorLiveData.observe(viewLifecycleOwner, ::handleError)
        viewModel.selectedReservationLiveData.observe(viewLifecycleOwner, ::handleJumpDialog)
        viewModel.reservationChangedLiveData.observe(viewLifecycleOwner, ::handleReservationChanged)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listAdapter = ReservationListAdapter(
            experimentConfig, this, resourceHelper
        )

        binding.reservations.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
            adapter = listAdapter
            isNestedScrollingEnabled = false
        }

        binding.enterPartySize.run {
            // Returning true for Done consumes that action, so the default Done handling does not
            // run; other actions fall through.
            setOnEditorActionListener { _, actionId, _ ->
                actionId == EditorInfo.IME_ACTION_DONE
            }
            // plus appends to the existing filters instead of replacing them.
            filters = filters.plus(inputFilter)
        }

        binding.scrollView.setOnTouchListener { _, event ->
            when (event.action) {
                // A touch-down anywhere in the scroll view hides the keyboard for whichever view
                // has focus; the result of performClick on the root view decides whether the down
                // event is consumed, and all other actions return false so scrolling still works.
                MotionEvent.ACTION_DOWN -> {
                    requireActivity().currentFocus?.let {
                        val keyboard: InputMethodManager =
                            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                        keyboard.hideSoftInputFromWindow(it.windowToken, 0)
                    }
                    view.performClick()
                }
                else -> false
            }
        }

        // Tapping the overbook panel dismisses it and brings back the party-size field.
        binding.overbookContainer.setOnClickListener {
            setEmptyStateVisible(false)
        }
    }

    /**
     * The overbook panel and the party-size field are mutually exclusive: true shows the panel and
     * hides the field, false does the reverse.
     */
    fun setEmptyStateVisible(emptyStateVisible: Boolean) {
        binding.overbookContainer.visibility = if (emptyStateVisible) View.VISIBLE else View.GONE
        binding.enterPartySize.visibility = if (!emptyStateVisible) View.VISIBLE else View.GONE
    }

    private fun handlePartySizeRange(range: IntRange) {
        inputFilter.range = range
    }

    private fun handlePartySizeHint(range: IntRange) {
        binding.enterPartySize.hint = range.last.toString()
    }

    private fun handleTableTypes(state: TableTypeState) {
        binding.tableTypeSelector.visibility =
            if (state is MultipleTableTypes) View.VISIBLE else View.GONE
    }

    private fun handleOverbook(unit: Unit) {
        setEmptyStateVisible(true)
    }

    /**
     * ReservationsFiltered replaces the list contents; any other value, such as
     * ReservationListRefresh after a tap, redraws the current rows in place.
     */
    private fun handleReservations(state: Any) {
        if (state is ReservationsFiltered) {
            listAdapter.submitList(state.reservations)
        } else {
            listAdapter.notifyDataSetChanged()
        }
    }

    private fun handleWalkIn(walkIn: Boolean) {
        binding.partyPacingHeader.visibility = if (walkIn) View.GONE else View.VISIBLE
    }

    /**
     * Only a custom size is written into the text field, e.g. CustomPartySize("40") puts "40"
     * there; PresetPartySize is ignored here.
     */
    private fun handleError(selection: PartySizeSelection) {
        if (selection is CustomPartySize) {
            binding.enterPartySize.setText(selection.partySize)
        }
    }

    private fun handleJumpDialog(event: ReservationSelected) {
        binding.enterPartySize.clearFocus()
    }

    /**
     * The launch result is handled by reservationLauncher above.
     */
    private fun handleReservationChanged(event: ReservationChanged) {
        reservationLauncher.launch(Intent(requireContext(), ConfirmReservationActivity::class.java))
    }
}
