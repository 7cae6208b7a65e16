/*
 * Builds the make-reservation toolbar: a step spinner backed by five TabLabel objects created in
 * onCreate, plus a save menu item and a navigation button, both routed to the presenter.
 * onViewCreated must run its steps in order. It looks up the views, inflates the menu before
 * tinting and before the listeners look up the save item, builds the adapter from labels, attaches
 * it, and then sets the listeners. Presenter updates mutate the shared label objects in place by
 * fixed index: 0 date, 1 party size, 2 time, 3 guest and 4 payment. Spinner selections are passed
 * to the host activity when it implements MakeReservationParentBehavior.
 */
package com.opentable.rallanix.ui.makereservation.toolbar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import com.opentable.rallanix.R
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore
import com.opentable.rallanix.ui.MVPBase.MVPFragment
import com.opentable.rallanix.ui.makereservation.toolbar.adapters.ToolbarLabelArrayAdapter
import com.opentable.rallanix.ui.makereservation.toolbar.interfaces.MakeReservationParentBehavior
import com.opentable.rallanix.ui.makereservation.toolbar.model.TabLabel
import com.opentable.rallanix.utils.DateTimeUtils
import com.opentable.rallanix.utils.MakeButtonStatus
import com.opentable.rallanix.utils.TintUtils
import com.opentable.rallanix.utils.setMakeIcon
import com.prolificinteractive.materialcalendarview.CalendarDay
import javax.inject.Inject
import org.threeten.bp.format.DateTimeFormatter

/**
 * This fragment manages the make-reservation toolbar and sets up the
 * reservation steps (Date, Party Size, Time, Guest, Payment)
 */
class MakeReservationToolbarFragment : MVPFragment<MakeReservationToolbarPresenter>(), MakeReservationToolbarView {
    /**
     * Filled by the inject call in onCreate; the payment methods use it to check configuration
     * flags.
     */
    @Inject
    lateinit var restaurantConfigurationStore: RestaurantConfigurationStore

    /**
     * Nullable because it is found in setView; the safe calls turn methods into no-ops before
     * onViewCreated or if the view is absent.
     */
    private var makeReservationToolbar: Toolbar? = null
    private var makeReservationStepSpinner: Spinner? = null
    /**
     * Read directly by setPaymentEnabled, so a call before onViewCreated builds the adapter throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var toolbarLabelArrayAdapter: ToolbarLabelArrayAdapter
    /**
     * Shared with the adapter, so changing an entry's fields changes what the spinner shows once
     * it redraws.
     */
    private lateinit var labels: List<TabLabel>

