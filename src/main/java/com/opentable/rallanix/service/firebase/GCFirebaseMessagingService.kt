/*
 * Receives Firebase Messaging push events. Refreshed tokens go to FirebaseManager for saving, and
 * each message's reservation id, RID, title, body and sent time go to MessageManager.
 */
package com.opentable.rallanix.service.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.opentable.rallanix.di.Injector
import javax.inject.Inject
import timber.log.Timber

class GCFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var firebaseManager: FirebaseManager

    @Inject
    lateinit var messageManager: MessageManager

    override fun onCreate() {
        super.onCreate()
        // When Injector.get() returns null nothing is injected, and the first use of either
        // lateinit field throws.
        Injector.get()?.inject(this)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.d("Refreshed firebase token")
        firebaseManager.registerToken(token)
    }

    override fun onMessageReceived(msg: RemoteMessage) {
        val rId = msg.data.entries.firstOrNull { it.key == "ReservationId" }?.value
        // A RID value that is not a valid long makes toLong throw, and a missing key yields null.
        val rid = msg.data.entries.firstOrNull { it.key == "RID" }?.value?.toLong()
        val title = msg.notification?.title
        val text = msg.notification?.body
        val sentTime = msg.sentTime

        messageManager.processMessageReceived(
            reservationId = rId,
            rid = rid,
            title = title,
            body = text,
            sentTime = sentTime
        )
    }
}
