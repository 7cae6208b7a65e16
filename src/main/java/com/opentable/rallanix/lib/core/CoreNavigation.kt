/*
 * Navigation to the access-restricted screen, with a reason string, and to the shift view.
 */
package com.opentable.rallanix.lib.core

import android.content.Context

interface CoreNavigation {
    fun goToAccessRestrictedView(context: Context, reason: String)
    fun goToShiftView(context: Context)
}
