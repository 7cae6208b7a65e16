/*
 * Supplies device and build details to BuildConfigHelper callers, falling back to "UNKNOWN" when
 * the platform release or model string is null.
 */
package com.opentable.rallanix.helpers

import android.os.Build
import com.opentable.rallanix.BuildConfig
import com.opentable.rallanix.lib.build_config.BuildConfigHelper

class BuildHelper : BuildConfigHelper {
    override fun versionRelease(): String {
        return Build.VERSION.RELEASE ?: "UNKNOWN"
    }

    override fun versionCode(): Int = 1918174

    override fun buildModel(): String {
        return Build.MODEL ?: "UNKNOWN"
    }

    override fun isDebug(): Boolean = BuildConfig.DEBUG

    override fun isPendoEnabled(): Boolean {
        // Comparing with true yields false if the flag is null.
        return BuildConfig.PENDO_ENABLED == true
    }
}
