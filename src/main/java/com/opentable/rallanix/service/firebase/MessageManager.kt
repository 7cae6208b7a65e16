/*
 * Decides whether an incoming push message for a reservation is shown as a notification. The
 * message is dropped unless it has both a reservation id and a rid, and a user is logged in. Each
 * accepted message is stored as the latest holder and then checked for restaurant access. A check
 * that passes is cached for that rid and user, so later matching messages are shown at once. A
 * failed check records a non-display in analytics, and an unauthorized failure also logs the user
 * out.
 */
package com.opentable.rallanix.service.firebase

import com.opentable.rallanix.analytics.PushNotificationAnalytics
import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory
import com.opentable.rallanix.lib.auth.LogoutHelper
import com.opentable.rallanix.lib.restaurant_stream.RestaurantAccessUnauthorizedException
import com.opentable.rallanix.lib.restaurant_stream.RestaurantConfigurationManager
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class MessageManager(private var notificationManager: GCNotificationManager,
                     private val authenticationManagerFactory: AuthenticationManagerFactory,
                     private var pushNotificationAnalytics: PushNotificationAnalytics,
                     private var restaurantConfigurationManager: RestaurantConfigurationManager,
                     private var logoutHelper: LogoutHelper) {

    /**
     * Set after a successful access check for accessGrantedRid and accessGrantedUser, so later
     * messages for that same rid and user skip getAccess.
     */
    private var currentSessionRestaurantAccess: Boolean = false
    private var accessGrantedRid: Long? = null
    private var accessGrantedUser: String? = null
    /**
     * Only the latest message is kept. The access callback restores the message it was started for
     * before showing it.
     */
    private var notificationHolder: NotificationInfoHolder? = null

    /**
     * Each outcome records display analytics. A missing id or rid is logged as an error and
     * tracked with a reason. A logged-out user is tracked as not displayed and nothing is stored.
     */
    fun processMessageReceived(reservationId: String?, rid: Long?, title: String?, body: String?, sentTime: Long) {

        val isLoggedIn = authenticationManagerFactory.authenticationManager.isLoggedIn()
        if (reservationId != null && rid != null) {

            if (isLoggedIn) {
                Timber.d("Got firebase message in the foreground for rid=$rid reservationId=$reservationId")
                Timber.d("firebase message title = $title body= $body")
                // Built only after both ids are checked as non-null, which the non-null assertions
                // in handleAccessGranted rely on.
                notificationHolder = NotificationInfoHolder(reservationId, rid, title, body, sentTime)
                checkRestaurantAccess(rid)
            } else {
                pushNotificationAnalytics.trackPushNotificationsDislplay(false)
                Timber.d("Got firebase message in the foreground but no user is logged in")
            }

        } else {
            Timber.e(RuntimeException("notification does not have reservationId=$reservationId or rid=$rid"))
            pushNotificationAnalytics.trackPushNotificationsDislplay(false, "Missing Reservation ID")

        }
    }

    private fun checkRestaurantAccess(rid: Long) {
        val user = authenticationManagerFactory.authenticationManager.authState?.userId
        // The cache is used only when the rid and the current user id both match the last grant.
        // If authState is null, user is null and matches only a grant that was also stored with a
        // null user.
        if (currentSessionRestaurantAccess && accessGrantedRid == rid && accessGrantedUser == user) {
            handleAccessGranted()
        } else {
            // Captured now because another message may replace notificationHolder before getAccess
            // answers.
            val holder = notificationHolder
            restaurantConfigurationManager.getAccess(rid)
                .subscribeBy(
                    onError = { handleAccessError(it) },
                    onSuccess = {
                        currentSessionRestaurantAccess = true
                        accessGrantedRid = rid
                        accessGrantedUser = user
                        notificationHolder = holder
                        handleAccessGranted()
                    }
                )
        }
    }

    /**
     * Analytics records a display even if no holder is set, and only then is the latest holder
     * passed to the notification manager.
     */
    private fun handleAccessGranted() {
        pushNotificationAnalytics.trackPushNotificationsDislplay(true)
        notificationHolder?.let {
            notificationManager.notifyReservation(
                it.reservationId!!,
                it.rid!!,
                it.title,
                it.body,
                it.sentTime
            )
        }
    }

    /**
     * An error does not clear the cached grant fields, so an earlier grant for another rid or user
     * is kept.
     */
    private fun handleAccessError(throwable: Throwable) {
        pushNotificationAnalytics.trackPushNotificationsDislplay(false)
        Timber.d("User doesn't have access to the restaurant: $throwable")
        // Only RestaurantAccessUnauthorizedException triggers a logout. Any other error only logs
        // that the push was not shown.
        when (throwable) {
            is RestaurantAccessUnauthorizedException -> {
                Timber.d("User doesn't have access to the restaurant: $throwable")
                logoutHelper.logoutFromAccessRestriction()
            }
            else -> {
                Timber.d("Push not showing due error: $throwable")
            }
        }
    }

    data class NotificationInfoHolder(val reservationId: String?, val rid: Long?, val title: String?, val body: String?, val sentTime: Long)
}
