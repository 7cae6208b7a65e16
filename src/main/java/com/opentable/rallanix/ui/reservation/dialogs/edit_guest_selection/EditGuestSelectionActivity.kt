/*
 * Shows a dialog-style screen where the user searches for a guest, picks one or asks to add a new
 * one, edits the first and last name, and saves. Typed search text goes as an Rx stream to the
 * presenter, which calls back through displayGuests, showAddNewGuestButton,
 * showSearchCancelButton, isLoading, displayError and onGuestSaved. A picked guest is held in the
 * guest property, and the screen switches between the result list and the guest form. Saving hands
 * that guest to the presenter, and onGuestSaved returns it to the caller under EXTRA_GUEST with
 * RESULT_OK.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_guest_selection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.widget.RxTextView
import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.reservation.Guest
import com.opentable.rallanix.databinding.ActivityEditReservationSelectGuestDialogBinding
import com.opentable.rallanix.databinding.MakeReservationAddGuestRowLayoutBinding
import com.opentable.rallanix.databinding.MakeReservationGuestRowLayoutBinding
import com.opentable.rallanix.ui.MVPBase.MVPActivity
import com.opentable.rallanix.utils.KeyboardUtils
import com.opentable.rallanix.utils.MakeButtonStatus
import com.opentable.rallanix.utils.TextChangedWatcher
import com.opentable.rallanix.utils.setMakeIcon

/**
 *  View for the select guest dialog in the Edit Reservation Screen.
 */

class EditGuestSelectionActivity : MVPActivity<EditGuestSelectionPresenter>(), EditGuestSelectionView {
    private lateinit var binding: ActivityEditReservationSelectGuestDialogBinding
    /**
     * Looked up by id inside the search bar in initViews, so these stay null if the layout lacks
     * those ids; every use goes through a safe call.
     */
    private var searchCancel: ImageView? = null
    private var searchField: EditText? = null

    /**
     * After either kind of row click, the search text is cleared, which the search stream passes
     * on to the presenter as a new query. Focus is dropped and the keyboard hidden.
     */
    private val listAdapter = ListAdapter {
        when (it) {
            ListAdapter.ClickEvent.AddGuest -> presenter.addNewGuestPressed()
            is ListAdapter.ClickEvent.GuestSelected -> guest = it.guest
        }
        searchField?.run {
            text = null
            clearFocus()
        }
        hideKeyboard()
    }

    /**
     * The getter returns a copy of the held guest with the names currently typed in the two
     * fields. It returns null while no guest is held. The setter writes the names into those
     * fields and switches to the guest form. It needs binding to be initialised first.
     */
    override var guest: Guest? = null
        get() = field?.copy(firstName = binding.guestFirstName.editText.text.toString(),
                lastName = binding.guestLastName.editText.text.toString())
        set(value) {
            field = value
            binding.guestFirstName.editText.setText(value?.firstName)
            binding.guestLastName.editText.setText(value?.lastName)
            showGuestInfo(true)
        }

    /**
     * Setting this redraws the save menu icon. It has no visible effect until setupToolbar has
     * inflated the menu, because findItem on a missing menu is skipped.
     */
    override var submitButtonStatus: MakeButtonStatus = MakeButtonStatus.DISABLED
        set(value) {
            field = value
            binding.toolbar.menu?.findItem(R.id.save)?.apply {
                setMakeIcon(status = value)
            }
        }

    /**
     * Derived from the progress bar's visibility rather than from a separate flag, so the two
     * cannot disagree.
     */
    override var isLoading: Boolean
        get() = binding.progressbar.visibility == VISIBLE
        set(value) {
            binding.progressbar.visibility = if (value) VISIBLE else GONE
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        component.inject(this)

        binding = ActivityEditReservationSelectGuestDialogBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        initViews()
        overridePendingTransition(R.anim.slide_in_up, R.anim.hold)
        setupToolbar()
        // Runs after setupToolbar, so the save icon starts out disabled.
        submitButtonStatus = MakeButtonStatus.DISABLED

        // Save is disabled only when the last name is non-null and blank. A last name of "  "
        // disables it, while "Lee" enables it.
        binding.guestLastName.editText.addTextChangedListener(object : TextChangedWatcher() {
            override fun afterTextChanged(s: Editable?) {
                submitButtonStatus = if (s != null && s.isBlank()) MakeButtonStatus.DISABLED
                else MakeButtonStatus.ENABLED
            }
        })

        // Comes after the watcher is attached, so filling the fields from the passed guest already
        // sets the save state. A null extra simply clears both fields.
        guest = intent.getParcelableExtra(EXTRA_GUEST)
        initGuestSearchBar()
        setupGuestList()
    }

    private fun initViews() {
        searchField = binding.guestSearchBar.findViewById(R.id.search_field)
        searchCancel = binding.guestSearchBar.findViewById(R.id.search_cancel)
    }

    private fun setupToolbar() {
        binding.toolbar.run {
            inflateMenu(R.menu.toolbar_make)
            menu?.run {
                findItem(R.id.save)?.setOnMenuItemClickListener {
                    // Disabled before the request, so repeated taps do nothing until the last name
                    // is edited again. If no guest is held, nothing is sent.
                    submitButtonStatus = MakeButtonStatus.DISABLED
                    guest?.run { presenter.saveOrUpdateGuest(this) }
                    true
                }
            }
            setNavigationOnClickListener {
                hideKeyboard()
                setResult(Activity.RESULT_CANCELED, Intent())
                finish()
            }
        }
    }

