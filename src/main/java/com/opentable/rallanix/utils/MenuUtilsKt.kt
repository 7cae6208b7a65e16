/*
 * Sets a menu item's checkmark icon and enabled flag from one MakeButtonStatus, so the two always
 * match.
 */
package com.opentable.rallanix.utils

import android.view.MenuItem
import com.opentable.rallanix.R

fun MenuItem.setMakeIcon(status: MakeButtonStatus) {
    val icon: Int = when (status) {
        MakeButtonStatus.ENABLED -> R.drawable.ic_checkmark_active
        MakeButtonStatus.DISABLED -> R.drawable.ic_checkmark_disabled
    }

    setIcon(icon)
    setEnabled(status != MakeButtonStatus.DISABLED)
}