    private fun setListeners() {
        // The save item exists only after inflateReservationMenu has run; returning true marks the
        // click as consumed.
        makeReservationToolbar?.menu?.findItem(R.id.save)?.setOnMenuItemClickListener {
            presenter.submitPressed()
            true
        }

        makeReservationToolbar?.setNavigationOnClickListener {
            presenter.backPressed()
        }

        // The position is an index into labels. Android also calls this listener after
        // programmatic selection changes, so setSelection can notify the activity too.
        makeReservationStepSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                (activity as? MakeReservationParentBehavior)?.onMakeReservationTabSelected(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // not used
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
        // Runs here so that getString has an attached context and labels exist before
        // onViewCreated builds the adapter.
        getAvailableLabels()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.toolbar_make_reservation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
        inflateReservationMenu()
        setTintToolbar()
        buildMakeReservationStepAdapter()
        setMakeReservationStepAdapter()
        setListeners()
    }

    private fun setView() {
        makeReservationToolbar = view?.findViewById(R.id.make_reservation_toolbar)
        makeReservationStepSpinner = view?.findViewById(R.id.make_reservation_step_spinner)
    }

    /**
     * This method inflates the toolbar's menu.
     */
    private fun inflateReservationMenu() {
        // Must run before setTintToolbar and setListeners, which both work on the menu's items.
        makeReservationToolbar?.inflateMenu(R.menu.toolbar_make)
    }

    private fun setTintToolbar() {
        makeReservationToolbar?.let {
            TintUtils.tintToolbarIcons(it)
        }
    }

    private fun buildMakeReservationStepAdapter() {
        toolbarLabelArrayAdapter = ToolbarLabelArrayAdapter(
            context = requireContext(),
            resource = R.layout.make_reservation_spinner_item,
            toolbarLabelsList = labels
        )

        // Sets the row layout the adapter uses for its dropdown.
        toolbarLabelArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    private fun setMakeReservationStepAdapter() {
        makeReservationStepSpinner?.adapter = toolbarLabelArrayAdapter
    }

    private fun getAvailableLabels() {
        // For date, guest and payment, the icon and disabled icon are the same drawable. Only
        // party size and time switch to a gray variant.
        labels = listOf(
            TabLabel(
                getString(R.string.make_reservation_date),
                iconRes = R.drawable.res_date,
                disabledIconRes = R.drawable.res_date
            ),
            TabLabel(
                getString(R.string.make_reservation_party_size),
                iconRes = R.drawable.res_party_size,
                disabledIconRes = R.drawable.res_party_size_gray
            ),
            TabLabel(
                getString(R.string.make_reservation_time),
                iconRes = R.drawable.res_time,
                disabledIconRes = R.drawable.res_time_gray
            ),
            TabLabel(
                getString(R.string.make_reservation_guest),
                iconRes = R.drawable.res_guest,
                disabledIconRes = R.drawable.res_guest
            ),
            TabLabel(
                getString(R.string.make_reservation_payment),
                iconRes = R.drawable.credit_card,
                disabledIconRes = R.drawable.credit_card
            )
        )
    }

    /**
     * Selects the given step in the step spinner.
     * @param position the position to select (0-indexed)
     */
    fun setSelection(position: Int) {
        makeReservationStepSpinner?.setSelection(position)
    }

    override fun updateCreateReservationButton(status: MakeButtonStatus) {
        makeReservationToolbar?.menu?.findItem(R.id.save)?.setMakeIcon(status)
    }

    override fun setTabEnabled(tab: Int, enabled: Boolean) {
        // The tab index must be 0 to 4, or it throws IndexOutOfBoundsException; this only changes
        // the flag and does not redraw the spinner.
        labels[tab].enabled = enabled
    }

    override fun onDateUpdated(date: CalendarDay?) {
        // A null date clears the value; otherwise the pattern gives an abbreviated weekday, an
        // abbreviated month and the day without a leading zero.
        labels[0].selectedValue = date?.let { DateTimeUtils.toLocalDate(it) }?.format(DateTimeFormatter.ofPattern("EEE, MMM d"))
    }

    override fun onPartySizeUpdated(partySize: Int?) {
        partySize?.let {
            // partySize serves both as the plural selector and as the format argument; a null
            // party size clears the value.
            labels[1].selectedValue = resources.getQuantityString(R.plurals.partySizeGuests, partySize, partySize)
        } ?: run { labels[1].selectedValue = null }
    }

    override fun onTimeUpdated(time: String?) {
        labels[2].selectedValue = time
    }

    override fun onGuestUpdated(guest: String?) {
        // Unlike the other setters, this re-applies the current selection without animation and
        // notifies the adapter, so the spinner redraws with all the labels changed so far.
        labels[3].selectedValue = guest
        makeReservationStepSpinner?.let {
            val currentSelection = it.selectedItemPosition
            makeReservationStepSpinner?.setSelection(currentSelection, false)
            toolbarLabelArrayAdapter.notifyDataSetChanged()
        }
    }

    override fun setPaymentLabelToReview() {
        if (restaurantConfigurationStore.shouldDirectDinerPaymentSlice2Enabled()) {
            // getOrNull tolerates a list shorter than five; the review text is set only when the
            // configuration flag is on.
            labels.getOrNull(4)?.selectedValue = getString(R.string.guest_details_label_review)
        }
    }

    override fun setPaymentEnabled(enabled: Boolean) {
        // The adapter flag is always updated, while the label's own enabled flag changes only
        // under the configuration check in updatePaymentTab; invalidate asks the spinner to
        // redraw.
        toolbarLabelArrayAdapter.setIsPaymentTabEnable(enabled)
        updatePaymentTab(enabled)
        makeReservationStepSpinner?.invalidate()
    }

    private fun updatePaymentTab(enabled: Boolean) {
        // The size check guards index 4 before setTabEnabled uses it.
        if (labels.size >= 5 && restaurantConfigurationStore.shouldHideCCFieldsForEdit()) {
            setTabEnabled(4, enabled)
        }
    }
}
