/*
 * Shows a party size picker made of a list of sizes, a custom guest count field, an optional table
 * type spinner and an overbook row. Row taps, Done or Enter in the custom field, spinner picks,
 * overbook clicks and passcode results all go to the presenter, which updates the screen through
 * the ReservationPartySizeView methods. The listener is found in onCreateView, so init, which
 * hands it to the presenter, must run after that. The binding exists only from onCreateView to
 * onDestroyView.
 */
package com.opentable.rallanix.widget.reservation_party_size

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import com.opentable.rallanix.R
import com.opentable.rallanix.databinding.FragmentReservationPartySizeBinding
import com.opentable.rallanix.otkit.show
import com.opentable.rallanix.ui.MVPBase.MVPFragment
import com.opentable.rallanix.ui.passcode.EnterPasscodeActivity
import com.opentable.rallanix.utils.KeyboardUtils
import com.opentable.rallanix.utils.RangeInputFilter
import com.opentable.rallanix.utils.ResourceHelper
import com.opentable.rallanix.widget.reservation_party_size.adapters.ReservationPartySizeAdapter
import com.opentable.rallanix.widget.reservation_party_size.models.ReservationPartySizeItemViewModel
import com.opentable.rallanix.widget.reservation_party_size.models.ReservationPartySizeModel
import com.opentable.rallanix.widget.reservation_time.adapters.TableTypeSpinnerAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import kotlin.ranges.IntRange
import org.threeten.bp.Duration

/**
 * onActivityResult tells the two passcode prompts apart only by these request codes, so the two
 * values must stay different.
 */
private const val REQUEST_CODE_PASSCODE = 116

private const val REQUEST_CODE_PASSCODE_FOR_CUSTOM_PARTY_SIZE = 117

