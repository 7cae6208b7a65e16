/*
 * Starts the mail composer or phone dialer only after checking that some activity can handle the
 * intent, returning false instead of launching when none can.
 */
package com.opentable.rallanix.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri

class IntentUtils {

    companion object {

        fun intentCanBeHandled(ctx: Context, intent: Intent): Boolean {
            val packageManager = ctx.packageManager
            return packageManager.queryIntentActivities(intent, 0).isNotEmpty()
        }

        fun launchEmailIntent(ctx: Context, emailAddress: Array<String>, subject: String): Boolean {

            val i = Intent(Intent.ACTION_SENDTO).apply {
                // A mailto: URI with no address limits ACTION_SENDTO to email apps, while the
                // recipients travel in EXTRA_EMAIL.
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, emailAddress)
                putExtra(Intent.EXTRA_SUBJECT, subject)
            }

            if (haveAnEmailApp(ctx, i)) {
                ctx.startActivity(i)
                return true
            }

            return false
        }

        fun launchPhoneDialer(ctx: Context, phoneNumber: String): Boolean {
            // fromParts builds the tel: URI, so the number is encoded as the scheme-specific part.
            val i = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null))

            if (intentCanBeHandled(ctx, i)) {
                ctx.startActivity(i)
                return true
            }

            return false
        }

        fun haveAnEmailApp(ctx: Context, i: Intent): Boolean {
            val componentName: ComponentName? = i.resolveActivity(ctx.packageManager)
            val fallbackComponent: ComponentName? = ComponentName.unflattenFromString(
                "com.android.fallback/.Fallback"
            )

            // Resolving to the system fallback component counts as having no email app, so
            // launchEmailIntent returns false.
            return componentName != null && componentName != fallbackComponent
        }
    }
}
