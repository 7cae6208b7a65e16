/*
 * Looks up strings, plurals, booleans and colors by resource id; helpers such as getGuestName take
 * it as a parameter.
 */
package com.opentable.rallanix.utils

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

interface ResourceHelper {
    fun getString(resId: Int, vararg formatArgs: Any): String
    fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any): String
    fun getBoolean(resId: Int): Boolean
    @ColorInt
    fun getColor(@ColorRes id: Int): Int
}
