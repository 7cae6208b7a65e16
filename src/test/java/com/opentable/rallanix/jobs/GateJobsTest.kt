/*
 * Drives the whole app through AppDriver against its fake server to check the screens that gate
 * entry. Each test signs in through signIn, picks a restaurant by its text, and then changes
 * server state, opens an intent or delivers a push. It then asserts which activity is current and
 * what texts it shows. Pushes go through a GCFirebaseMessagingService that Robolectric builds.
 * receive runs the service's handler on another thread while the app settles, and notifications
 * reads what the shadowed NotificationManager has posted.
 */
package com.opentable.rallanix.jobs

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.opentable.rallanix.service.firebase.GCFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.AppDriver
import kotlin.concurrent.thread

/** Access restricted, lockout, server error, the reservation deep link and push messages. */
@RunWith(RobolectricTestRunner::class)
class GateJobsTest {
    /**
     * The Robolectric application. Its package manager and notification manager are shadowed in
     * the tests below.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Launches the app, types the account and submits. Tests that pass no argument all sign in as
     * the default account.
     */
    private fun AppDriver.signIn(email: String = "host@harbortable.example") = run {
        launch()
        type("tv_email", email)
        click("btn_submit_credentials")
    }

    /** The launch intent with the extras that a tapped push carries. */
    private fun deepLink(rid: Long, reservationId: String) =
        context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            .putExtra("RID", rid).putExtra("ReservationId", reservationId)

    /**
     * The simple class name of the current activity, which every screen assertion compares
     * against.
     */
    private fun name(app: AppDriver) = app.current().javaClass.simpleName

    @Test
    fun accessRestrictedOffersOnlyLogOutInThisBuild() {
        AppDriver.withServer().use { app ->
            app.signIn()
            // Picking this restaurant with the default account lands on the access-restricted
            // screen.
            app.clickText("Juniper Room")
            assertEquals("AccessRestrictedActivity", name(app))
            // Release build: the debug-only "Change restaurant" link stays hidden.
            assertEquals(listOf("Access restricted", "Log out"), app.texts())
            app.click("log_out_text")
            assertEquals("SignInActivity", name(app))
            // Relaunching still shows sign-in, so logging out cleared the session rather than only
            // leaving the screen.
            app.launch()
            assertEquals("SignInActivity", name(app))
        }
    }

