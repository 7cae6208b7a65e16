/*
 * Reports the real metrics of the WindowManager's default display, captured once when the object
 * is built.
 */
package com.opentable.rallanix.utils.displayProvider.impl

import android.util.DisplayMetrics
import android.view.WindowManager
import com.opentable.rallanix.utils.displayProvider.DisplayMetricsProvider

class DisplayMetricsProviderImpl constructor(windowManager: WindowManager) : DisplayMetricsProvider {
    private val realDisplayMetrics: DisplayMetrics = DisplayMetrics()

    /**
     * The metrics are filled only here, so the getters do not see rotation or display changes
     * after construction.
     */
    init {
        windowManager.defaultDisplay.getRealMetrics(realDisplayMetrics)
    }

    override val widthPixels: Int
        get() = realDisplayMetrics.widthPixels

    override val heightPixels: Int
        get() = realDisplayMetrics.heightPixels

    override val density: Float
        get() = realDisplayMetrics.density

    /**
     * A square display reports portrait; only width greater than height gives landscape.
     */
    override val orientation: String
        get() = if (widthPixels <= heightPixels) "portrait" else "landscape"
}
