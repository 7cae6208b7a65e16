/*
 * Exercises the Settings tab and the screens it opens: restaurant change, feedback, help and
 * notification settings. The notification settings are checked against the push subscription the
 * server stores for the device token. deliverToken calls the messaging service's onNewToken
 * directly to give the app a token. After toggles change, stored polls the server until the
 * subscription JSON meets a condition, because the app saves with a delay. events pulls the
 * event_type values out of that JSON so tests can compare sets, and shown names the fragment in
 * fragment_container to tell the notification screens apart.
 */
package com.opentable.rallanix.jobs

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.preference.PreferenceManager
import android.provider.Settings
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.opentable.rallanix.R
import com.opentable.rallanix.service.firebase.GCFirebaseMessagingService
import com.opentable.rallanix.widget.SettingsRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.AppDriver
import timber.log.Timber

/** The Settings tab and the screens it opens, against the stand-in server's stored push subscriptions. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    /** Firebase hands the app its device token, as it does on a device. */
    private fun deliverToken(token: String) = Robolectric.setupService(GCFirebaseMessagingService::class.java).onNewToken(token)

    /**
     * Signs in with the given account, opens the first restaurant, and returns the screen the
     * Settings tab shows.
     */
    private fun AppDriver.openSettings(email: String = "host@harbortable.example"): Activity {
        launch()
        type("tv_email", email)
        click("btn_submit_credentials")
        clickText("Harbor Table")
        return clickText("Settings")
    }

    /**
     * Null when the container holds no fragment.
     */
    private fun AppDriver.shown() = (current() as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragment_container)?.javaClass?.simpleName

    private fun AppDriver.row(id: String) = view(id) as SettingsRow

    /** The subscription the server stores for the token once it holds what [done] asks (saves are debounced). */
    private fun AppDriver.stored(token: String, done: (String) -> Boolean): String {
        // Up to forty settles. It returns the first stored JSON text for which done holds, and
        // otherwise fails with what the server holds at the end. A condition like "31415" in it &&
        // "VIP_" !in it waits until both the restaurant id and the removal of the VIP events have
        // been saved.
        repeat(40) {
            val stored = server.state().subscription(token)?.toString()
            if (stored != null && done(stored)) return stored
            settle()
        }
        throw AssertionError("server holds " + server.state().subscription(token))
    }

    /**
     * Captures the word after each "event_type":" key, so {"event_type":"RESERVATION_MADE",...}
     * gives RESERVATION_MADE. As a set, repeats across entries count once.
     */
    private fun events(stored: String) = Regex("\"event_type\":\"(\\w+)\"").findAll(stored).map { it.groupValues[1] }.toSet()

    @Test
    fun settingsMenuShowsTheRestaurantAndChangesIt() {
        AppDriver.withServer().use { app ->
            app.openSettings()
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Harbor Table", "Change restaurant", "Help", "Notifications", "Send feedback")))
            assertEquals("RestaurantSelectorActivityV3", app.clickText("Change restaurant").javaClass.simpleName)
        }
    }

    @Test
    fun feedbackIsTrackedAndConfirmed() {
        val logged = mutableListOf<String>()
        // Keeps every logged message so the test can find the analytics event. The finally block
        // uproots the tree even when the test fails.
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged.add(message) }
        }
        Timber.plant(tree)
        try {
            AppDriver.withServer().use { app ->
                app.openSettings()
                app.clickText("Send feedback")
                app.type("feedbackFormField", "The shift view is great")
                app.click("feedbackFormButton")
                assertTrue(app.texts().containsAll(listOf("Thank you!", "Your feedback was sent.")))
                // After sending, the form's button is no longer shown.
                assertFalse(app.texts().contains("Send"))
                // The event message carries the feedback text under the key Feedback0.
                assertTrue(logged.any { it.startsWith("Mixpanel Event: Host Feedback") && "Feedback0=The shift view is great" in it })
            }
        } finally {
            Timber.uproot(tree)
        }
    }

    @Test
    fun helpShowsVersionSupportRidAndClientId() {
        AppDriver.withServer().use { app ->
            app.openSettings()
            app.clickText("Help")
            val context = RuntimeEnvironment.getApplication()
            // The expected version and device id are read where the app keeps them: the package
            // info, and the client id in default shared preferences, of which the screen shows the
            // last six characters.
            val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            val clientId = PreferenceManager.getDefaultSharedPreferences(context).getString("KEY_CLIENT_ID", null)!!
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Version $version", "1-800-555-0100", "RID: 31415", "Device ID: ${clientId.takeLast(6)}")))
            // Release build: the QA buttons stay hidden (their screens open by an intent).
            assertFalse(app.texts().toString(), app.texts().any { it == "QA tools" || it == "QA shortcuts" })
        }
    }

    @Test
    fun notificationSettingsReadTheServersSubscriptionAndStoreChanges() {
        AppDriver.withServer().use { app ->
            app.openSettings()
            // The token arrives after sign-in, and the screen reads the subscription the server
            // already holds for it.
            deliverToken("fcm-token-saved")
            app.clickText("Notifications")
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("VIP makes", "All makes, cancels", "Harbor Table", "Juniper Room")))
            // In the stored subscription, the first listed restaurant is off and the second is on.
            assertEquals(listOf(false, true), listOf(app.row("restaurant_one").isChecked, app.row("restaurant_two").isChecked))

            app.click("restaurant_one")
            app.click("vips_row")
            // Waits until the save both adds the first restaurant and drops every VIP_ event.
            val stored = app.stored("fcm-token-saved") { "31415" in it && "VIP_" !in it }
            assertEquals(setOf("RESERVATION_MADE", "RESERVATION_CANCELED"), events(stored))
            // The restaurant that was already on stays registered alongside the newly added one.
            assertTrue(stored, "\"27182\"" in stored)
            assertFalse(app.row("vips_row").isChecked)
        }
    }

    @Test
    fun disabledNotificationsOpenTheSystemSettingsAndComeBackToTheSettings() {
        AppDriver.withServer().use { app ->
            val main = app.openSettings()
            val notifications = shadowOf(main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            // With notifications off for the app, the Notifications entry shows the disabled
            // fragment instead of the settings.
            notifications.setNotificationsEnabled(false)
            app.clickText("Notifications")
            assertEquals("NotificationsDisabledFragment", app.shown())

            app.click("open_settings_btn")
            // The button starts the system's app notification settings for a result. The test
            // reads that intent from the shadow instead of a real screen.
            val systemSettings = shadowOf(main).nextStartedActivityForResult.intent
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, systemSettings.action)
            notifications.setNotificationsEnabled(true)
            // Notifications are switched back on before the canceled result returns; on that
            // result the tab shows the settings fragment.
            shadowOf(main).receiveResult(systemSettings, Activity.RESULT_CANCELED, null)
            app.settle()
            assertEquals("NotificationsFragment", app.shown())
        }
    }

    @Test
    fun advancedTogglesChangeSingleEvents() {
        AppDriver.withServer().use { app ->
            deliverToken("fcm-token-new")
            app.openSettings()
            app.clickText("Notifications")
            app.clickText("Advanced")
            app.click("vip_cancellations_toggle_row")
            app.click("all_modifications_toggle_row")
            // Waits until both changes are saved: all modifications switched on and VIP
            // cancellations gone.
            val stored = app.stored("fcm-token-new") { "RESERVATION_CHANGED\"" in it && "VIP_RESERVATION_CANCELED" !in it }
            assertEquals(setOf("VIP_RESERVATION_MADE", "VIP_RESERVATION_CHANGED", "VIP_RESERVATION_ARRIVED", "VIP_RESERVATION_SEATED",
                "RESERVATION_MADE", "RESERVATION_CHANGED"), events(stored))
            app.current().onBackPressed()
            app.settle()
            // The summaries on the Notifications screen follow the advanced toggles.
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("VIP makes, changes, arrivals and seatings", "All makes, changes")))
        }
    }

    @Test
    fun timeWindowSameDayThenCustomDaysForVips() {
        AppDriver.withServer().use { app ->
            deliverToken("fcm-token-new")
            val main = app.openSettings() as FragmentActivity
            app.clickText("Notifications")
            app.clickText("Advanced")
            app.click("vip_time")
            app.click("same_day_button")
            // Waits for the same-day save first, so the custom save that follows is a separate
            // change.
            app.stored("fcm-token-new") { "SAME_DAY" in it }

            app.click("custom_button")
            val dialog = (main.supportFragmentManager.findFragmentByTag("customTimeDlg") as DialogFragment).requireDialog()
            // The picker's value is set in code, then OK is tapped to confirm the dialog.
            dialog.findViewById<NumberPicker>(R.id.number_days_picker).value = 5
            dialog.findViewById<android.view.View>(R.id.ok_button).performClick()
            app.settle()
            val stored = app.stored("fcm-token-new") { "CUSTOM" in it }
            // Only the VIP make event takes the custom window of 5 days; the plain make event
            // keeps all future days with 0 days in advance.
            assertTrue(stored, "{\"event_type\":\"VIP_RESERVATION_MADE\",\"type\":\"CUSTOM\",\"days_in_advance\":5}" in stored)
            assertTrue(stored, "{\"event_type\":\"RESERVATION_MADE\",\"type\":\"ALL_FUTURE_DAYS\",\"days_in_advance\":0}" in stored)
            assertTrue(app.texts().toString(), app.texts().contains("Up to 5 days in advance"))
        }
    }

    @Test
    fun otherRestaurantsAreSearchedAndToggled() {
        AppDriver.withServer().use { app ->
            deliverToken("fcm-token-new")
            app.openSettings("manager@harbortable.example")
            app.clickText("Notifications")
            // This account sees three restaurants, and the count is shown on the Notifications
            // screen.
            assertTrue(app.texts().toString(), app.texts().contains("3"))
            app.clickText("Other restaurants")
            assertTrue(app.texts().containsAll(listOf("Harbor Table", "Juniper Room", "Saffron Hall")))
            // The search narrows the list by name.
            app.type("restaurant_search_field", "saff")
            assertFalse(app.texts().contains("Juniper Room"))
            app.clickText("Saffron Hall")
            // Tapping the found restaurant registers it; the check expects the saved list to hold
            // only that id.
            assertTrue(app.stored("fcm-token-new") { "14142" in it }.contains("\"registered_rids\":[\"14142\"]"))
        }
    }
}