    /**
     * skipInitialValue drops the text already present when the stream is created, so the presenter
     * only sees later edits. Each event is reduced to the field's text as a string.
     */
    private fun initGuestSearchBar() {
        searchField?.let {
            val queryChanges = RxTextView.afterTextChangeEvents(it)
                    .skipInitialValue()
                    .map { event -> event.view().text.toString() }
            presenter.onSearchQuery(queryChanges)
        }
        searchCancel?.setOnClickListener { searchField?.text?.clear() }
    }

    private fun setupGuestList() {
        binding.guestsList.layoutManager = LinearLayoutManager(this)
        binding.guestsList.adapter = listAdapter
    }

    private fun hideKeyboard() {
        findViewById<View?>(android.R.id.content)?.rootView?.let {
            KeyboardUtils.hideKeyboard(this, it)
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.slide_out_up)
    }

    /**
     * Lays out an optional add-guest row at position 0, followed by one row per guest. Clicks on
     * either kind of row are reported as a ClickEvent to the single callback.
     */
    private class ListAdapter(private val clickListener: (ClickEvent) -> Unit)
        : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
        sealed class ClickEvent {
            data class GuestSelected(val guest: Guest) : ClickEvent()
            object AddGuest : ClickEvent()
        }

        /**
         * Rows are rebuilt from this list whenever setData replaces it.
         */
        private var guests: List<Guest> = emptyList()
        private var firstLastNameOrder = true
        private var newGuestButtonVisible = false

        private val guestResultType = 1
        private val addGuestType = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
            // View type 0 builds the add-guest row, and any other type builds a guest row.
            return if (viewType == addGuestType) AddGuestViewHolder(
                    MakeReservationAddGuestRowLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    clickListener)
            else GuestViewHolder(MakeReservationGuestRowLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    clickListener)
        }

        private class AddGuestViewHolder(binding: MakeReservationAddGuestRowLayoutBinding,
                                         clickListener: (ClickEvent) -> Unit)
            : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

            init {
                binding.root.setOnClickListener { clickListener(ClickEvent.AddGuest) }
            }
        }

        private class GuestViewHolder(private val binding: MakeReservationGuestRowLayoutBinding,
                                      private val clickListener: (ClickEvent) -> Unit)
            : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

            fun bind(guest: Guest, firstLastNameOrder: Boolean) {
                // With firstName "Ana" and lastName "Lee", this gives "Ana Lee" when the flag is
                // true and "Lee Ana" when it is false.
                val guestName = if (firstLastNameOrder) guest.firstName + " " + guest.lastName
                else guest.lastName + " " + guest.firstName
                val phone = guest.primaryPhone?.number

                binding.tvGuestName.text = guestName
                binding.tvGuestPhone.text = phone
                binding.imgSpecialGuest.visibility = if (guest.isSpecialGuest) VISIBLE else GONE
                // The listener is set again on every bind, so a recycled row always reports the
                // guest it currently shows.
                binding.root.setOnClickListener { clickListener(ClickEvent.GuestSelected(guest)) }
            }
        }

        override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
            // Only guest rows are bound here; the add-guest row carries no per-position data.
            when (holder) {
                is GuestViewHolder -> holder.bind(guests[position - 1], firstLastNameOrder)
            }
        }

        override fun getItemViewType(position: Int): Int {
            // Position 0 is the add-guest row only while the button flag is set. Every other
            // position is a guest row.
            return if (position == 0 && newGuestButtonVisible) addGuestType else guestResultType
        }

        /**
         * With 3 guests, the count is 4 when the add-guest button is shown and 3 when it is not.
         */
        override fun getItemCount()
                = if (newGuestButtonVisible) guests.count() + 1 else guests.count()

        fun setData(data: List<Guest>, firstLastNameOrder: Boolean) {
            guests = data
            this.firstLastNameOrder = firstLastNameOrder
            notifyDataSetChanged()
        }

        fun showAddNewGuestButton(visible: Boolean) {
            // Only stores the flag; the rows are laid out again on the next notifyDataSetChanged,
            // such as the one in setData.
            newGuestButtonVisible = visible
        }
    }

    override fun displayGuests(guests: List<Guest>, firstLastNameOrder: Boolean) {
        listAdapter.setData(guests, firstLastNameOrder)
        // New results always bring the list back in place of the guest form.
        showGuestInfo(false)
    }

    override fun showSearchCancelButton(show: Boolean) {
        searchCancel?.visibility = if (show) VISIBLE else GONE
    }

    override fun showAddNewGuestButton(visible: Boolean) {
        listAdapter.showAddNewGuestButton(visible)
        // Showing the add-guest button also shows the list; hiding it brings back the guest form.
        showGuestInfo(!visible)
    }

    private fun showGuestInfo(guestInfoEnabled: Boolean) {
        binding.guestInfoLayout.visibility = if (guestInfoEnabled) VISIBLE else GONE
        // Exactly one of the guest form and the result list is visible at any time.
        binding.guestsList.visibility = if (guestInfoEnabled) GONE else VISIBLE
    }

    override fun displayError() {
        Toast.makeText(this, R.string.errMessage_network_error, Toast.LENGTH_LONG).show()
    }

    override fun onGuestSaved(guest: Guest) {
        hideKeyboard()
        // The same EXTRA_GUEST key carries the guest both into this screen and back out as the
        // result.
        val result = Intent().putExtra(EXTRA_GUEST, guest)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    companion object {
        const val EXTRA_GUEST = "EXTRA_GUEST"
        const val REQUEST_CODE = 125
        /**
         * Builds the launch intent carrying the guest that is read in onCreate.
         */
        fun intent(context: Context, guest: Guest): Intent = Intent(context, EditGuestSelectionActivity::class.java)
                .putExtra(EXTRA_GUEST, guest)
    }
}
