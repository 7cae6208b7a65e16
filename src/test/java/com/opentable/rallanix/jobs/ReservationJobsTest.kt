/*
 * Drives the app under Robolectric against the server that AppDriver starts, and checks both what
 * a reservation's screen shows and what the server stores after each edit. openReservation is the
 * shared way in: it signs in, steps through shifts until the wanted Dinner, and taps the guest's
 * row. onReservation wraps it with the server's start and close. Screens started for a result get
 * their result handed back by withResult, bottom sheets are read through sheet and sheetTexts, and
 * edits are checked in the server's records with stored and on a freshly opened screen with
 * reopen. The default time zone is switched before each test and restored after it, so the test's
 * dates match the app's.
 */
package com.opentable.rallanix.jobs

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.opentable.rallanix.R
import com.opentable.rallanix.ui.reservation.dialogs.edit_party_size.EditPartySizeDialogActivity
import com.opentable.rallanix.ui.reservation.dialogs.edit_party_size.INTENT_KEY_PARTY_SIZE
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone
import standin.AppDriver

/** A reservation opened from the shift's reservation list, edited and saved to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ReservationJobsTest {
    private val zone = TimeZone.getDefault()

    /** The host's device keeps the restaurant's time zone, so "today" on the device is the restaurant's. */
    @Before
    fun restaurantZone() = TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))

    /**
     * Puts back the zone saved in zone, so the New York default does not carry over into later
     * test classes in the same JVM.
     */
    @After
    fun deviceZone() = TimeZone.setDefault(zone)

    /**
     * Signs in, steps to the Dinner shift of today + [day] whatever the hour (the shift screen opens
     * on the current or next shift), and taps the guest in that shift's reservation list.
     */
    private fun openReservation(app: AppDriver, guest: String = "Ada Lovelace", day: Long = 0): Activity {
        // Login sequence; clickText returns the activity in front after the tap, which here is the
        // shift screen used as main.
        app.launch()
        app.type("tv_email", "host@harbortable.example")
        app.click("btn_submit_credentials")
        val main = app.clickText("Harbor Table")
        // Must render the same text the shift_date view shows, for example "Tue, Mar 4" in
        // Locale.US. The target date is taken in New York, so it agrees with the app's idea of
        // today.
        val format = DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US)
        val target = LocalDate.now(ZoneId.of("America/New_York")).plusDays(day)
        // Reads a view of the shift screen afresh on each call, since the texts change after every
        // step.
        fun shown(id: Int) = main.findViewById<TextView>(id).text.toString()
        // Waits up to ten settles for the first shift to load. Once the name is non-empty, the
        // remaining rounds do nothing.
        repeat(10) {
            if (shown(R.id.shift_name).isEmpty()) app.settle()
        }
        // At most six steps. On the target Dinner, return@repeat only ends that round, so later
        // rounds check again and return as well. If the date shown is the day after the target,
        // the walk goes back; anything else goes forward. Example: the screen opens on today's
        // Lunch, so neither case matches, next_shift shows today's Dinner, and the walk stops. If
        // the target is never reached, the later clickText of the guest fails.
        repeat(6) {
            val (shift, date) = listOf(shown(R.id.shift_name), shown(R.id.shift_date))
            val step = when {
                date == target.format(format) && shift == "Dinner" -> return@repeat
                date == target.plusDays(1).format(format) -> R.id.previous_shift
                else -> R.id.next_shift
            }
            // Fires the toolbar's menu item by id, as a tap on it would, then lets the shift
            // reload.
            main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(step, 0)
            app.settle()
        }
        // The returned activity is whatever the tap on the guest's row brings to the front.
        app.clickText("Reservations")
        return app.clickText(guest)
    }

    /** Starts the stand-in server, signs in, opens Ada Lovelace's reservation of today's Dinner and runs [steps] on it. */
    private fun onReservation(steps: (AppDriver) -> Unit) = AppDriver.withServer().use { app ->
        openReservation(app)
        steps(app)
    }

    /** Taps in a screen opened for a result and hands its result to the screen below, as Android does. */
    private fun withResult(app: AppDriver, tap: () -> Unit) {
        // Taken before the tap, because the tap finishes this screen and current() then returns
        // the screen below.
        val dialog = app.current()
        tap()
        // The lower screen receives the dialog's own intent as the request, together with the code
        // and data the dialog set. settle then runs what the result triggers. Nesting works inner
        // first: in runningLateByMinutesIsSaved the late-time dialog answers the status dialog,
        // which then answers the reservation.
        val shadow = Shadows.shadowOf(dialog)
        Shadows.shadowOf(app.current()).receiveResult(dialog.intent, shadow.resultCode, shadow.resultIntent)
        app.settle()
    }

    /**
     * The most recent Dialog shown. It stays the same object until another one opens, so tests
     * call this repeatedly.
     */
    private fun sheet(): Dialog = ShadowDialog.getLatestDialog()

    /** Texts shown under a view (a dialog's, a row's). */
    private fun textsOf(root: View): List<String> {
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString().trim())
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(root)
        return texts
    }

    /**
     * The !! requires the latest dialog to have a window.
     */
    private fun sheetTexts() = textsOf(sheet().window!!.decorView)

    /** Scrolls a list of the screen in front row by row until the text shows, and taps it. */
    private fun tapRow(app: AppDriver, list: String, text: String) {
        // Scrolls one position at a time and idles the main looper so the RecyclerView lays out
        // the newly reached rows. If the text never appears, the loop ends after itemCount
        // positions and clickText fails.
        val rows = app.view(list) as RecyclerView
        for (position in 0 until rows.adapter!!.itemCount) {
            if (app.texts().contains(text)) break
            rows.scrollToPosition(position)
            Shadows.shadowOf(Looper.getMainLooper()).idle()
        }
        app.clickText(text)
    }

    /**
     * The dialog here is built by Robolectric outside the driver's flow, so its result is read
     * from its shadow rather than handed down.
     */
    private fun pickFourGuests(app: AppDriver, dialog: Activity) {
        // Brings the fourth position into view, and the next assert checks that "4 guests" is
        // actually shown.
        dialog.findViewById<RecyclerView>(R.id.rv_party_size).scrollToPosition(3)
        app.settle()
        textsOf(dialog.window.decorView).let { assertTrue(it.toString(), it.contains("4 guests")) }
        // findViewsWithText finds the label. The loop then climbs to the nearest clickable
        // ancestor, the row whose click picks the size.
        var row = ArrayList<View>().also { dialog.window.decorView.findViewsWithText(it, "4 guests", View.FIND_VIEWS_WITH_TEXT) }.first()
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        app.settle()
        // getIntExtra falls back to 0, so a missing extra also fails the check.
        assertEquals(4, Shadows.shadowOf(dialog).resultIntent?.getIntExtra(INTENT_KEY_PARTY_SIZE, 0))
    }

    /**
     * Looks up one reservation record in the server's state by its ReservationId; the default is
     * the reservation openReservation opens.
     */
    private fun stored(app: AppDriver, id: String = "res-ada-today"): JsonObject =
        app.server.state().find(31415, "reservations", "ReservationId", id)

    /**
     * The field is focused before the text is set and unfocused after it, as when a user types and
     * moves on. settle then runs the main-thread work this queues.
     */
    private fun typeNote(app: AppDriver, row: String, text: String) {
        val field = app.view(row).findViewById<EditText>(R.id.edit_text)
        field.requestFocus()
        field.setText(text)
        field.clearFocus()
        app.settle()
    }

    /**
     * Back returns to the shift's reservation list, and tapping the guest again builds a new
     * screen loaded from the server. The result is that screen's texts.
     */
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
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Ada Lovelace", "Confirmed", "Visa ending in 4242", "Bring the candle dessert.", "Celebrating a birthday.", "Tags")))
            // Only the ending is fixed; the date in front of it depends on today.
            assertTrue(app.texts().any { it.endsWith(", 6:00 PM") })
            // The notes are edited in place: the read-only note sections and their headers stay hidden.
            assertFalse(listOf(R.id.food_and_drink_section, R.id.general_notes_section, R.id.seating_preferences_section,
                R.id.special_relationship_section, R.id.visit_notes_section).any { screen.findViewById<View>(it).isShown })
            val tabs = screen.findViewById<TabLayout>(R.id.tab_strip)
            // Tab 1 shows the guest's contact details, and tab 2 shows the booking line built from
            // today's date in "MMM d" form.
            tabs.getTabAt(1)!!.select()
            app.settle()
            assertTrue(app.texts().toString(), app.texts().contains("ada@guest.example"))
            tabs.getTabAt(2)!!.select()
            app.settle()
            val today = LocalDate.now(ZoneId.of("America/New_York")).format(DateTimeFormatter.ofPattern("MMM d", Locale.US))
            assertTrue(app.texts().toString(), app.texts().contains("Booked for $today at 6:00 PM, party of 2"))
            tabs.getTabAt(0)!!.select()
            app.settle()
            // Another device changes the reservation: the screen's poll brings it in.
            val record = stored(app)
            record.addProperty("DinerNotes", "Allergic to walnuts.")
            app.server.state().complete("reservations", 31415, record)
            // Gives the screen's poll up to fifteen settles to pick up the change; the assert
            // below fails if it has not arrived.
            repeat(15) { if (!app.texts().contains("Allergic to walnuts.")) app.settle() }
            assertTrue(app.texts().toString(), app.texts().contains("Allergic to walnuts."))
        }
    }

    @Test
    fun unsavedChangesAskBeforeTheyAreDiscarded() {
        onReservation { app ->
            typeNote(app, "edit_visit_notes", "Never mind.")
            app.current().onBackPressed()
            app.settle()
            // Leaving with an unsaved note opens a confirmation sheet instead of closing the
            // screen.
            assertTrue(sheet().isShowing)
            sheet().findViewById<View>(R.id.btn_discard_changes).performClick()
            app.settle()
            assertEquals("MainActivity", app.current().javaClass.simpleName)
            // Discarding sends nothing: the reservation's VenueNotes keep their seeded value.
            assertEquals("Bring the candle dessert.", stored(app)["VenueNotes"].asString)
        }
    }

    @Test
    fun notesEditedInlineAreSavedAsAPatchCommit() {
        onReservation { app ->
            typeNote(app, "edit_visit_notes", "Candle dessert at 8.")
            typeNote(app, "edit_seating_preferences", "Booth by the window.")
            app.click("save")
            // One save writes two records: visit notes land in the reservation's VenueNotes, and
            // seating preferences land in the guest record's NotesSeating.
            assertEquals("Candle dessert at 8.", stored(app)["VenueNotes"].asString)
            val guest = app.server.state().find(31415, "guests", "GuestId", "g-ada")
            assertEquals("Booth by the window.", guest["NotesSeating"].asString)
            val texts = reopen(app)
            assertTrue(texts.toString(), texts.containsAll(listOf("Candle dessert at 8.", "Booth by the window.")))
            // Each note row names its note beside it, whether filled or empty.
            assertEquals(listOf("Visit notes", "Candle dessert at 8."), textsOf(app.view("edit_visit_notes")))
            assertEquals(listOf("General notes", "Prefers a quiet table."), textsOf(app.view("edit_general_notes")))
            // The empty food-and-drink row yields only its title, because textsOf skips blank
            // text.
            assertEquals(listOf("Food and drink"), textsOf(app.view("edit_food_and_drink")))
        }
    }

    @Test
    fun statusChangesAreSaved() {
        onReservation { app ->
            app.click("status_layout")
            assertEquals("EditStatusDialogActivity", app.current().javaClass.simpleName)
            withResult(app) { app.clickText("Arrived") }
            app.click("save")
            // The status chosen as "Arrived" is stored under the state name AllArrived.
            assertEquals("AllArrived", stored(app)["State"].asString)
            assertTrue(reopen(app).contains("Arrived"))
        }
    }

    @Test
    fun runningLateByMinutesIsSaved() {
        onReservation { app ->
            app.click("status_layout")
            withResult(app) {
                app.click("state_row_late_layout")
                assertEquals("EditLateStatusTimeDialogActivity", app.current().javaClass.simpleName)
                // Two dialogs deep: the late-time dialog returns 15 minutes to the status dialog,
                // whose result then goes to the reservation. The server gets State Late with
                // MinutesLate 15 after the save.
                withResult(app) { app.clickText("15 min late") }
            }
            app.click("save")
            assertEquals("Late", stored(app)["State"].asString)
            assertEquals(15, stored(app)["MinutesLate"].asInt)
        }
    }

    @Test
    fun phoneIsCalledOrEditedWithItsCountry() {
        val pm = Shadows.shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val dialer = ComponentName("standin.dialer", "standin.dialer.Dialer")
        pm.addActivityIfNotPresent(dialer)
        // Registers an activity that handles ACTION_DIAL on tel: URIs, so the app's dial intent
        // resolves to something.
        pm.addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
        onReservation { app ->
            app.click("guest_phone_layout")
            sheet().findViewById<View>(R.id.btn_call).performClick()
            // peekNextStartedActivity reads the started intent without taking it off the queue.
            // Uri.decode undoes the escaping of the spaces and brackets in the tel: data.
            val call = Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
            assertEquals(Intent.ACTION_DIAL, call.action)
            assertEquals("tel:(207) 555-0111", Uri.decode(call.data.toString()))
            app.settle()
            app.click("guest_phone_layout")
            sheet().findViewById<View>(R.id.btn_edit_phone_number).performClick()
            app.settle()
            app.view("phone_info_row").findViewById<TextView>(R.id.txt_title).let { assertTrue(it.isShown); assertEquals("Phone", it.text.toString()) }
            val field = app.view("phone_info_row").findViewById<EditText>(R.id.edit_text)
            field.requestFocus()
            field.setText("+44 20 7946 0958")
            // The phone editor's save only hands the number back to the reservation screen. The
            // second save, on the reservation, writes it to the server.
            withResult(app) { app.click("save") }
            app.click("save")
            val phone = app.server.state().find(31415, "guests", "GuestId", "g-ada").getAsJsonArray("PhoneNumbers")[0].asJsonObject
            // The country code is stored apart from the number and is taken from its "+44" prefix,
            // while Number keeps the full entered text.
            assertEquals("+44", phone["CountryCode"].asString)
            assertEquals("+44 20 7946 0958", phone["Number"].asString)
            assertTrue(reopen(app).contains("+44 20 7946 0958"))
        }
    }

    @Test
    fun dateAndTimeChangesAreSaved() {
        onReservation { app ->
            app.click("time_section")
            assertEquals("EditTimeDialogActivity", app.current().javaClass.simpleName)
            val tomorrow = LocalDate.now(ZoneId.of("America/New_York")).plusDays(1)
            // Picks tomorrow in the calendar by its day-of-month text, then the 5:45 PM slot,
            // which may need scrolling.
            app.clickText(tomorrow.dayOfMonth.toString())
            withResult(app) { tapRow(app, "time_slots_recycler_view", "5:45 PM") }
            app.click("save")
            // The expected value is the instant of 17:45 New York time, written as an ISO instant
            // in UTC by Instant.toString.
            val scheduled = tomorrow.atTime(LocalTime.of(17, 45)).atZone(ZoneId.of("America/New_York")).toInstant()
            assertEquals(scheduled.toString(), stored(app)["Scheduled"].asString)
            assertTrue(app.texts().toString(), app.texts().contains(tomorrow.format(DateTimeFormatter.ofPattern("MMM d", Locale.US)) + ", 5:45 PM"))
        }
    }

    @Test
    fun partySizeIsSaved() {
        onReservation { app ->
            app.click("party_size_section")
            // Booth and bar tables are taken at this time: the standard tables take the larger party.
            assertEquals("Standard", (app.view("table_types_spinner") as Spinner).selectedItem)
            withResult(app) { tapRow(app, "rv_party_size", "4 guests") }
            app.click("save")
            assertEquals(4, stored(app)["PartySize"].asInt)
            val texts = reopen(app)
            assertTrue(texts.toString(), texts.contains("4"))
        }
    }

    @Test
    fun partySizeIsPickedOnTheDialogRestoredFromItsSavedState() {
        onReservation { app ->
            app.click("party_size_section")
            // The intent the app used for the dialog, reused to build copies of it outside the
            // driver.
            val intent = app.current().intent
            val first = Robolectric.buildActivity(EditPartySizeDialogActivity::class.java, intent).setup()
            val saved = Bundle().also { first.saveInstanceState(it) }
            // Saves the first copy's state and then destroys that copy, so only the bundle links
            // it to the second.
            first.pause().stop().destroy()
            // The process was gone: the dialog comes back from its saved state alone.
            val dialog = Robolectric.buildActivity(EditPartySizeDialogActivity::class.java, intent).setup(saved).get()
            app.settle()
            pickFourGuests(app, dialog)
        }
    }

    @Test
    fun partySizeIsPickedOnTheDialogAfterItIsRotated() {
        onReservation { app ->
            app.click("party_size_section")
            // A copy built from the app's intent, so it can be recreated the way a configuration
            // change does it.
            val rotated = Robolectric.buildActivity(EditPartySizeDialogActivity::class.java, app.current().intent).setup()
            app.settle()
            // The recreated dialog gets the presenter of the component kept across the change.
            val dialog = rotated.recreate().get()
            app.settle()
            pickFourGuests(app, dialog)
        }
    }

    @Test
    fun cardIsAddedToAReservationWithoutOne() {
        AppDriver.withServer().use { app ->
            // A reservation without a card: the card row offers to add one.
            listOf("CreditCardId", "CreditCardType", "CreditCardLastFour").forEach { stored(app).add(it, JsonNull.INSTANCE) }
            openReservation(app)
            app.click("tv_last_four")
            assertEquals("EditCreditCardDialogActivity", app.current().javaClass.simpleName)
            app.type("edt_credit_card_name", "Ada Lovelace")
            app.type("edt_credit_card_number", "4000056655665556")
            app.type("edt_credit_card_expiration", "12/29")
            app.type("edt_credit_card_cvc", "123")
            app.type("edt_credit_card_zip_code", "04101")
            // The card dialog's save alone updates the server: no reservation save follows, yet
            // the record holds the new card.
            withResult(app) { app.click("save") }
            assertTrue(app.texts().contains("Visa ending in 5556"))
            val card = stored(app)
            // The card's type and last four digits come from the entered number.
            assertEquals("5556", card["CreditCardLastFour"].asString)
            assertEquals("Visa", card["CreditCardType"].asString)
            assertTrue(reopen(app).contains("Visa ending in 5556"))
        }
    }

    @Test
    fun cardIsRemovedAfterConfirmation() {
        onReservation { app ->
            app.click("tv_last_four")
            val remove = sheet().findViewById<TextView>(R.id.btn_remove_credit_card)
            assertEquals("Remove credit card", remove.text.toString())
            // The first tap does not remove the card, as the next assert shows. Only the second
            // tap clears CreditCardId.
            remove.performClick()
            assertEquals("card-seed-ada", stored(app)["CreditCardId"].asString)
            remove.performClick()
            app.settle()
            assertTrue(stored(app)["CreditCardId"].isJsonNull)
            // Once the card is removed, the same row offers "Add credit card" again.
            assertTrue(app.texts().contains("Add credit card"))
            assertFalse(reopen(app).contains("Visa ending in 4242"))
        }
    }

    @Test
    fun tagsAreEditedFromAddTagsAndFromTheirChips() {
        onReservation { app ->
            app.clickText("Add tags")
            // Ticks the first row of the tag sheet, the Anniversary tag.
            sheet().findViewById<RecyclerView>(R.id.rv_tags).getChildAt(0).performClick()
            app.settle()
            assertTrue(sheetTexts().contains("Anniversary"))
            sheet().findViewById<View>(R.id.save).performClick()
            app.settle()
            // Tapping an existing chip opens the tag sheet again. There, the row holding
            // "Birthday" is found by its texts and tapped to untick it.
            app.clickText("Birthday")
            val rows = sheet().findViewById<RecyclerView>(R.id.rv_tags)
            (0 until rows.childCount).map { rows.getChildAt(it) }.first { textsOf(it).contains("Birthday") }.performClick()
            app.settle()
            sheet().findViewById<View>(R.id.save).performClick()
            app.settle()
            app.click("save")
            val tags = stored(app).getAsJsonArray("Tags").map { it.asString }
            // Tags are stored as prefixed names; the check needs the added one present and the
            // removed one gone.
            assertTrue(tags.toString(), tags.contains("gc:service/anniversary") && !tags.contains("gc:service/birthday"))
            val texts = reopen(app)
            assertTrue(texts.toString(), texts.contains("Anniversary") && !texts.contains("Birthday"))
        }
    }

    @Test
    fun tagRowsTickedBeforeTheSharedTagsLabelAreKept() {
        onReservation { app ->
            app.clickText("Add tags")
            sheet().findViewById<RecyclerView>(R.id.rv_tags).getChildAt(0).performClick()
            app.settle()
            // Tapping the shared-tags label must not drop the row ticked before it.
            sheet().findViewById<View>(R.id.txt_select_shared_tags).performClick()
            app.settle()
            sheet().findViewById<View>(R.id.save).performClick()
            app.settle()
            app.click("save")
            val tags = stored(app).getAsJsonArray("Tags").map { it.asString }
            assertTrue(tags.toString(), tags.contains("gc:service/anniversary"))
        }
    }

    @Test
    fun referrerOpensFromTheReservation() {
        AppDriver.withServer().use { app ->
            openReservation(app, "Grace Hopper", day = 1)
            assertTrue(app.texts().toString(), app.texts().contains("Referred by Rosa Marsh, Harbor Hotel"))
            app.click("referral_layout")
            assertTrue(sheetTexts().toString(), sheetTexts().containsAll(listOf("Rosa", "Marsh", "Harbor Hotel", "rosa@harborhotel.example")))
            // The referrer's details are loaded: neither the retry text nor the progress bar is
            // showing.
            assertFalse(sheetTexts().toString(), sheetTexts().contains("Try again") || sheet().findViewById<View>(R.id.progressbar).isShown)
            // Rosa has no phone: the empty phone row shows no error, and the toolbar heads the sheet.
            assertFalse(sheetTexts().toString(), sheetTexts().contains("Please enter a valid phone number"))
            val toolbar = sheet().findViewById<View>(R.id.toolbar)
            val fields = listOf(R.id.first_name_row, R.id.last_name_row, R.id.company_row, R.id.location_row, R.id.email_row, R.id.phone_row)
            // Every field row must start at or below the toolbar's bottom, and the toolbar must
            // have been laid out with a height.
            assertTrue("toolbar above the fields", fields.all { toolbar.height > 0 && sheet().findViewById<View>(it).top >= toolbar.bottom })
            // Each row names its field: the title shows, then the value (Rosa has no phone).
            val named = mapOf(R.id.company_row to listOf("Company", "Harbor Hotel"), R.id.email_row to listOf("Email", "rosa@harborhotel.example"),
                R.id.first_name_row to listOf("First name", "Rosa"), R.id.last_name_row to listOf("Last name", "Marsh"),
                R.id.location_row to listOf("Location", "Front desk"), R.id.phone_row to listOf("Phone"))
            named.forEach { (id, texts) -> assertEquals(texts, textsOf(sheet().findViewById(id))) }
        }
    }

    @Test
    fun aPartialSaveFailureKeepsTheUnsavedChanges() {
        onReservation { app ->
            typeNote(app, "edit_visit_notes", "Candle dessert at 8.")
            typeNote(app, "edit_seating_preferences", "Booth by the window.")
            // Another device deletes the guest meanwhile: the guest's side of the save fails.
            val guests = app.server.state().records(31415, "guests")
            val ada = app.server.state().find(31415, "guests", "GuestId", "g-ada")
            guests.remove(ada)
            app.click("save")
            // The reservation side of the save still went through, while the failed guest side
            // left the screen showing an error.
            assertTrue(app.texts().contains("The reservation could not be saved. Please try again."))
            assertEquals("Candle dessert at 8.", stored(app)["VenueNotes"].asString)
            guests.add(ada)
            app.click("save")
            // Once the record is back in the list, a second save writes the seating note that
            // failed the first time; the check reads the re-added object.
            assertEquals("Booth by the window.", ada["NotesSeating"].asString)
        }
    }
}