    @Test
    fun lockedOutRestaurantShowsBillingSupportAndSignIn() {
        AppDriver.withServer().use { app ->
            app.signIn("owner@saltmarsh.example")
            // This account's restaurant is locked out, so sign-in ends on the lockout screen
            // rather than a restaurant list.
            assertEquals("LockoutActivity", name(app))
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf(
                "Salt Marsh Grill has been locked out of the app.", "Call billing support +18005550142")))
            // No activity handles ACTION_DIAL yet, so the tap can only show the toast.
            app.view("lockout_call_button").performClick()
            assertEquals("No phone app was found to place the call.", ShadowToast.getTextOfLatestToast())
            val dialer = ComponentName("standin.dialer", "standin.dialer.Dialer")
            // Registering a dialer activity with a tel filter for ACTION_DIAL lets the same button
            // start the dial intent. The shadow records that intent instead of launching it.
            shadowOf(context.packageManager).addActivityIfNotPresent(dialer)
            shadowOf(context.packageManager).addIntentFilterForActivity(dialer,
                IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
            app.view("lockout_call_button").performClick()
            val dial = shadowOf(context).nextStartedActivity
            assertEquals(Intent.ACTION_DIAL, dial.action)
            // The number travels as the tel URI's scheme-specific part.
            assertEquals("+18005550142", dial.data!!.schemeSpecificPart)
            app.click("lockout_signin_button")
            assertEquals("SignInActivity", name(app))
            // As with log out, relaunching stays on sign-in.
            app.launch()
            assertEquals("SignInActivity", name(app))
        }
    }

    @Test
    fun serverErrorRetryRestartsTheStart() {
        AppDriver.withServer().use { app ->
            app.signIn()
            app.clickText("Harbor Table")
            // Server state for restaurant 31415, the one the test calls harbor. Setting outage on
            // it makes the next launch fail.
            val harbor = app.server.state().restaurant(31415)
            harbor.addProperty("outage", true)
            app.launch()
            assertEquals("ServerErrorActivity", name(app))
            // The flag is cleared before retry, so the restarted start can reach MainActivity.
            harbor.addProperty("outage", false)
            app.click("retry_text")
            assertEquals("MainActivity", name(app))
        }
    }

    @Test
    fun deepLinkSwitchesRestaurantAndOpensTheReservation() {
        AppDriver.withServer().use { app ->
            app.signIn("manager@harbortable.example")
            app.clickText("Juniper Room")
            // The session sits on another restaurant here, so the link has to switch to 31415
            // before it shows the reservation.
            app.open(deepLink(31415, "res-ada-today"))
            assertEquals("ReservationActivity", name(app))
            assertTrue(app.texts().toString(), app.texts().contains("Ada Lovelace"))
            // A second link, to 27182, checks the switch in the other direction and checks that no
            // error text appears.
            app.open(deepLink(27182, "res-juniper-ada-done"))
            assertEquals("ReservationActivity", name(app))
            assertTrue(app.texts().toString(), app.texts().contains("Ada Lovelace"))
            assertFalse(app.texts().toString(), app.texts().any { it.startsWith("Something went wrong") })
        }
    }

    @Test
    fun deepLinkToAnUnknownRestaurantOffersCancelToTheNormalStart() {
        AppDriver.withServer().use { app ->
            app.signIn()
            app.clickText("Harbor Table")
            // The account has no restaurant 99999, so the switch fails and the start screen offers
            // a way out.
            app.open(deepLink(99999, "res-ada-today"))
            assertEquals("StartActivity", name(app))
            assertTrue(app.texts().toString(), app.texts().contains("We couldn't switch to the restaurant of this reservation."))
            // Cancel drops the link and goes on with the normal start for the restaurant already
            // picked.
            app.clickText("Cancel")
            assertEquals("MainActivity", name(app))
        }
    }

    /**
     * RemoteMessage data values are strings, so the RID goes in as text. The gcm.n keys give the
     * message a notification part with the title that notifications() filters on.
     */
    private fun push(rid: Long, reservationId: String) = RemoteMessage(Bundle().apply {
        putString("RID", rid.toString())
        putString("ReservationId", reservationId)
        putString("gcm.n.e", "1")
        putString("gcm.n.title", "New reservation")
        putString("gcm.n.body", "Ada Lovelace, party of 2")
    })

    /** Firebase hands a message to the service off the main thread; the app's work runs meanwhile. */
    private fun AppDriver.receive(service: GCFirebaseMessagingService, message: RemoteMessage) {
        // Settling in a loop while the delivery thread is alive lets main-looper work queued
        // during handling run. A plain join would block the test thread that has to run that work.
        val delivery = thread { service.onMessageReceived(message) }
        while (delivery.isAlive) settle()
    }

    /**
     * Filters by the push title, so only notifications built from push() are counted.
     */
    private fun notifications() =
        shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
            .filter { it.extras.getString(Notification.EXTRA_TITLE) == "New reservation" }

    @Test
    fun pushMessageIsSubscribedAndNotifiedAndOpensTheReservation() {
        AppDriver.withServer().use { app ->
            app.launch()
            val service = Robolectric.buildService(GCFirebaseMessagingService::class.java).create().get()
            // The token is handed to the service before sign-in. The subscription read below must
            // still carry the account that signs in afterwards.
            service.onNewToken("device-token-1")
            app.signIn()
            app.clickText("Harbor Table")
            // A real-time wait and then a settle give timed work the chance to send the
            // subscription before the server state is read.
            Thread.sleep(2_500)
            app.settle()
            val device = app.server.state().subscription("device-token-1")!!.getAsJsonObject("device")
            assertEquals("host@harbortable.example", device.get("username").asString)
            app.receive(service, push(31415, "res-ada-today"))
            // single() fails on zero notifications or more than one, so this push made exactly
            // one.
            val shown = notifications().single()
            // Opens the intent that the notification's PendingIntent holds, as a tap would.
            app.open(shadowOf(shown.contentIntent).savedIntent)
            assertEquals("ReservationActivity", name(app))
            assertTrue(app.texts().toString(), app.texts().contains("Ada Lovelace"))
        }
    }

    @Test
    fun pushForARestaurantWithoutAccessIsDroppedAndARevokedSessionSignsOut() {
        AppDriver.withServer().use { app ->
            app.signIn()
            app.clickText("Harbor Table")
            val service = Robolectric.buildService(GCFirebaseMessagingService::class.java).create().get()
            // A push for 27182, a restaurant this account is not on, must post nothing.
            app.receive(service, push(27182, "res-juniper-ada-done"))
            assertTrue(notifications().isEmpty())
            // Revoking the user on the server makes handling of the next push find the session
            // invalid. The app then signs out instead of notifying.
            app.server.state().user("host@harbortable.example").addProperty("revoked", true)
            app.receive(service, push(31415, "res-ada-today"))
            assertTrue(notifications().isEmpty())
            assertEquals("SignInActivity", name(app))
        }
    }

    @Test
    fun pushForARestaurantWithoutAccessAfterOneWithAccessIsDropped() {
        AppDriver.withServer().use { app ->
            app.signIn()
            app.clickText("Harbor Table")
            val service = Robolectric.buildService(GCFirebaseMessagingService::class.java).create().get()
            app.receive(service, push(31415, "res-ada-today"))
            assertEquals(1, notifications().size)
            // The count stays at one: the earlier notification remains and the push for the other
            // restaurant adds none.
            app.receive(service, push(27182, "res-juniper-ada-done"))
            assertEquals(1, notifications().size)
        }
    }
}
