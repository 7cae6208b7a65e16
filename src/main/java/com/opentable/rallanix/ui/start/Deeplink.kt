/*
 * Turns launch intent extras into a deep link target, and turns each target back into an intent.
 * fromIntent reads a restaurant id and a reservation id from the extras. Each variant's toIntent
 * rebuilds the app's launch intent carrying the same extras.
 */
package com.opentable.rallanix.ui.start

import android.content.Context
import android.content.Intent
import com.opentable.rallanix.lib.engagement.EngagementManager

sealed class Deeplink(val toIntent: (Context) -> Intent) {
    object Normal : Deeplink({ context -> startActivityIntent(context) })
    data class ReservationDetail(val rid: Long, val reservationId: String) : Deeplink({ context ->
            startActivityIntent(context)
                .putExtra(DEEPLINK_EXTRA_RID, rid)
                .putExtra(DEEPLINK_EXTRA_RESERVATION_ID, reservationId)
        })

    companion object {
        fun fromIntent(intent: Intent, engagementManager: EngagementManager): Deeplink {
            // Accepts the id as an Int, a Long or a numeric String, so "42" becomes 42L; "abc" or
            // any other type gives null, which falls back to Normal.
            val rid = when(val rid = intent.extras?.get(DEEPLINK_EXTRA_RID)) {
                is Int -> rid.toLong()
                is Long -> rid
                is String -> rid.toLongOrNull()
                else -> null
            }
            val rsvId = intent.getStringExtra(DEEPLINK_EXTRA_RESERVATION_ID)
            return if (rid != null && rsvId != null) {
                // The engagement manager receives the restaurant id only when both extras are
                // present.
                engagementManager.setRestaurantId(rid)
                ReservationDetail(rid, rsvId)
            } else {
                Normal
            }
        }

        private fun startActivityIntent(context: Context) =
            context.packageManager.getLaunchIntentForPackage(context.packageName)!!
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
