/*
 * Lets the user pick a guest from search results or view a selected guest's info, sliding up over
 * the previous screen and sliding out on finish. Text typed in the search field goes to the view
 * model's searchQuery subject. The view model answers with a Results state, which fills the list.
 * Tapping a guest, or arriving with an EXTRA_GUEST extra, sets selectedGuest and a Selected state
 * that switches to the info layout. Save is enabled only while both name fields are non-blank;
 * save and close both hide the keyboard and finish.
 */
package com.opentable.rallanix.features.edit_guest_selection

import adapter.GuestsAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.opentable.rallanix.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityEditReservationGuestSelectionBinding
import extensions.getParcelableCompat
import model.Guest
import state.GuestSelectionState
import ui.ToolbarHelper

@AndroidEntryPoint
class EditGuestSelectionActivity :
    Hilt_EditGuestSelectionActivity<ActivityEditReservationGuestSelectionBinding>() {

    private val viewModel: EditGuestSelectionViewModel by viewModels()

    /**
     * The lambdas read viewModel and binding only when invoked, which is why building the adapter
     * as a field before onCreate works.
     */
    private val guestAdapter =
        GuestsAdapter(
            { guest ->
                viewModel.selectedGuest = guest
                viewModel.state.value = GuestSelectionState.Selected(guest)
            },
            { hideKeyboard() },
        )

    override fun finish() {
        super.finish()
        // Runs after super.finish so that the exit pair applies: the previous screen holds while
        // this one slides up and out.
        overridePendingTransition(R.anim.hold, R.anim.slide_out_up)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Selected only swaps visibility and leaves the adapter's list as it was. Before any state
        // has been set, nothing changes.
        viewModel.state.observe(this) { state ->
            when (state) {
                is GuestSelectionState.Selected -> {
                    setProgressVisible(false)
                    setListVisible(true)
                }
                is GuestSelectionState.Results -> {
                    setProgressVisible(false)
                    setListVisible(false)
                    guestAdapter.submitList(state.guests)
                }
                else -> Unit
            }
        }

        overridePendingTransition(R.anim.slide_in_up, R.anim.hold)
        // Runs on every onCreate, recreation included, so an intent guest replaces any selection
        // the view model kept across a configuration change.
        intent.extras?.let {
            val guest = it.getParcelableCompat("EXTRA_GUEST", Guest::class.java)
            viewModel.selectedGuest = guest
            viewModel.state.value = GuestSelectionState.Selected(guest)
        }

        val toolbar = binding.toolbar
        toolbar.inflateMenu(R.menu.toolbar_make)
        toolbar
            .menu
            ?.findItem(R.id.save)
            ?.setOnMenuItemClickListener {
                hideKeyboard()
                finish()
                true
            }
        toolbar
            .setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // Save starts disabled. The two listeners below re-check both fields on every change to
        // either one.
        setSaveEnabled(false)

        fun updateSaveEnabled() {
            setSaveEnabled(
                binding.guestFirstName.editText.text.isNotBlank() &&
                    binding.guestLastName.editText.text.isNotBlank(),
            )
        }

        binding.guestFirstName.editText.addTextChangedListener { updateSaveEnabled() }
        binding.guestLastName.editText.addTextChangedListener { updateSaveEnabled() }
        // Null text becomes an empty string, so searchQuery never receives null.
        binding.guestSearchBar.searchField().addTextChangedListener { text ->
            viewModel.searchQuery.onNext(text?.toString().orEmpty())
        }
        binding.guestSearchBar.closeButton().setOnClickListener {
            hideKeyboard()
            finish()
        }

        binding.guestsList.apply {
            layoutManager = LinearLayoutManager(this@EditGuestSelectionActivity, RecyclerView.VERTICAL, false)
            adapter = guestAdapter
        }
    }

    /**
     * The flag controls the info layout, and the guests list always gets the opposite, so
     * setListVisible(true) hides the list.
     */
    private fun setListVisible(visible: Boolean) {
        binding.guestInfoLayout.isVisible = visible
        binding.guestsList.isVisible = !visible
    }

    private fun setProgressVisible(visible: Boolean) {
        binding.progressbar.isVisible = visible
    }

    private fun setSaveEnabled(enabled: Boolean) {
        binding.toolbar.menu
            ?.findItem(R.id.save)
            ?.let { item -> ToolbarHelper.setItemEnabled(item, enabled) }
    }

    private fun hideKeyboard() {
        // If the input method service cannot be obtained, the keyboard is left as it is.
        val view: View = binding.root.rootView ?: return
        val imm =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityEditReservationGuestSelectionBinding {
        return ActivityEditReservationGuestSelectionBinding.inflate(layoutInflater)
    }
}
