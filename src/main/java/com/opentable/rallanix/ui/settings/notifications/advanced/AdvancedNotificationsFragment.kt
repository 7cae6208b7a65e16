/*
 * Shows the advanced notification settings screen, with toggle rows for VIP and all-reservation
 * events and two time rows, each passing user input to the presenter. The presenter pushes saved
 * state back through the view methods below, which set each row with setCheckedSilent. The view
 * binding exists only between onCreateView and onDestroyView. Tapping a time row replaces the
 * fragment container with a time settings screen and adds it to the back stack.
 */
package com.opentable.rallanix.ui.settings.notifications.advanced

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.SubscriptionClassType
import com.opentable.rallanix.data.model.SubscriptionEventType
import com.opentable.rallanix.databinding.FragmentAdvancedNotificationsBinding
import com.opentable.rallanix.ui.MVPBase.MVPFragment
import com.opentable.rallanix.ui.settings.notifications.advanced.time.TimeNotificationsFragment

import timber.log.Timber

class AdvancedNotificationsFragment : MVPFragment<AdvancedNotificationsPresenter>(), AdvancedNotificationsView {

    /**
     * Throws if read before onCreateView sets the backing field or after onDestroyView clears it,
     * so view methods must only run while the view exists.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentAdvancedNotificationsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, ahead of onCreateView, whose listeners call presenter.
        activityComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentAdvancedNotificationsBinding.inflate(inflater, container, false)

        binding.apply {
            // Each toggle row passes its new checked state to its own presenter handler, while the
            // two time rows only report a tap.
            vipNewReservationsToggleRow.setCheckChangedListener { presenter.vipNewReservationsClicked(it) }
            vipModificationsToggleRow.setCheckChangedListener { presenter.vipModificationsClicked(it) }
            vipCancellationsToggleRow.setCheckChangedListener { presenter.vipCancellationsClicked(it) }
            vipArrivedToggleRow.setCheckChangedListener { presenter.vipArrivedClicked(it) }
            vipTime.setOnClickListener { presenter.vipTimeClicked() }
            allNewReservationsToggleRow.setCheckChangedListener { presenter.allNewReservationsClicked(it) }
            allModificationsToggleRow.setCheckChangedListener { presenter.allModificationsClicked(it) }
            allCancellationsToggleRow.setCheckChangedListener { presenter.allCancellationsClicked(it) }
            allTime.setOnClickListener { presenter.allTimeClicked() }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment itself may
        // stay on the back stack.
        _binding = null
    }

    override fun toggleEventSilent(event: SubscriptionEventType, isChecked: Boolean) {
        // Maps each event type to the row that shows it; a row per type except arrived and seated,
        // which share one.
        when (event) {
            SubscriptionEventType.VIP_RESERVATION_MADE -> binding.vipNewReservationsToggleRow.setCheckedSilent(isChecked)
            SubscriptionEventType.VIP_RESERVATION_CHANGED -> binding.vipModificationsToggleRow.setCheckedSilent(isChecked)
            SubscriptionEventType.VIP_RESERVATION_CANCELED -> binding.vipCancellationsToggleRow.setCheckedSilent(isChecked)
            // Arrived and seated both set this one row, so when the presenter reports each type in
            // turn the later call decides the row's state.
            SubscriptionEventType.VIP_RESERVATION_ARRIVED, SubscriptionEventType.VIP_RESERVATION_SEATED -> binding.vipArrivedToggleRow.setCheckedSilent(isChecked)
            SubscriptionEventType.RESERVATION_MADE -> binding.allNewReservationsToggleRow.setCheckedSilent(isChecked)
            SubscriptionEventType.RESERVATION_CHANGED -> binding.allModificationsToggleRow.setCheckedSilent(isChecked)
            SubscriptionEventType.RESERVATION_CANCELED -> binding.allCancellationsToggleRow.setCheckedSilent(isChecked)
            // NONE is logged as an error, and any type not listed here is ignored without touching
            // a row.
            SubscriptionEventType.NONE -> Timber.e("Unexpected event type")
            else -> {
            }
        }
    }

    override fun setVipTimeSubTitle(vipTimeSubTitle: String) {
        binding.vipTime.setSecondaryText(vipTimeSubTitle)
    }

    override fun setRegularTimeSubTitle(regularTimeSubTitle: String) {
        binding.allTime.setSecondaryText(regularTimeSubTitle)
    }

    override fun hideArrivedOrSeated() {
        // GONE removes the row from layout as well as hiding it, leaving no empty gap.
        binding.vipArrivedToggleRow.visibility = View.GONE
    }

    override fun goToTimeFragment(classType: SubscriptionClassType) {
        goToFragment(TimeNotificationsFragment.get(classType))
    }

    /**
     * When fragmentManager is null the whole chain yields null and nothing is committed. The class
     * name serves as both the fragment tag and the back-stack entry name, and
     * commitAllowingStateLoss lets the commit go through even after state has been saved.
     */
    private fun goToFragment(fragment: Fragment) {
        val fragmentTransaction = fragmentManager
            ?.beginTransaction()
            ?.setCustomAnimations(
                R.anim.fade_in_short,
                R.anim.fade_out_short,
                R.anim.fade_in_short,
                R.anim.fade_out_short
            )
            ?.replace(R.id.fragment_container, fragment, fragment.javaClass.name)
            ?.addToBackStack(fragment.javaClass.name)
        fragmentTransaction?.commitAllowingStateLoss()
    }
}
