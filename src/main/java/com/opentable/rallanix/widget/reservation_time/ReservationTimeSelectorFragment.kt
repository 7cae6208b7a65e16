/*
 * Shows a reservation time picker: a list of schedule sections plus optional table type,
 * experience and dining area spinners. The presenter drives the screen through the
 * ReservationTimeSelectorView methods. Spinner picks, row taps and passcode results all go back to
 * the presenter as positions or items. onCreate builds the list adapter, onCreateView inflates the
 * binding and attaches adapters, and init then hands the model to the presenter. After each
 * resetScrolling, only the next showSections scrolls the list.
 */
package com.opentable.rallanix.widget.reservation_time

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.diningareas.DiningArea
import com.opentable.rallanix.data.model.diningareas.ReservationDiningArea
import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.reservation_time.ScheduleSection
import com.opentable.rallanix.data.model.reservation_time.ScheduleSectionItem
import com.opentable.rallanix.databinding.ReservationTimeSelectionBinding
import com.opentable.rallanix.lib.xp_config.ExperimentConfig
import com.opentable.rallanix.otkit.show
import com.opentable.rallanix.ui.ExperienceUtils
import com.opentable.rallanix.ui.MVPBase.MVPFragment
import com.opentable.rallanix.ui.makereservation.time.MakeReservationTimeFragment
import com.opentable.rallanix.ui.passcode.EnterPasscodeActivity
import com.opentable.rallanix.utils.ResourceHelper
import com.opentable.rallanix.widget.reservation_time.adapters.DiningAreasSpinnerAdapter
import com.opentable.rallanix.widget.reservation_time.adapters.ExperienceSpinnerAdapterUtils
import com.opentable.rallanix.widget.reservation_time.adapters.ExperiencesSpinnerAdapter
import com.opentable.rallanix.widget.reservation_time.adapters.ReservationTimeSelectorAdapter
import com.opentable.rallanix.widget.reservation_time.adapters.TableTypeSpinnerAdapter
import com.opentable.rallanix.widget.reservation_time.models.ReservationTimeModel
import javax.inject.Inject

/**
 * Also acts as the list adapter's click listener, so row taps and overbook checks reach the
 * presenter through this fragment.
 */
