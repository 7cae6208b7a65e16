/*
 * Exercises the QA and developer screens by starting their activities directly with Intents from
 * the current activity. Each test launches first, and signs in fully when a screen needs the
 * current restaurant. Results are read back from the default SharedPreferences, from Robolectric's
 * toast and notification shadows, and from the visible texts. The experiment test toggles a
 * switch, reopening the screen after each toggle, so it ends with the override at its starting
 * value.
 */
package com.opentable.rallanix.jobs

import android.app.NotificationManager
import android.content.Intent
import android.preference.PreferenceManager
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.opentable.rallanix.R
import com.opentable.rallanix.features.experiment_config.ExperimentConfigActivity
import com.opentable.rallanix.features.style_guide.StyleGuideActivity
import com.opentable.rallanix.ui.qa.QAShortcutsActivity
import com.opentable.rallanix.ui.settings.help.QAActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.AppDriver

/** The QA and developer tools, opened as their hidden entries open them. */
@RunWith(RobolectricTestRunner::class)
class ToolsJobsTest {

    /**
     * A getter, so each use fetches the preferences again after the app has written to them.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    private fun signIn(app: AppDriver) {
        app.launch()
        app.type("tv_email", "host@harbortable.example")
        app.click("btn_submit_credentials")
        app.clickText("Harbor Table")
    }

    /**
     * Starts the given activity class from whichever activity is in front, as a hidden entry would
     * open it.
     */
    private fun open(app: AppDriver, screen: Class<*>) = app.open(Intent(app.current(), screen))

    @Test
    fun qaShortcutsSwitchTheEnvironmentAndStoreTheirSettings() {
        AppDriver.withServer().use { app ->
            app.launch()
            open(app, QAShortcutsActivity::class.java)
            app.clickText("Pre-production environment")
            assertTrue(app.texts().toString(), app.texts().contains("Environment now set to PRE_PRODUCTION"))
            assertEquals("PRE_PRODUCTION", prefs.getString("OT_ENVIRONMENT", null))
            app.clickText("Event tracking for test restaurants")
            // A default of true makes this check prove that false was actually stored.
            assertFalse(prefs.getBoolean("EnableEventTrackingTestRestaurantsPreference", true))
            app.clickText("Set bad preferences")
            assertTrue(app.texts().contains("Preferences saved."))
            assertEquals("CLIENT_ID_PLACEHOLDER", prefs.getString("KEY_CLIENT_ID", null))
            // The RxJava crash leaves this screen open, while the plain crash throws out of
            // clickText as a RuntimeException.
            app.clickText("Force RxJava crash")
            assertEquals("QAShortcutsActivity", app.current().javaClass.simpleName)
            assertThrows(RuntimeException::class.java) { app.clickText("Force crash") }
        }
    }

    @Test
    fun qaToolsSearchRestaurantsAndPostATestNotification() {
        AppDriver.withServer().use { app ->
            signIn(app)
            open(app, QAActivity::class.java)
            // The data calls use the rid of the restaurant picked at sign-in.
            assertTrue(app.texts().contains("(all data calls are made with the current rid: 31415)"))
            app.clickText("Restaurant search")
            // The toast carries the search result's toString text.
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("RestaurantSearchResults("))

            // An empty rid is refused with a toast and posts no notification, so the shadow counts
            // zero.
            app.type("notificationsRid", "")
            app.click("notificationsCreateButton")
            assertEquals("Please fill in the rid before submitting.", ShadowToast.getTextOfLatestToast())
            val notifications = shadowOf(app.current().getSystemService(NotificationManager::class.java))
            assertEquals(0, notifications.size())

            app.type("notificationsRid", "31415")
            app.type("notificationsTitle", "Party of 4 arrived")
            app.click("notificationsCreateButton")
            // With a rid and a title filled in, a notification with that title is posted.
            assertTrue(notifications.allNotifications.any { shadowOf(it).contentTitle == "Party of 4 arrived" })
        }
    }

    @Test
    fun experimentOverrideIsStoredAndReadBack() {
        AppDriver.withServer().use { app ->
            signIn(app)
            // Looks the row up again on each call, because reopening the activity builds new
            // views. Only rows currently laid out are searched, and first throws if ACCESS_RULES
            // is not among them.
            fun accessRules(): CompoundButton {
                val list = app.view("recycler_view") as RecyclerView
                val row = (0 until list.childCount).map { list.getChildAt(it) }
                    .first { it.findViewById<TextView>(R.id.experiment_name).text == "ACCESS_RULES" }
                return row.findViewById(R.id.experiment_switch)
            }
            open(app, ExperimentConfigActivity::class.java)
            val actual = accessRules().isChecked
            // The screen reports the value in effect, which matches the switch before any
            // override.
            assertTrue(app.texts().contains("Actual value: $actual"))
            accessRules().performClick()
            // Back closes the screen; reopening it shows whether the override was stored.
            app.current().onBackPressed()
            app.settle()
            open(app, ExperimentConfigActivity::class.java)
            assertEquals(!actual, accessRules().isChecked)
            // Toggling again restores the first value, so the test ends with the override as it
            // found it.
            accessRules().performClick()
            app.current().onBackPressed()
            app.settle()
            open(app, ExperimentConfigActivity::class.java)
            assertEquals(actual, accessRules().isChecked)
        }
    }

    @Test
    fun styleGuideShowsWidgetsAndTextSizes() {
        AppDriver.withServer().use { app ->
            app.launch()
            open(app, StyleGuideActivity::class.java)
            // The style guide opens on its widgets fragment.
            assertEquals("WidgetsFragment", (app.current() as StyleGuideActivity).supportFragmentManager
                .findFragmentById(R.id.fragment_container)?.javaClass?.simpleName)
            app.clickText("Text styles")
            app.clickText("Large")
            // The Large text style's line starts with its size of 22 sp.
            assertTrue(app.texts().toString(), app.texts().any { it.startsWith("FontSizeSp=[22] LineHeightDp=") })
        }
    }
}
