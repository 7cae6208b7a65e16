/*
 * Returns the locales NumberFormat supports, through an instance method.
 */
package com.opentable.rallanix.utils

import java.text.NumberFormat

class NumberFormatUtils {
    fun getAvailableLocales() = NumberFormat.getAvailableLocales()
}