class ReservationTimeSelectorFragment : MVPFragment<ReservationTimeSelectorPresenter>(), ReservationTimeSelectorView,
    ReservationTimeSelectorAdapter.ReservationTimeSelectorClickListener {
    /**
     * Stays 0 until init runs. It is pushed into the list adapter and read whenever an experience
     * spinner adapter is built.
     */
    var currentPartySize = 0
    /**
     * Shows the spinner and swaps data into the adapter made in onCreateView. The listener is
     * replaced on each call and sends only the position, so the presenter must map it back to its
     * own dining area list.
     */
    override fun showDiningAreaSelector(diningAreas: List<DiningArea>) {
        toggleDiningAreaSelectorVisibility(true)
        diningAreasAdapter.setData(diningAreas)
        binding.spinnerDiningAreas.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.onDiningAreaSelected(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    @Inject
    lateinit var resourceHelper: ResourceHelper

    @Inject
    lateinit var experienceUtils: ExperienceUtils

    @Inject
    lateinit var experimentConfig: ExperimentConfig
    /**
     * Built once per view in onCreateView, so showDiningAreaSelector only refills it and does not
     * build a new adapter.
     */
    private lateinit var diningAreasAdapter: DiningAreasSpinnerAdapter
    /**
     * Built in onCreate, so it outlives any one view. onDestroyView detaches it from the
     * RecyclerView.
     */
    lateinit var listAdapter: ReservationTimeSelectorAdapter

    /**
     * Non-null only between onCreateView and onDestroyView. Reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: ReservationTimeSelectionBinding? = null
    private val binding get() = _binding!!

    /**
     * Lets showSections scroll only once per resetScrolling, so later refreshes such as a spinner
     * change don't jump the list back to the selected row.
     */
    var shouldScroll: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the adapter is built, since the adapter takes the injected
        // resourceHelper and experimentConfig.
        activityComponent.inject(this)
        listAdapter = ReservationTimeSelectorAdapter(this, resourceHelper, experimentConfig)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Not attached to the container; the fragment returns the root and the host attaches it.
        _binding = ReservationTimeSelectionBinding.inflate(layoutInflater, container, false)
        initRecyclerView()
        initDiningAreasRecyclerView()
        return binding.root
    }

    private fun initDiningAreasRecyclerView() {
        diningAreasAdapter = getDiningAreaSelectorAdapter()
        binding.spinnerDiningAreas.adapter = diningAreasAdapter
    }

    /**
     * Stores the party size and hands it to the list adapter before the presenter starts, so any
     * view call the presenter makes from init already sees the right size. The listener is passed
     * to the presenter, not to this fragment.
     */
    fun init(data: ReservationTimeModel, timeSelectedListener: (ScheduleSectionItem, Experience?, ReservationDiningArea?) -> Unit) {
        currentPartySize = data.partySize
        listAdapter.setPartySize(currentPartySize)
        presenter.init(data, timeSelectedListener)
    }

    override fun displayDepositPolicyWarning() {
        binding.layoutWarning.show(R.string.deposit_policy_warning)
    }

    override fun showSections(
        selectedTableIdx: Int,
        selectedExperienceIdx: Int,
        selectedRowIdx: Int,
        sections: List<ScheduleSection>,
        selectedItem: ScheduleSectionItem?,
        selectedExperience: Experience?,
        selectedDiningArea: ReservationDiningArea?
    ) {
        // An empty sections list hides the time slots and shows the no-shifts message; a non-empty
        // list does the opposite.
        toggleTimeSlotsRecyclerViewVisibility(sections.isNotEmpty())
        toggleNoShiftsAvailableMessageVisibility(sections.isEmpty())
        listAdapter.setData(sections, selectedExperience, selectedDiningArea)
        // Set after setData so the selection is applied to the new rows.
        listAdapter.setSelectedRow(selectedItem)
        binding.spinnerTableTypes.setSelection(selectedTableIdx)
        // The experience index goes through the presenter instead of being used directly, so
        // spinner positions can differ from the presenter's own index.
        binding.spinnerExperiences.setSelection(presenter.getExperienceSelection(selectedExperienceIdx))
        // Runs last, after the adapter holds the new rows, so selectedRowIdx points at a row that
        // exists.
        scrollToSelectedPosition(selectedRowIdx)
    }

    /**
     * Builds a new adapter on each call from the labels the presenter maps out of the raw table
     * type strings.
     */
    override fun showTableTypes(tableTypes: List<String>) {
        binding.spinnerTableTypes.visibility = View.VISIBLE
        val context = binding.root.context
        val mappedTableTypes = presenter.mapTableTypes(tableTypes, resourceHelper)
        val adapter = TableTypeSpinnerAdapter(context, R.layout.reservation_table_type_spinner_item, mappedTableTypes)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerTableTypes.adapter = adapter
        binding.spinnerTableTypes.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.onTableTypeSelected(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    /**
     * Uses currentPartySize as it is now, so calling this before init builds the adapter with a
     * party size of 0.
     */
    override fun showExperienceSelector(experiences: List<Experience>) {
        binding.spinnerExperiences.visibility = View.VISIBLE
        val context = binding.root.context
        val experienceSpinnerAdapterUtils = ExperienceSpinnerAdapterUtils(resourceHelper, experienceUtils, currentPartySize)

        val adapter = ExperiencesSpinnerAdapter(
            context,
            R.layout.reservation_table_type_spinner_item,
            experiences,
            currentPartySize,
            resourceHelper,
            experienceSpinnerAdapterUtils
        )
        adapter.setDropDownViewResource(R.layout.reservation_experience_spinner_item)
        binding.spinnerExperiences.adapter = adapter
        binding.spinnerExperiences.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.onExperienceSelected(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    /**
     * Needs the inflated binding for its context, so it can only run from onCreateView onward.
     */
    private fun getDiningAreaSelectorAdapter(): DiningAreasSpinnerAdapter {
        val context = binding.root.context
        val adapter = DiningAreasSpinnerAdapter(context, R.layout.reservation_table_type_spinner_item, resourceHelper)
        adapter.setDropDownViewResource(R.layout.reservation_dining_area_spinner_item)
        return adapter
    }

    private fun toggleDiningAreaSelectorVisibility(isVisible: Boolean) {
        binding.spinnerDiningAreas.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun toggleTimeSlotsRecyclerViewVisibility(isVisible: Boolean) {
        binding.timeSlotsRecyclerView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun toggleNoShiftsAvailableMessageVisibility(isVisible: Boolean) {
        binding.noShiftsAvailableMessage.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun hideTableTypes() {
        binding.spinnerTableTypes.visibility = View.GONE
    }

    override fun hideExperienceSelector() {
        binding.spinnerExperiences.visibility = View.GONE
    }

    override fun hideDiningAreaSelector() {
        binding.spinnerDiningAreas.visibility = View.GONE
    }

    /**
     * Does nothing when the fragment is detached (no context). The result comes back to
     * onActivityResult under the same request code.
     */
    override fun showEnterPassCodeView(featureType: String) {
        context?.let {
            val intent = Intent(it, EnterPasscodeActivity::class.java)
            intent.putExtra("FeatureKeyExtra", featureType)
            startActivityForResult(intent, MakeReservationTimeFragment.REQUEST_CODE_PASSCODE)
        }
    }

    private fun initRecyclerView() {
        binding.timeSlotsRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        binding.timeSlotsRecyclerView.addItemDecoration(dividerItemDecoration)
        binding.timeSlotsRecyclerView.adapter = listAdapter
    }

    /**
     * An offset of 5 px puts the row just below the list top. For example, selectedRowIdx 12 moves
     * row 12 there, then shouldScroll turns false, so the next showSections keeps the user's
     * scroll position.
     */
    private fun scrollToSelectedPosition(position: Int) {
        if (shouldScroll) {
            (binding.timeSlotsRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 5)
            shouldScroll = false
        }
    }

    override fun resetScrolling() {
        shouldScroll = true
    }

    /**
     * Position 0 is the first entry in the dining area adapter.
     */
    override fun clearDiningAreaSelection() {
        binding.spinnerDiningAreas.setSelection(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // listAdapter outlives the view, so it is detached here. This must happen before _binding
        // is cleared, because binding throws after that.
        binding.timeSlotsRecyclerView.adapter = null
        _binding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == MakeReservationTimeFragment.REQUEST_CODE_PASSCODE) {
            // Only RESULT_CODE_ENTERED counts as success. A cancel or any other code reports
            // false.
            presenter.onPasscodeEntered(resultCode == EnterPasscodeActivity.RESULT_CODE_ENTERED)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Called by listAdapter when a row is tapped; the presenter decides what happens next.
     */
    override fun onTimeSelected(item: ScheduleSectionItem, selectedExperience: Experience?, selectedDiningArea: ReservationDiningArea?) {
        presenter.onTimeSelected(item, selectedExperience, selectedDiningArea)
    }

    /**
     * The adapter asks the presenter for each row, so the presenter keeps the overbook selection
     * state.
     */
    override fun isSelectedOverbookRow(item: ScheduleSectionItem) = presenter.isSelectedOverbookRow(item)

}
