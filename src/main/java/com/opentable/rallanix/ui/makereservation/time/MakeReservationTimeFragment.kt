/*
 * Hosts a child reservation-time selector and shows exactly one of three states: the selector, a
 * progress bar, or an error message. The presenter drives the screen through the view methods, and
 * each one calls visibilityToggle so the other two states are hidden. Times picked in the child
 * are passed on to the presenter's setSelectedTime, and the retry button calls
 * onNetworkErrorRetry. The binding exists only between onCreateView and onDestroyView, so a view
 * method called outside that span throws.
 */
package com.opentable.rallanix.ui.makereservation.time

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.diningareas.ReservationDiningArea
import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.reservation_time.ScheduleSectionItem
import com.opentable.rallanix.databinding.FragmentMakeReservationTimeBinding
import com.opentable.rallanix.ui.MVPBase.MVPFragment
import com.opentable.rallanix.widget.reservation_time.ReservationTimeSelectorFragment
import com.opentable.rallanix.widget.reservation_time.models.ReservationTimeModel

class MakeReservationTimeFragment : MVPFragment<MakeReservationTimePresenter>(), MakeReservationTimeView {
    /**
     * Not cleared in onDestroyView, so when the view is recreated on the same instance, the null
     * check in onCreateView skips creating and committing a second child.
     */
    private var reservationTimeSelectorFragment: ReservationTimeSelectorFragment? = null
    private var _binding: FragmentMakeReservationTimeBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment framework adds the returned root itself.
        _binding = FragmentMakeReservationTimeBinding.inflate(inflater, container, false)
        binding.errorLayout.btnNetworkerrorTryAgain.setOnClickListener {
            presenter.onNetworkErrorRetry()
        }
        // The commit is asynchronous, so the child may not be attached yet when the presenter
        // first calls showTimeSelection; that method reaches it through a safe call.
        if (reservationTimeSelectorFragment == null) {
            reservationTimeSelectorFragment = ReservationTimeSelectorFragment()
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.items_fragment_layout,
                    reservationTimeSelectorFragment!!
                )
                .commit()
        }
        return binding.root
    }

    override fun showTimeSelection(viewModel: ReservationTimeModel) {
        // The callback passes the selected item, the optional experience and the optional dining
        // area to the presenter unchanged.
        reservationTimeSelectorFragment?.init(
            viewModel
        ) { selected: ScheduleSectionItem, experience: Experience?, reservationDiningArea: ReservationDiningArea? ->
            presenter.setSelectedTime(
                selected,
                experience,
                reservationDiningArea
            )
        }
        // Shows the selector container only after init has handed it the model.
        visibilityToggle(binding.itemsFragmentLayout)
    }

    override fun displayLoading() {
        visibilityToggle(binding.progressbar)
    }

    override fun showError(@StringRes message: Int, showTryAgainButton: Boolean) {
        // Shows the error container and hides the selector and progress bar; the retry button's
        // visibility is set separately, so with showTryAgainButton false only the message text
        // appears.
        visibilityToggle(binding.errorLayout.errorMessage)
        binding.errorLayout.tvErrorMessage.setText(message)
        binding.errorLayout.btnNetworkerrorTryAgain.visibility = if (showTryAgainButton)
            View.VISIBLE else
            View.GONE
    }

    /**
     * Compares by reference, so a view is visible only when it is the same object as show. For
     * example, passing binding.progressbar leaves the items GONE, the progress bar VISIBLE and the
     * error GONE; passing any other view hides all three.
     */
    private fun visibilityToggle(show: View) {
        binding.itemsFragmentLayout.visibility = if (binding.itemsFragmentLayout==show) View.VISIBLE else View.GONE
        binding.progressbar.visibility = if (binding.progressbar==show) View.VISIBLE else View.GONE
        binding.errorLayout.errorMessage.visibility = if (binding.errorLayout.errorMessage==show) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held; the binding getter throws
        // after this.
        _binding = null
    }

    companion object {
        const val REQUEST_CODE_PASSCODE = 123
    }
}
