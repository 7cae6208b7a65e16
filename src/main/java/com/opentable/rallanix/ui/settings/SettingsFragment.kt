/*
 * Each row click is passed to SettingsPresenter, which calls back through SettingsView to swap in
 * a sub-screen fragment, open the restaurant selector, show a toast or set the restaurant name.
 * Injection in onCreate casts the host to MainActivity, so this fragment must live inside
 * MainActivity or the cast throws. The binding exists only between onCreateView and onDestroyView,
 * so any callback that touches binding must arrive within that window.
 */
package com.opentable.rallanix.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.opentable.rallanix.R
import com.opentable.rallanix.databinding.FragmentSettingsBinding
import com.opentable.rallanix.features.restaurant_selector.RestaurantSelectorActivityV3
import com.opentable.rallanix.ui.MVPBase.MVPFragment
import com.opentable.rallanix.ui.settings.feedback.FeedbackFragment
import com.opentable.rallanix.ui.settings.help.HelpFragment
import com.opentable.rallanix.ui.settings.notifications.NotificationsDisabledFragment
import com.opentable.rallanix.ui.settings.notifications.NotificationsFragment
import com.opentable.rallanix.ui.shift.MainActivity
import com.opentable.rallanix.utils.IntentUtils

// Main Settings screen that loads differing sub screens
class SettingsFragment : MVPFragment<SettingsPresenter>(), SettingsView {

    //region Fields and Lifecycle
    private var _binding: FragmentSettingsBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as MainActivity).component.inject(this@SettingsFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        // Must follow inflation because the handlers read binding.
        setClickHandlers()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy while the fragment instance
        // may survive, for example on the back stack.
        _binding = null
    }

    //endregion
    private fun setClickHandlers() {
        binding.settingsNotifications.setOnClickListener { presenter.clickNotifications() }
        binding.settingsHelp.setOnClickListener { presenter.clickHelp() }
        binding.settingsSendFeedback.setOnClickListener { presenter.clickSendFeedback() }
        binding.settingsChangeRestaurant.setOnClickListener { presenter.clickChangeRestaurants() }
        binding.settingsSignOut.setOnClickListener { presenter.clickLogout() }
    }

    //region Presenter Output Callbacks
    override fun goToNotifications() {
        replaceFragment(NotificationsFragment())
    }

    override fun goToNotificationsDisabled() {
        replaceFragment(NotificationsDisabledFragment())
    }

    override fun goToHelp() {
        replaceFragment(HelpFragment())
    }

    override fun goToFeedback() {
        replaceFragment(FeedbackFragment())
    }

    private fun replaceFragment(fragment: Fragment) {
        // When fragmentManager is null the chain short-circuits and nothing happens. The four
        // animations cover enter, exit, pop-enter and pop-exit. The class name serves as both tag
        // and back-stack entry, so Back pops the sub-screen and returns to settings.
        fragmentManager?.beginTransaction()
            ?.setCustomAnimations(
                R.anim.fade_in_short, R.anim.fade_out_short,
                R.anim.fade_in_short, R.anim.fade_out_short
            )
            ?.replace(R.id.fragment_container, fragment, fragment.javaClass.name)
            ?.addToBackStack(fragment.javaClass.name)
            ?.commit()
    }

    /**
     * A null context skips the launch silently. A false result from IntentUtils.launchEmailIntent
     * routes to presenter.handleNoEmailApp, which shows a long toast.
     */
    override fun launchEmailIntent(emailAddress: Array<String>, subject: String) {
        context?.let {
            if (!IntentUtils.launchEmailIntent(it, emailAddress, subject))
                presenter.handleNoEmailApp()
        }
    }

    override fun showToast(string: String, duration: Int) {
        Toast.makeText(activity, string, duration).show()
    }

    override fun gotoRestaurantSelectorV3() {
        // No flags are added, so settings stays beneath the selector in the back stack.
        val intent = Intent(context, RestaurantSelectorActivityV3::class.java)
        startActivity(intent)
    }

    override fun setRestaurantName(restaurantName: String) {
        // Called from SettingsPresenter.onViewAttached, so binding must already exist at that
        // point.
        binding.settingsChangeRestaurant.setSecondaryText(restaurantName)
    }
    //endregion
}
