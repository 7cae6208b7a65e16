/*
 * Hosts the settings screen as Compose content, passing SettingsContent the view model's current
 * state and selection plus three visibility flags from the navigator. Toolbar title notifications
 * are forwarded to the hosting activity, which must implement ToolbarTitleChangeListener or the
 * cast throws.
 */
package com.opentable.rallanix.features.settings.ui

import W4.Navigator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SettingsFragmentV2 : Hilt_SettingsFragmentV2(), ToolbarTitleChangeListener {
    @Inject
    lateinit var coreNavigation: Navigator

    private val viewModel: SettingsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        // Fires on each view creation, before any content is set.
        notifyToolbarTitleChanged()

        composeView.setContent {
            SettingsContent(
                uiState = viewModel.uiState.value,
                selectionState = viewModel.selectionState.value,

                hideLogoutBlock = coreNavigation.showLogoutBlock().not(),
                showLanguageBlock = coreNavigation.showAppSettingsV6(),
                showReservationNotificationsTile = coreNavigation.showReservationNotificationsSettings(),
            )
        }
        return composeView

    }

    override fun notifyToolbarTitleChanged() {
        (requireActivity() as ToolbarTitleChangeListener).notifyToolbarTitleChanged()
    }
}
