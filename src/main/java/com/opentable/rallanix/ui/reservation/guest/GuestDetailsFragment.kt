/*
 * Shows a reservation's guest details and lets staff add a walk-in guest to the guest book.
 * GuestDetailsPresenter pushes reservation data into this fragment through the GuestDetailsView
 * methods, and each method writes into the view binding. The add button opens
 * EditGuestSelectionActivity, and the chosen Guest returns through onActivityResult to the host
 * activity's GuestDetailsListener. The binding exists only between onCreateView and onDestroyView,
 * so the view methods must be called only in that window.
 */
package com.opentable.rallanix.ui.reservation.guest

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.opentable.rallanix.data.model.reservation.Guest
import com.opentable.rallanix.data.model.reservation.Origin
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.databinding.GuestDetailsBinding
import com.opentable.rallanix.ui.MVPBase.MVPFragment
import com.opentable.rallanix.ui.reservation.dialogs.edit_guest_selection.EditGuestSelectionActivity

class GuestDetailsFragment : MVPFragment<GuestDetailsPresenter>(), GuestDetailsView {

    private var _binding: GuestDetailsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding: GuestDetailsBinding
        get() = _binding!!
    private lateinit var listener: GuestDetailsListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
        // The host activity must implement GuestDetailsListener, or this cast throws
        // ClassCastException.
        listener = requireActivity() as GuestDetailsListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment holding the destroyed view tree.
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = GuestDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun updateWalkInViews(reservation: Reservation, isWaitListEditable: Boolean) {
        // A reservation counts as walk-in only if its source is WALKIN and its guest has no id
        // yet.
        val isWalkIn = reservation.reservationSource === Origin.WALKIN && reservation.guest.id == null

        binding.nonWalkGroup.visibility = if (isWalkIn) View.GONE else View.VISIBLE

        // This works out to hidden unless the reservation is walk-in and either not waiting or
        // waitlist editing is on. For example, a waiting walk-in with isWaitListEditable false
        // hides the button, and a non-waiting walk-in shows it.
        binding.btnAddToGuestBook.visibility = if (!isWalkIn ||
                                                    reservation.isWaiting &&
                                                    (!reservation.isWaiting ||
                                                    !isWaitListEditable)) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // The listener is set again on each call, so it always opens the editor with the latest
        // reservation's guest.
        binding.btnAddToGuestBook.setOnClickListener {
            startActivityForResult(
                    EditGuestSelectionActivity.intent(requireContext(), reservation.guest),
                    EDIT_GUEST_REQUEST_CODE
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for this request is handled. A cancelled edit or another
        // request code goes to the base class.
        if (resultCode == Activity.RESULT_OK && requestCode == EDIT_GUEST_REQUEST_CODE) {
            // A missing or null guest extra is skipped without calling the listener.
            data?.getParcelableExtra<Guest>("EXTRA_GUEST")?.let {
                listener.onGuestUpdated(it)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun setPhone(phone: String) {
        binding.phoneInput.setText(phone)
    }

    override fun setEmail(email: String?) {
        binding.emailInput.setText(email)
    }

    override fun setCompany(companyName: String?) {
        binding.companyInput.setText(companyName)
    }

    override fun setMarketingOptin(emailMarketingOk: Boolean) {
        binding.marketingOptin.isChecked = emailMarketingOk
    }

    override fun setBirthday(date: String) {
        binding.birthdayInput.setText(date)
    }

    override fun setAnniversary(date: String) {
        binding.anniversaryInput.setText(date)
    }

    override fun showLoading() {
        // INVISIBLE hides the content but keeps its layout space while loading.
        binding.fragmentRoot.visibility = View.INVISIBLE
    }

    override fun hideLoading() {
        binding.fragmentRoot.visibility = View.VISIBLE
    }

    companion object {
        private const val EDIT_GUEST_REQUEST_CODE: Int = 125
    }
}
