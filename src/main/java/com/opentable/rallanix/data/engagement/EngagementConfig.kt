package com.opentable.rallanix.data.engagement

import com.opentable.rallanix.data.model.toggles.global.GlobalToggleNames
import com.opentable.rallanix.lib.build_config.BuildConfigHelper
import com.opentable.rallanix.lib.storage.TogglePrefsDataStore

/**
 * Pendo runs when the build enables it and the stored global toggles don't switch it off.
 */
class EngagementConfig(
    private val buildHelper: BuildConfigHelper,
    private val togglePrefs: TogglePrefsDataStore
) {
    fun isPendoEnabled(): Boolean =
        buildHelper.isPendoEnabled() && !togglePrefs.hasToggle(GlobalToggleNames.PendoDisabled.key)
}
