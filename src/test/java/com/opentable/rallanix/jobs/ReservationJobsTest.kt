package com.opentable.rallanix.jobs

import android.app.Activity
import android.app.Dialog
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.opentable.rallanix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone
import standin.AppDriver

/** J41-J50: a reservation opened from the shift's reservation list, edited and saved to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ReservationJobsTest {
    private val zone = TimeZone.getDefault()

    /** The host's device keeps the restaurant's time zone, so "today" on the device is the restaurant's. */
    @Before
    fun restaurantZone() = TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))

    @After
    fun deviceZone() = TimeZone.setDefault(zone)

    /** Signs in, steps to today's Dinner whatever the hour (next/previous), and taps the guest in its reservation list. */
    private fun openReservation(app: AppDriver, guest: String = "Ada Lovelace"): Activity {
        app.launch()
        app.type("tv_email", "host@harbortable.example")
        app.click("btn_submit_credentials")
        val main = app.clickText("Harbor Table")
        val day = DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US)
        val today = LocalDate.now(ZoneId.of("America/New_York"))
        repeat(4) {
            val (shift, date) = app.texts()
            val step = when {
                date == today.plusDays(1).format(day) -> R.id.previous_shift
                date != today.format(day) || shift != "Dinner" -> R.id.next_shift
                else -> return@repeat
            }
            main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(step, 0)
            app.settle()
        }
        app.clickText("Reservations")
        return app.clickText(guest)
    }

    /** Taps in a screen opened for a result and hands its result to the screen below, as Android does. */
    private fun withResult(app: AppDriver, tap: () -> Unit) {
        val dialog = app.current()
        tap()
        val shadow = Shadows.shadowOf(dialog)
        Shadows.shadowOf(app.current()).receiveResult(dialog.intent, shadow.resultCode, shadow.resultIntent)
        app.settle()
    }

    private fun sheet(): Dialog = ShadowDialog.getLatestDialog()

    private fun stored(app: AppDriver, id: String = "res-ada-today"): JsonObject =
        app.server.state().find(31415, "reservations", "ReservationId", id)

    private fun typeNote(app: AppDriver, row: String, text: String) {
        val field = app.view(row).findViewById<EditText>(R.id.edit_text)
        field.requestFocus()
        field.setText(text)
        field.clearFocus()
        app.settle()
    }

    private fun reopen(app: AppDriver, guest: String = "Ada Lovelace"): List<String> {
        app.current().onBackPressed()
        app.settle()
        app.clickText(guest)
        return app.texts()
    }

    @Test
    fun reservationScreenShowsItsTabsAndLiveUpdates() {
        AppDriver.withServer().use { app ->
            val screen = openReservation(app)
            assertEquals("ReservationActivity", screen.javaClass.simpleName)
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Ada Lovelace", "Confirmed", "Visa ending in 4242", "Bring the candle dessert.", "Celebrating a birthday.")))
            assertTrue(app.texts().any { it.endsWith(", 6:00 PM") })
            val tabs = screen.findViewById<TabLayout>(R.id.tab_strip)
            tabs.getTabAt(1)!!.select()
            app.settle()
            assertTrue(app.texts().toString(), app.texts().contains("ada@guest.example"))
            tabs.getTabAt(2)!!.select()
            app.settle()
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Upcoming", "Confirmed at 6:00 PM, party of 2")))
            tabs.getTabAt(0)!!.select()
            app.settle()
            // Another device changes the reservation: the screen's poll brings it in.
            val record = stored(app)
            record.addProperty("DinerNotes", "Allergic to walnuts.")
            app.server.state().complete("reservations", 31415, record)
            repeat(15) { if (!app.texts().contains("Allergic to walnuts.")) app.settle() }
            assertTrue(app.texts().toString(), app.texts().contains("Allergic to walnuts."))
        }
    }

    @Test
    fun unsavedChangesAskBeforeTheyAreDiscarded() {
        AppDriver.withServer().use { app ->
            openReservation(app)
            typeNote(app, "edit_visit_notes", "Never mind.")
            app.current().onBackPressed()
            app.settle()
            assertTrue(sheet().isShowing)
            sheet().findViewById<android.view.View>(R.id.btn_discard_changes).performClick()
            app.settle()
            assertEquals("MainActivity", app.current().javaClass.simpleName)
            assertEquals("Bring the candle dessert.", stored(app)["VenueNotes"].asString)
        }
    }

    @Test
    fun notesEditedInlineAreSavedAsAPatchCommit() {
        AppDriver.withServer().use { app ->
            openReservation(app)
            typeNote(app, "edit_visit_notes", "Candle dessert at 8.")
            typeNote(app, "edit_seating_preferences", "Booth by the window.")
            app.click("save")
            assertEquals("Candle dessert at 8.", stored(app)["VenueNotes"].asString)
            val guest = app.server.state().find(31415, "guests", "GuestId", "g-ada")
            assertEquals("Booth by the window.", guest["NotesSeating"].asString)
            val texts = reopen(app)
            assertTrue(texts.toString(), texts.containsAll(listOf("Candle dessert at 8.", "Booth by the window.")))
        }
    }

    @Test
    fun statusChangesAreSaved() {
        AppDriver.withServer().use { app ->
            openReservation(app)
            app.click("status_layout")
            assertEquals("EditStatusDialogActivity", app.current().javaClass.simpleName)
            withResult(app) { app.clickText("Arrived") }
            app.click("save")
            assertEquals("AllArrived", stored(app)["State"].asString)
            assertTrue(reopen(app).contains("Arrived"))
        }
    }
}
