/*
 * Connects the screen to its presenter through the NotificationsDisabledView interface. A button
 * click goes to the presenter, which answers by calling launchSystemNotificationSettings. That
 * opens the system notification page for this package under a request code. The result returns
 * through onActivityResult to the presenter, and closeView and displayNotificationSettings let it
 * move the user on. The view binding exists only between onCreateView and onDestroyView.
 */
package com.opentable.rallanix.ui.settings.notifications

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.opentable.rallanix.R
import com.opentable.rallanix.databinding.FragmentNotificationsDisabledBinding
import com.opentable.rallanix.ui.MVPBase.MVPFragment

/**
 * Tags the settings launch so onActivityResult can tell this result from any other that reaches
 * the fragment.
 */
private const val REQUEST_CODE_NOTIFICATION_SETTINGS = 103

/**
 * Shown from Settings while the system has the app's notifications turned off; its button opens
 * the system settings, and on return the presenter decides whether to move on.
 */
class NotificationsDisabledFragment : MVPFragment<NotificationsDisabledPresenter>(),
    NotificationsDisabledView {

    private var _binding: FragmentNotificationsDisabledBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, before the view exists, so dependencies are in place by the
        // time the click listener can fire.
        activityComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentNotificationsDisabledBinding.inflate(inflater, container, false)
        binding.openSettingsBtn.setOnClickListener { presenter.openSettingsClicked() }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding on destroy lets the old views be released while the fragment stays
        // on the back stack.
        _binding = null
    }

    override fun launchSystemNotificationSettings() {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
        startActivityForResult(intent, REQUEST_CODE_NOTIFICATION_SETTINGS)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_NOTIFICATION_SETTINGS) {
            // resultCode and data are ignored, so any return from the settings page, Back
            // included, reaches the presenter.
            presenter.onReturnFromNotificationSettings()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun closeView() {
        // fragmentManager is null once the fragment is detached, and then nothing is popped.
        fragmentManager?.popBackStack()
    }

    /**
     * Queued after closeView's pop, so Back from the notification settings returns to Settings.
     */
    override fun displayNotificationSettings() {
        val fragment = NotificationsFragment()
        // The four animations are enter, exit, pop-enter and pop-exit. The class name serves as
        // both the fragment tag and the back-stack entry name.
        fragmentManager?.beginTransaction()
            ?.setCustomAnimations(
                R.anim.fade_in_short, R.anim.fade_out_short,
                R.anim.fade_in_short, R.anim.fade_out_short
            )
            ?.replace(R.id.fragment_container, fragment, fragment.javaClass.name)
            ?.addToBackStack(fragment.javaClass.name)
            ?.commit()
    }
}
