/*
 * Reports display metrics taken from the application's Resources, unlike
 * DisplayMetricsProviderImpl, which queries the window manager's real display.
 */
package com.opentable.rallanix.utils.displayProvider.impl

import android.util.DisplayMetrics
import com.opentable.rallanix.OpenTableApplication
import com.opentable.rallanix.utils.displayProvider.DisplayMetricsProvider

class AppContentDisplayMetricsProviderImpl constructor(openTableApplication: OpenTableApplication) : DisplayMetricsProvider {
    /**
     * The getters read this stored object on every access instead of copying its numbers at
     * construction.
     */
    private val appContentDisplayMetrics: DisplayMetrics = openTableApplication.resources.displayMetrics

    override val widthPixels: Int
        get() = appContentDisplayMetrics.widthPixels

    override val heightPixels: Int
        get() = appContentDisplayMetrics.heightPixels

    override val density: Float
        get() = appContentDisplayMetrics.density

    /**
     * Equal sides count as portrait, so 1080 by 1080 is portrait and 1920 by 1080 is landscape.
     */
    override val orientation: String
        get() = if (widthPixels <= heightPixels) "portrait" else "landscape"
}
