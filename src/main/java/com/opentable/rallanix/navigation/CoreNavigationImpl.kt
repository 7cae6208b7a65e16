/*
 * Opens the app's main screens. The shift view uses FLAG_ACTIVITY_CLEAR_TOP, so if an existing
 * MainActivity is in the task, the activities above it are finished. The access-restricted screen
 * is started with the reason it is given.
 */
package com.opentable.rallanix.navigation

import android.content.Context
import android.content.Intent

import com.opentable.rallanix.lib.core.CoreNavigation
import com.opentable.rallanix.ui.accessrestricted.AccessRestrictedActivity
import com.opentable.rallanix.ui.shift.MainActivity

class CoreNavigationImpl : CoreNavigation {
    override fun goToShiftView(context: Context) {
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }

    override fun goToAccessRestrictedView(context: Context, reason: String) {
        AccessRestrictedActivity.start(reason, context)
    }
}
