/*
 * Posts reservation notifications that open the reservation detail screen when tapped.
 * notifyReservation builds the notification and a group summary from a shared builder, so both use
 * the same group and channel. It then posts the summary under a fixed id, followed by the
 * notification itself. On API 26 and later it first creates the channel if it does not already
 * exist.
 */
package com.opentable.rallanix.service.firebase

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.opentable.rallanix.OpenTableApplication
import com.opentable.rallanix.R
import com.opentable.rallanix.ui.start.Deeplink
import com.opentable.rallanix.utils.ResourceHelper
import org.threeten.bp.Instant

private const val NOTIFICATION_CHANNELS_MINIMUM_API = 26

private const val NOTIFICATION_CHANNEL_ID = "fcm_fallback_notification_channel"
/**
 * Fixed id, so every call replaces the one summary instead of adding more.
 */
private const val RESERVATION_SUMMARY_NOTIFICATION_ID = 123
private const val RESERVATION_NOTIFICATION_GROUP = "com.opentable.rallanix.notification_group.reservation"

class GCNotificationManager(
    private val context: OpenTableApplication,
    private val resourceHelper: ResourceHelper
) {
    private val managerCompat = NotificationManagerCompat.from(context)
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun notifyReservation(
        reservationId: String,
        rid: Long,
        title: String?,
        message: String?,
        sentTime: Long
    ) {
        val notification: Notification = buildNotification(title, message, rid, reservationId, sentTime)
        // A numeric id is reused as the notification id, so a repeat for the same reservation
        // replaces its notification. A non-numeric or out-of-range id such as "abc" or
        // "3000000000" falls back to the current nanosecond-of-second, from 0 to 999,999,999.
        val id = reservationId.toIntOrNull()
        notifyUsingFirebaseMiscellaneousChannel(
            notificationId = id ?: Instant.now().nano,
            notification = notification,
            summaryNotificationForNougat = buildSummary(sentTime),
            summaryId = RESERVATION_SUMMARY_NOTIFICATION_ID
        )
    }

    private fun buildNotification(
        title: String?,
        body: String?,
        rid: Long,
        reservationId: String,
        sentTime: Long
    ): Notification {
        val notificationIntent = Deeplink.ReservationDetail(rid, reservationId).toIntent(context)

        // The request code varies with the clock, so each notification tends to get its own
        // PendingIntent rather than one matched to an earlier intent.
        val pendingIntent = PendingIntent.getActivity(
            context,
            Instant.now().nano,
            notificationIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        return getNotificationBuilder(sentTime)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .build()
    }

    private fun buildSummary(sentTime: Long): Notification {
        return getNotificationBuilder(sentTime)
            .setContentTitle(context.getString(R.string.app_name))
            .setGroupSummary(true)
            .setGroup(RESERVATION_NOTIFICATION_GROUP)
            .build()
    }

    /**
     * Shared settings for both notification and summary: auto-cancel on tap, the small icon, a
     * black accent colour, and the sent time as the shown timestamp, all in the reservation group.
     */
    private fun getNotificationBuilder(sentTime: Long): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setDefaults(Notification.DEFAULT_ALL)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_notification)
            .setWhen(sentTime)
            .setShowWhen(true)
            .setColor(ContextCompat.getColor(context, R.color.black))
            .setGroup(RESERVATION_NOTIFICATION_GROUP)
    }

    private fun notifyUsingFirebaseMiscellaneousChannel(
        notificationId: Int,
        notification: Notification,
        summaryNotificationForNougat: Notification,
        summaryId: Int = 0
    ) {
        // Channels exist only from API 26, and posting there needs the channel to exist.
        if (Build.VERSION.SDK_INT >= NOTIFICATION_CHANNELS_MINIMUM_API) {
            ensureChannel()
        }

        managerCompat.notify(summaryId, summaryNotificationForNougat)
        managerCompat.notify(notificationId, notification)
    }

    @TargetApi(NOTIFICATION_CHANNELS_MINIMUM_API)
    private fun ensureChannel() {
        // An existing channel is left as it is, so later label or importance changes do not apply
        // to it.
        if (manager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                resourceHelper.getString(R.string.fcm_fallback_notification_channel_label),
                NotificationManager.IMPORTANCE_DEFAULT
            )

            manager.createNotificationChannel(channel)
        }
    }
}
