/*
 * Renders the notification settings screen as a passive view: it inflates a view binding, forwards
 * switch and row clicks to the injected NotificationsPresenter, and applies the state the
 * presenter pushes back through the NotificationsView methods. Navigation to the advanced and
 * other-restaurants screens replaces the shared fragment container and is added to the back stack.
 * The binding exists only between onCreateView and onDestroyView, so a view method called outside
 * that window throws on the non-null assertion in binding.
 */
package com.opentable.rallanix.ui.settings.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.opentable.rallanix.R
import com.opentable.rallanix.databinding.FragmentNotificationsBinding
import com.opentable.rallanix.ui.MVPBase.MVPFragment
import com.opentable.rallanix.ui.settings.notifications.advanced.AdvancedNotificationsFragment
import com.opentable.rallanix.ui.settings.notifications.other.OtherRestaurantsFragment

import timber.log.Timber

open class NotificationsFragment : MVPFragment<NotificationsPresenter>(), NotificationsView {

    private var _binding: FragmentNotificationsBinding? = null
    private val binding get() = _binding!!

    /**
     * Open, so a subclass may override which presenter this returns; by default it is the injected
     * field.
     */
    open fun getPresenter(): NotificationsPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, whose click listeners read presenter.
        activityComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        setOnClickListeners()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops references to the destroyed view hierarchy; any binding
        // access fails until the next onCreateView.
        _binding = null
    }

    private fun setOnClickListeners() {
        binding.advanced.setOnClickListener {
            presenter.advancedClicked()
        }
        binding.vipsRow.setCheckChangedListener { checked ->
            presenter.vipsEventsChecked(checked)
        }
        binding.regularResosRow.setCheckChangedListener { checked ->
            presenter.regularEventsChecked(checked)
        }
        binding.otherRestaurants.setOnClickListener {
            presenter.otherRestaurantsClicked()
        }
        binding.restaurantOne.setCheckChangedListener { checked ->
            presenter.toggleRestaurantOne(checked)
        }
        binding.restaurantTwo.setCheckChangedListener { checked ->
            presenter.toggleRestaurantTwo(checked)
        }
    }

    override fun goToOtherRestaurants() {
        goToFragment(OtherRestaurantsFragment())
    }

    override fun goToAdvanced() {
        goToFragment(AdvancedNotificationsFragment())
    }

    /**
     * Each call builds a fresh transaction with the same fade animations for enter, exit, pop
     * enter and pop exit, and tags the fragment with its class name. If fragmentManager is null
     * the safe calls skip everything, and commitAllowingStateLoss commits even after state is
     * saved, at the cost that the change may be lost on restore.
     */
    private fun goToFragment(fragment: Fragment) {
        fragmentManager
            ?.beginTransaction()
            ?.setCustomAnimations(
                R.anim.fade_in_short,
                R.anim.fade_out_short,
                R.anim.fade_in_short,
                R.anim.fade_out_short
            )
            ?.replace(
                R.id.fragment_container,
                fragment,
                fragment.javaClass.name
            )
            ?.addToBackStack(null)
            ?.commitAllowingStateLoss()
    }

    override fun showProgressBar(show: Boolean) {
        binding.progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Inverted mapping: enableClicks(false) shows the scrim and enableClicks(true) hides it.
     */
    override fun enableClicks(show: Boolean) {
        binding.scrim.visibility = if (show) View.GONE else View.VISIBLE
    }

    override fun hideOtherRestaurants() {
        binding.otherRestaurants.visibility = View.GONE
    }

    override fun showOtherRestaurants(count: Int) {
        binding.otherRestaurants.visibility = View.VISIBLE
        // The count is shown as plain digits, for example 3 becomes "3", in the row's secondary
        // title.
        binding.otherRestaurants.setSecondaryTitle(count.toString())
    }

    override fun setRestaurantOneName(name: String) {
        binding.restaurantOne.setText(name)
    }

    override fun toggleRestaurantOne(isChecked: Boolean) {
        binding.restaurantOne.setCheckedSilent(isChecked)
    }

    override fun setRestaurantTwoName(name: String) {
        binding.restaurantTwo.setText(name)
    }

    override fun toggleRestaurantTwo(isChecked: Boolean) {
        binding.restaurantTwo.setCheckedSilent(isChecked)
    }

    override fun showRestaurantTwo(show: Boolean) {
        binding.restaurantTwo.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Logs the throwable, then swaps the main content for the error message and hides the scrim
     * whatever enableClicks last set.
     */
    override fun showError(throwable: Throwable?) {
        Timber.e(throwable, "NotificationsFragment showError")
        binding.errorMessage.visibility = View.VISIBLE
        binding.mainContent.visibility = View.GONE
        binding.scrim.visibility = View.GONE
    }

    override fun toggleVipSwitchSilent(hasAnyVipEvent: Boolean) {
        binding.vipsRow.setCheckedSilent(hasAnyVipEvent)
    }

    override fun toggleNewReservationsSwitchSilent(hasAnyAllEvent: Boolean) {
        binding.regularResosRow.setCheckedSilent(hasAnyAllEvent)
    }

    override fun setVipSwitchText(text: String) {
        binding.vipsRow.setSecondaryText(text)
    }

    override fun setRegularSwitchText(text: String) {
        binding.regularResosRow.setSecondaryText(text)
    }
}
