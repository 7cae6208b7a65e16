/*
 * Gives display width and height in pixels, density, and a portrait/landscape label.
 */
package com.opentable.rallanix.utils.displayProvider

interface DisplayMetricsProvider {
    val widthPixels: Int
    val heightPixels: Int
    val density: Float
    val orientation: String
}
