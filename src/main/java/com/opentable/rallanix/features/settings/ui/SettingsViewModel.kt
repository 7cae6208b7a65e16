/*
 * Builds the settings screen state once at construction and records which item the user picked.
 * Every callback placed in SettingsState ends in selectItem, which replaces the selection with the
 * chosen SettingsItem. selectionState is the same object as selection under a second name, so
 * readers of either see the same value.
 */
package com.opentable.rallanix.features.settings.ui

import J3.SettingsStore
import I8.RestaurantManager
import ae.ExperimentConfig
import ae.ExperimentKey
import dagger.hilt.android.lifecycle.HiltViewModel
import m2.MutableValue
import pd.BaseViewModel
import java.util.Optional
import javax.inject.Inject

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val settingsStore: SettingsStore?,
    private val experimentConfig: ExperimentConfig,
    restaurantManager: RestaurantManager
) : BaseViewModel() {

    val uiState = MutableValue<SettingsState>()

    /**
     * Empty until the first pick; choosing the same item again still stores a new Optional.
     */
    val selection = MutableValue<Optional<SettingsItem>>(Optional.empty())
    val selectionState: MutableValue<Optional<SettingsItem>> = selection

    init {
        uiState.value = SettingsState(
            restaurantName = restaurantManager.currentRestaurant()?.name ?: "",
            dinerSearchAvailability = experimentConfig.isEnabled(ExperimentKey.MGP_DINER_SEARCH_ENABLE),
            onNotificationsSettingsClick = this::navigateToNotifications,
            onMarketingAndPersonalisationToggled = { selectItem(SettingsItem.MarketingAndPersonalisation) },
            onReservationsToggled = { selectItem(SettingsItem.Reservations) },
            onLogOutClicked = { selectItem(SettingsItem.LogOut) },
            onLanguageClicked = { selectItem(SettingsItem.Language) },

            onImprintClicked = { selectItem(SettingsItem.Imprint) },
        )
    }

    fun selectItem(item: SettingsItem) {
        selection.value = Optional.of(item)
    }

    private fun navigateToNotifications() {
        // The notifications click is recorded as a selection like the others, reached through a
        // method reference.
        selectItem(SettingsItem.Notifications)
    }
}