class ReservationPartySizeFragment : MVPFragment<ReservationPartySizePresenter>(), ReservationPartySizeView,
    ReservationPartySizeAdapter.ReservationPartySizeClickListener {

    /**
     * This is implemented by the parent fragment or else by the activity. onCreateView casts to
     * it, so a host that implements neither throws ClassCastException.
     */
    interface ReservationPartySizeFragmentListener {
        fun onPartySizeSelected(partySize: Int, tableType: String, turnTime: Duration?)
    }

    /**
     * This is cleared in onDestroyView. Reading binding while it is null throws, so view access
     * must stay inside the view lifecycle.
     */
    private var _binding: FragmentReservationPartySizeBinding? = null
    private val binding get() = _binding!!
    /**
     * The custom field keeps this same instance, so setCustomFieldRangeValue can change its range
     * later without adding it to the field again.
     */
    private val filter = RangeInputFilter()

    private lateinit var listener: ReservationPartySizeFragmentListener
    private lateinit var listAdapter: ReservationPartySizeAdapter

    @Inject
    lateinit var resourceHelper: ResourceHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, before onViewCreated builds the adapter with resourceHelper.
        activityComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentReservationPartySizeBinding.inflate(inflater, container, false)

        // The parent fragment is checked first, so a listening parent wins over the activity.
        listener = if (parentFragment is ReservationPartySizeFragmentListener) {
            parentFragment as ReservationPartySizeFragmentListener
        } else {
            requireActivity() as ReservationPartySizeFragmentListener
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before initRecyclerView attaches it. Passing this as its click
        // listener routes row taps back through onPartySizeSelected and isSelectedOverbookRow.
        listAdapter = ReservationPartySizeAdapter(this, resourceHelper)

        initRecyclerView()
        initEnterParty()

        // Returning false leaves the touch unconsumed, so the container still scrolls while the
        // keyboard is hidden.
        binding.scrollViewContainer.setOnTouchListener { _, _ ->
            KeyboardUtils.hideKeyboard(context, view)
            false
        }

        binding.overbookLayout.setOnClickListener {
            presenter.onOverbookCustomPartySize()
        }
    }

    /**
     * The listener is a lateinit set in onCreateView, so calling this earlier throws
     * UninitializedPropertyAccessException.
     */
    fun init(data: ReservationPartySizeModel) {
        presenter.init(data, listener)
    }

    private fun initRecyclerView() {
        binding.rvPartySize.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            binding.rvPartySize.addItemDecoration(this)
        }
        binding.rvPartySize.adapter = listAdapter
        // With nested scrolling off, the list moves with the enclosing scroll container rather
        // than scrolling on its own.
        binding.rvPartySize.isNestedScrollingEnabled = false
    }

    private fun initEnterParty() {
        binding.guestCustomField.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                KeyboardUtils.hideKeyboard(context, view)
                // The raw text is passed without parsing here, together with the spinner position,
                // so an empty or odd entry reaches the presenter as is.
                presenter.selectCustomPartySize(
                    binding.guestCustomField.text.toString(),
                    binding.tableTypesSpinner.selectedItemPosition
                )
            } else {
                false
            }
        }
        // plus appends to the existing array, so filters already on the field, such as ones from
        // the layout, are kept.
        binding.guestCustomField.filters = binding.guestCustomField.filters.plus(filter)
    }

    override fun displayTableTypes(tableTypes: List<String>, selectedTableType: String) {
        binding.tableTypesSpinner.visibility = View.VISIBLE
        binding.tableTypesSpinner.adapter = TableTypeSpinnerAdapter(
            requireContext(),
            R.layout.reservation_table_type_spinner_item,
            presenter.mapTableTypes(tableTypes, resourceHelper)
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        // indexOf gives -1 when the selected type is missing, which falls back to the first entry.
        // For example, types [A, B] with selected C selects position 0.
        val position = tableTypes.indexOf(selectedTableType)
        binding.tableTypesSpinner.setSelection(if (position < 0) 0 else position, false)
        binding.tableTypesSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                // no-op
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Only the index is passed. It refers to the order of the list this method
                // received.
                presenter.onTableTypeSelected(position)
            }
        }
    }

    override fun hideTableTypes() {
        binding.tableTypesSpinner.visibility = View.GONE
    }

    override fun showPartyPacingHeader(show: Boolean) {
        binding.partyPacingHeader.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun setPartySizes(partySizes: List<ReservationPartySizeItemViewModel>) {
        listAdapter.setData(partySizes)
    }

    override fun setSelectedPartySizeInfo(selectedPartySize: Int, selectedTableType: String) {
        listAdapter.setSelectedInfo(selectedPartySize, selectedTableType)
        KeyboardUtils.hideKeyboard(context, view)
    }

    override fun setCustomFieldData(data: String) {
        binding.guestCustomField.setText(data)
    }

    override fun setCustomFieldRangeValue(range: IntRange) {
        filter.range = range
    }

    /**
     * The overbook row and the custom field are exclusive: exactly one of them is visible.
     */
    override fun setOverbookForCustomPartySizeVisible(visible: Boolean, partySize: Int) {
        binding.overbookLayout.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.guestCustomField.visibility = if (visible) {
            View.GONE
        } else {
            View.VISIBLE
        }

        if (visible) {
            // The text changes only when the row is shown. partySize both picks the plural form
            // and fills the placeholder, so 1 uses the singular form and 5 the plural.
            binding.txtOverbookCustomPartySize.text =
                resources.getQuantityString(R.plurals.reservation_warning_party_size_overbook, partySize, partySize)
        }
    }

    override fun displayDepositPolicyWarning() {
        binding.layoutWarning.show(R.string.deposit_policy_warning)
    }

    /**
     * The request code records which flow asked for the passcode, so its result returns to the
     * matching presenter callback.
     */
    override fun displayEnterPassCodeView(customPartySize: Boolean, featureType: String) {
        startActivityForResult(
            EnterPasscodeActivity.startIntent(requireContext(), featureType),
            if (customPartySize) {
                REQUEST_CODE_PASSCODE_FOR_CUSTOM_PARTY_SIZE
            } else {
                REQUEST_CODE_PASSCODE
            }
        )
    }

    /**
     * The passcode counts as entered only when resultCode equals RESULT_CODE_ENTERED. Any other
     * code, including a cancel, passes false. Unknown request codes go to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_PASSCODE -> {
                presenter.onPasscodeEntered(resultCode == EnterPasscodeActivity.RESULT_CODE_ENTERED)
            }
            REQUEST_CODE_PASSCODE_FOR_CUSTOM_PARTY_SIZE -> {
                presenter.onPasscodeEnteredForCustomPartySize(resultCode == EnterPasscodeActivity.RESULT_CODE_ENTERED)
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun invalidatePartySizes() {
        // This redraws every row, for example after the presenter changes selection state that the
        // adapter reads through isSelectedOverbookRow.
        listAdapter.notifyDataSetChanged()
    }

    override fun onPartySizeSelected(item: ReservationPartySizeItemViewModel) {
        presenter.onPartySizeSelected(item)
    }

    /**
     * The adapter asks through the fragment, so the answer comes from the presenter's state.
     */
    override fun isSelectedOverbookRow(item: ReservationPartySizeItemViewModel): Boolean {
        return presenter.isSelectedOverbookRow(item)
    }
}
