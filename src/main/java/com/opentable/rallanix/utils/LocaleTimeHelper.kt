/*
 * Reports whether the system setting for this context asks for 24-hour time.
 */
package com.opentable.rallanix.utils

import android.content.Context
import android.text.format.DateFormat

open class LocaleTimeHelper constructor(
    private val context: Context
) {
    fun use24HrFormat() = DateFormat.is24HourFormat(context)
}
