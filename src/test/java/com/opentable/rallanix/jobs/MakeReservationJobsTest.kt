/*
 * Walks the make-reservation flow end to end through AppDriver and its fake server. It covers
 * opening the booking from the shift screen, the date, party-size, time, guest and payment steps,
 * and what the server stores once the reservation is made. The booking is a ViewPager of step
 * fragments. step returns the one on show, and texts, find and views walk only shown views, so
 * assertions see what a user would. tap and tapIn climb from a text to its clickable ancestor and
 * settle afterwards, and eventually retries a check while server answers arrive. Tests then read
 * back guests, reservations, history and staff from the server state.
 */
package com.opentable.rallanix.jobs

import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonParser
import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.shift.Shift
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.AppDriver
import timber.log.Timber
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId

/** A reservation made from the shift screen's make-reservation button. */
@RunWith(RobolectricTestRunner::class)
class MakeReservationJobsTest {

    /**
     * Shared by the class-level setup and teardown. The property is set once before these tests
     * and cleared after them, so other test classes keep Robolectric's default.
     */
    companion object {
        // Spinners tell of a selection only when it changes, as on a device (Robolectric's default
        // calls back on every setSelection, which the time step answers with another one).
        private const val REAL_SPINNER = "robolectric.useRealSpinnerSelection"

        @BeforeClass @JvmStatic fun realSpinners() { System.setProperty(REAL_SPINNER, "true") }
        @AfterClass @JvmStatic fun robolectricSpinners() { System.clearProperty(REAL_SPINNER) }
    }

    /**
     * Every date and 11:00 AM instant in these tests is built in this one zone. That way the
     * calendar's today and the stored Scheduled values compare equal.
     */
    private val today = LocalDate.now(ZoneId.of("America/New_York"))

    private fun openBooking(app: AppDriver) {
        app.launch()
        app.type("tv_email", "host@harbortable.example")
        app.click("btn_submit_credentials")
        app.clickText("Harbor Table")
        // click returns the activity it ends on, and the booking opens as its own activity.
        assertEquals("MakeReservationActivity", app.click("add_reservation_button").javaClass.simpleName)
    }

    /** Runs the app's work and the layout passes that a device's frames would run. */
    private fun settle(app: AppDriver) {
        app.settle()
        // Also moves the main looper's clock 100 ms, so delayed posts that app.settle leaves
        // queued get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The booking step on show (the pager's current page). */
    private fun step(app: AppDriver): View {
        // The cast assumes the booking runs in a FragmentActivity, which the pager's fragments
        // need.
        val activity = app.current() as FragmentActivity
        val position = activity.findViewById<ViewPager>(R.id.main_content_container).currentItem
        // Pager positions 0 to 4 map to these names in order. For example, position 2 picks
        // MakeReservationTimeFragment, so the list must follow the pager's page order.
        val name = listOf("Date", "PartySize", "Time", "Guest", "Payment")[position]
        // requireView throws if the matching fragment has no view yet.
        return activity.supportFragmentManager.fragments.first { it.javaClass.simpleName == "MakeReservation${name}Fragment" }.requireView()
    }

    private fun texts(view: View): List<String> = when {
        // Hidden subtrees are skipped, so a text that is set but not shown never counts.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        // Depth-first in child order, so positions in the result follow layout order, which the
        // indexOf checks rely on.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        // Returns the first shown TextView with exactly this text, searching children in order.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the text on the booking step on show. */
    private fun tap(app: AppDriver, text: String) {
        // The failure message lists the step's shown texts, which makes a wrong label easy to
        // spot.
        var view = find(step(app), text) ?: throw AssertionError("no \"$text\" in ${texts(step(app))}")
        // Labels are usually plain TextViews inside a clickable row, so the walk goes up to the
        // first clickable parent.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        settle(app)
    }

    /** Taps the screen where the view is drawn, as a finger would. */
    private fun tapDrawn(app: AppDriver, view: View) {
        // Window coordinates of the view's top-left corner, the same frame the decor view's touch
        // events use.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Both events go through the decor view, so whatever is drawn on top at that point
            // gets the touch. A view at (100, 400) that is 40 wide and 20 high is touched at (120,
            // 410).
            app.current().window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        settle(app)
    }

    /** The height of what the screen shows of the view. */
    private fun drawnHeight(view: View) = Rect().let { if (view.getGlobalVisibleRect(it)) it.height() else 0 }

    /**
     * Pre-order list of a view and its descendants. A hidden group is listed, but its children are
     * not.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup && view.isShown) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Taps the date's day on the calendar (a day of the calendar knows its date). */
    private fun pickDate(app: AppDriver, date: LocalDate) {
        // Days are matched by reflection on DayView's getDate, and that date's month is
        // zero-based: a December date compares as month 11.
        val day = views(app.current().window.decorView).first { view ->
            view.javaClass.simpleName == "DayView" && view.isShown && view.javaClass.getMethod("getDate").apply { isAccessible = true }.invoke(view).let { d ->
                listOf("getYear", "getMonth", "getDay").map { d.javaClass.getMethod(it).invoke(d) } == listOf(date.year, date.monthValue - 1, date.dayOfMonth)
            }
        }
        day.performClick()
        settle(app)
    }

    /** Date and party size picked: the booking shows the time step. */
    private fun toTimeStep(app: AppDriver) {
        // Opens the booking, picks today and a party of 2, which the 11:00 AM checks and stored
        // PartySize values later expect.
        openBooking(app)
        pickDate(app, today)
        tap(app, "2 guests")
    }

    /** Time picked: the booking shows the guest step; [query] typed in its guest search. */
    private fun searchGuest(app: AppDriver, query: String) {
        toTimeStep(app)
        // Picking the first lunch slot moves the pager to the guest step, where the search bar
        // sits.
        tap(app, "11:00 AM")
        // Setting the text fires the field's TextWatchers, so the search runs just as it does for
        // typing.
        step(app).findViewById<View>(R.id.guest_search_bar).findViewById<TextView>(R.id.search_field).text = query
        settle(app)
    }

    /** Checks again after the app settles, for a while, as the screen fills in from the server. */
    private fun eventually(app: AppDriver, check: () -> Unit) {
        // Up to 15 tries with a settle after each failure. return check() leaves at the first
        // pass.
        repeat(15) { try { return check() } catch (e: Throwable) { settle(app) } }
        // A sixteenth try outside the catch lets the last real failure surface.
        check()
    }

    /** On the shift screen: picks the day and shift in the shift picker; its reservations show the parts. */
    private fun shiftShows(app: AppDriver, date: LocalDate, shift: String, vararg part: String) {
        // Opens the shift picker from the screen the app is on after a save.
        app.click("shift_picker_button")
        pickDate(app, date)
        lateinit var row: View
        eventually(app) {
            // Rows carry their Shift as the view tag. Dates are compared as strings, so the row's
            // logicalDate type need not be LocalDate.
            row = views(app.view("shift_selector")).first { (it.tag as? Shift)?.let { s -> s.name == shift && s.logicalDate.toString() == date.toString() } == true }
        }
        row.performClick()
        settle(app)
        eventually(app) {
            // The tab is clicked on every try, because the list may fill in only after the shift
            // switch lands.
            app.clickText("Reservations")
            assertTrue(app.texts().toString(), app.texts().containsAll(part.toList()))
        }
    }

    /**
     * The edit text inside a form row, found through the row's id, since every row reuses the same
     * inner id.
     */
    private fun field(app: AppDriver, row: Int) = step(app).findViewById<View>(row).findViewById<TextView>(R.id.edit_text)

    @Test
    fun makeReservationOpensBookingOnItsDateStep() {
        AppDriver.withServer().use { app ->
            openBooking(app)
            val texts = app.texts()
            // The date step opens with its title, the calendar's month header and the booking
            // title.
            assertTrue(texts.toString(), texts.containsAll(listOf("Date", "December 2026", "Make reservation")))
        }
    }

    @Test
    fun backLeavesAtOnceUntilADateIsPickedThenAsksToDiscard() {
        AppDriver.withServer().use { app ->
            openBooking(app)
            app.current().onBackPressed()
            // With no date picked, back closes the booking at once.
            assertEquals("MainActivity", app.settle().javaClass.simpleName)
            app.click("add_reservation_button")
            pickDate(app, today)
            app.current().onBackPressed()
            settle(app)
            // Once a date is picked, back shows a discard sheet instead of leaving.
            val sheet = ShadowDialog.getLatestDialog()
            assertTrue(sheet.isShowing)
            sheet.findViewById<View>(R.id.btn_discard).performClick()
            assertEquals("MainActivity", app.settle().javaClass.simpleName)
        }
    }

    @Test
    fun pickingADateShowsThePartySizes() {
        AppDriver.withServer().use { app ->
            openBooking(app)
            // Tomorrow's date shows the special-day note that the checks below expand.
            pickDate(app, today.plusDays(1))
            val shown = texts(step(app))
            assertTrue(shown.toString(), shown.containsAll(listOf("1 guest", "2 guests", "Private event")))
            // The shift notes' arrow expands them; a tap on the grey layer folds them back.
            val notes = step(app).findViewById<View>(R.id.shift_note_layout)
            // The compact height is the notes' drawn height before the arrow is touched.
            val compact = drawnHeight(notes)
            // A finger-style touch rather than performClick, so views drawn over the arrow would
            // get the touch first, as on a device.
            tapDrawn(app, step(app).findViewById(R.id.btn_collapse_shift_note))
            assertTrue("${drawnHeight(notes)} > $compact", drawnHeight(notes) > compact && drawnHeight(find(step(app), "Private event")!!) > 0)
            // An open special-day note reads its title, then its description, and no experience's taxes line.
            val open = texts(step(app))
            // indexOf gives -1 for a missing description, which makes the range empty. The check
            // passes only when both texts show, title first.
            assertTrue(open.toString(), "Plus taxes and fees" !in open && open.indexOf("Private event") in 0 until open.indexOf("Patio closed for a private party."))
            tapDrawn(app, step(app).findViewById(R.id.gray_layer))
            // Touching the grey layer must return the notes to exactly the height they had before.
            assertEquals(compact, drawnHeight(notes))
        }
    }

    @Test
    fun anEditorActionOtherThanDoneInTheCustomPartySizeKeepsThePartySizes() {
        AppDriver.withServer().use { app ->
            openBooking(app)
            pickDate(app, today)
            // The custom party-size field, typed into directly rather than through a keyboard.
            val custom = step(app).findViewById<TextView>(R.id.guest_custom_field)
            custom.text = "3"
            // An editor action other than IME_ACTION_DONE must not commit the typed size or move
            // off the party sizes.
            custom.onEditorAction(EditorInfo.IME_ACTION_NEXT)
            settle(app)
            val shown = texts(step(app))
            assertTrue(shown.toString(), shown.containsAll(listOf("1 guest", "2 guests")))
        }
    }

    @Test
    fun pickingAPartySizeShowsTheAvailableTimes() {
        AppDriver.withServer().use { app ->
            toTimeStep(app)
            val shown = texts(step(app))
            assertTrue(shown.toString(), shown.containsAll(listOf("Lunch", "11:00 AM", "A la carte", "Standard")))
        }
    }

    /** Picks the dining area on the time step; answers what the time's row then shows. */
    private fun inArea(app: AppDriver, area: String, time: String): List<String> {
        val areas = step(app).findViewById<Spinner>(R.id.spinner_dining_areas)
        // Spinner items are matched by their toString containing "name=" and the area, so the item
        // type must print that field.
        areas.setSelection((0 until areas.count).first { areas.getItemAtPosition(it).toString().contains("name=$area") })
        settle(app)
        var row = find(step(app), time) ?: throw AssertionError(texts(step(app)).toString())
        // Climbs to the RecyclerView's direct child, the whole row, so the row's other texts come
        // back too.
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        return texts(row)
    }

    @Test
    fun pickingATimeGoesOnToTheGuest() {
        AppDriver.withServer().use { app ->
            // Table 4, the patio's one table for two, is taken at 11:00 AM; the main room's are free.
            val scheduled = today.atTime(11, 0).atZone(ZoneId.of("America/New_York")).toInstant()
            // The booking for table 4 is added to the server's records before the booking opens,
            // so the time step reads it.
            app.server.state().records(31415, "reservations").add(app.server.state().complete("reservations", 31415,
                JsonParser.parseString("""{"Scheduled": "$scheduled", "PartySize": 2, "GuestId": "g-grace", "Tables": ["4"]}""").asJsonObject))
            toTimeStep(app)
            inArea(app, "Patio", "11:00 AM").let { assertTrue(it.toString(), it.contains("No standard tables available")) }
            // The same time in the main room must not carry the no-table text.
            inArea(app, "Main room", "11:00 AM").let { assertTrue(it.toString(), !it.contains("No standard tables available")) }
            tap(app, "11:00 AM")
            // Page 3 is the guest step in step()'s list.
            assertEquals(3, app.current().findViewById<ViewPager>(R.id.main_content_container).currentItem)
        }
    }

    @Test
    fun aFoundGuestFillsInTheDetails() {
        AppDriver.withServer().use { app ->
            searchGuest(app, "Ada")
            // The search results take the place of the guest's details.
            assertTrue(texts(step(app)).toString(), "Marketing opt-in" !in texts(step(app)))
            // Picking the found guest fills the name fields from the stored guest.
            tap(app, "Ada Lovelace")
            assertEquals(listOf("Ada", "Lovelace"), listOf(field(app, R.id.guest_first_name).text.toString(), field(app, R.id.guest_last_name).text.toString()))
            assertTrue(texts(step(app)).toString(), "Require credit card" !in texts(step(app)))
            // Each row shows its title beside its field, filled or not.
            mapOf(R.id.guest_first_name to "First name", R.id.guest_last_name to "Last name", R.id.guest_email to "Email",
                R.id.guest_phone to "Phone", R.id.general_notes to "General notes").forEach { (row, title) ->
                val shown = step(app).findViewById<View>(row).findViewById<TextView>(R.id.txt_title)
                // A hidden title yields null, so this equality also checks that the title is
                // shown.
                assertEquals(title, if (shown.isShown) shown.text.toString() else null)
            }
        }
    }

    @Test
    fun submitStoresTheNewGuestAndTheReservation() {
        AppDriver.withServer().use { app ->
            searchGuest(app, "Mary Anning")
            // Adds the searched name as a new guest rather than picking an existing one.
            tap(app, "Add new guest")
            enterCard(app, "5555555555554444")
            val make = step(app).findViewById<View>(R.id.btn_make_reservation)
            // With a complete card typed, the make button is enabled.
            assertTrue(make.isEnabled)
            make.performClick()
            assertEquals("MainActivity", app.settle().javaClass.simpleName)
            // One guest is stored, and the reservation and its vaulted card are the guest's.
            val guests = app.server.state().records(31415, "guests").filter { it.asJsonObject.get("LastName")?.asString == "Anning" }
            // Exactly one guest with this last name, so the submit did not store the new guest
            // twice.
            assertEquals(1, guests.size)
            val guest = guests[0].asJsonObject
            assertEquals("Mary", guest.get("FirstName").asString)
            val reservation = app.server.state().find(31415, "reservations", "GuestId", guest.get("GuestId").asString)
            val scheduled = today.atTime(11, 0).atZone(ZoneId.of("America/New_York")).toInstant().toString()
            // PartySize comes back as the text "2", and the stored last four match the last four
            // digits typed.
            assertEquals(listOf(scheduled, "2", "4444"), listOf(reservation.get("Scheduled").asString, reservation.get("PartySize").asString,
                reservation.get("CreditCardLastFour").asString))
            // The new booking must also show in today's lunch shift list on the shift screen.
            shiftShows(app, today, "Lunch", "11:00 AM", "Mary Anning")
        }
    }

    @Test
    fun anIncompleteCardStopsTheSubmit() {
        AppDriver.withServer().use { app ->
            searchGuest(app, "Mary Anning")
            tap(app, "Add new guest")
            // Four digits is an incomplete number, so the make tap must neither leave the booking
            // nor store a guest.
            step(app).findViewById<TextView>(R.id.edt_credit_card_number).text = "4242"
            settle(app)
            step(app).findViewById<View>(R.id.btn_make_reservation).performClick()
            assertEquals("MakeReservationActivity", app.settle().javaClass.simpleName)
            // find returns null when no record matches, so no guest was stored.
            assertEquals(null, app.server.state().find(31415, "guests", "LastName", "Anning"))
        }
    }

    @Test
    fun thePhoneCountryPickedIsStoredWithTheGuest() {
        AppDriver.withServer().use { app ->
            searchGuest(app, "Mary Anning")
            tap(app, "Add new guest")
            // The phone field is focused before the flag is tapped, as a user would be while
            // typing it.
            val phone = field(app, R.id.guest_phone)
            phone.requestFocus()
            step(app).findViewById<View>(R.id.guest_phone).findViewById<View>(R.id.phone_flag_icon).performClick()
            settle(app)
            val picker = (app.current() as FragmentActivity).supportFragmentManager.fragments.first { it.javaClass.simpleName == "CountrySelectionFragment" }.requireView()
            val list = picker.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_countries)
            (0 until list.adapter!!.itemCount).first { i ->
                list.scrollToPosition(i); settle(app)
                // The RecyclerView binds only rows near the scrolled position, so the loop scrolls
                // one index at a time until the row is bound and found.
                find(picker, "United Kingdom +44") != null
            }
            var row = find(picker, "United Kingdom +44")!!
            while (!row.isClickable) row = row.parent as View
            row.performClick()
            settle(app)
            // Appends to what the field holds after the pick, so any code the picker put there
            // stays in front of the digits.
            phone.text = phone.text.toString() + "2071234567"
            settle(app)
            step(app).findViewById<View>(R.id.btn_make_reservation).performClick()
            assertEquals("MainActivity", app.settle().javaClass.simpleName)
            val guest = app.server.state().find(31415, "guests", "LastName", "Anning")
            val stored = guest.getAsJsonArray("PhoneNumbers")[0].asJsonObject
            // The picked code is stored both as CountryCode and at the front of Number.
            assertEquals(listOf("+44", "+442071234567"), listOf(stored.get("CountryCode").asString, stored.get("Number").asString))
        }
    }

    @Test
    fun theTagsPickedAreStoredWithTheNewGuest() {
        AppDriver.withServer().use { app ->
            searchGuest(app, "Mary Anning")
            // Opens the tag editor from the new guest's form.
            tap(app, "Add new guest")
            tap(app, "Add tags")
            val guestStep = (app.current() as FragmentActivity).supportFragmentManager.fragments.first { it.javaClass.simpleName == "MakeReservationGuestFragment" }
            // The tag editor is a child fragment of the guest step, not of the activity.
            val dialog = guestStep.childFragmentManager.fragments.first { it.javaClass.simpleName == "EditTagsFragment" }.requireView()
            var row = find(dialog, "Birthday") ?: throw AssertionError(texts(dialog).toString())
            while (!row.isClickable) row = row.parent as View
            row.performClick()
            // Fires the editor's save menu item directly.
            dialog.findViewById<androidx.appcompat.widget.Toolbar>(R.id.edit_tags_toolbar).menu.performIdentifierAction(R.id.save, 0)
            settle(app)
            assertTrue(texts(step(app)).contains("Birthday"))
            step(app).findViewById<View>(R.id.btn_make_reservation).performClick()
            assertEquals("MainActivity", app.settle().javaClass.simpleName)
            val guest = app.server.state().find(31415, "guests", "LastName", "Anning")
            // Tags is stored as a JSON array that holds only this one id.
            assertEquals("[\"gc:service/birthday\"]", guest.get("Tags").toString())
            assertTrue(app.server.state().find(31415, "reservations", "GuestId", guest.get("GuestId").asString) != null)
        }
    }

    @Test
    fun aTagTickedBeforeTheSharedTagsAreSelectedAndUnselectedIsStoredAndTrackedWithoutThem() {
        // Collects every message logged through Timber, so the tracked event text can be checked.
        val logged = mutableListOf<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged.add(message) }
        }
        Timber.plant(tree)
        try {
            AppDriver.withServer().use { app ->
                // Ada is also a guest of the Juniper Room, where she has the anniversary tag.
                app.server.state().find(27182, "guests", "GPID", "gp-ada").add("Tags", JsonParser.parseString("[\"gc:service/anniversary\"]"))
                // The search and pick run at restaurant 31415, where the guest has no tags of its
                // own.
                searchGuest(app, "Ada")
                tap(app, "Ada Lovelace")
                tap(app, "Add tags")
                val dialog = fragment(app, "EditTagsFragment").requireView()
                // tapIn waits for the tag list to load before it ticks the tag.
                tapIn(app, dialog, "Birthday")
                // The shared-tags label selects the Juniper Room's tags, then unselects them.
                repeat(2) { dialog.findViewById<View>(R.id.txt_select_shared_tags).performClick(); settle(app) }
                dialog.findViewById<Toolbar>(R.id.edit_tags_toolbar).menu.performIdentifierAction(R.id.save, 0)
                settle(app)
                val event = logged.first { it.startsWith("Mixpanel Event: Tags Update Event") }
                // The event must list the ticked tag as added and nothing as removed, so the
                // shared tags left no trace.
                assertTrue(event, event.contains("Tags Added=[gc:service/birthday]") && event.contains("Tags Removed=[]"))
                step(app).findViewById<View>(R.id.btn_make_reservation).performClick()
                assertEquals("MainActivity", app.settle().javaClass.simpleName)
                // The guest at 31415 keeps the ticked tag and does not gain the other restaurant's
                // tag.
                val tags = app.server.state().find(31415, "guests", "GuestId", "g-ada").get("Tags").toString()
                assertTrue(tags, tags.contains("gc:service/birthday") && !tags.contains("gc:service/anniversary"))
            }
        } finally {
            // Uprooted in finally, so the tree never outlives this test even when an assertion
            // fails.
            Timber.uproot(tree)
        }
    }

    /** The restaurant's policies ask who makes a reservation (staff tracking of AddReservation). */
    private fun trackStaff(app: AppDriver) {
        // Set on the server before the booking opens. With it, the step hides its make button
        // until a staff name is picked.
        val policies = app.server.state().restaurant(31415).getAsJsonObject("policies")
        policies.addProperty("UserTrackingEnabled", true)
        policies.add("UserTrackingSettings", com.google.gson.JsonParser.parseString("{\"Features\": [\"AddReservation\"]}"))
    }

    /** The fragment on show by its class name, among the activity's fragments and theirs. */
    private fun fragment(app: AppDriver, name: String): androidx.fragment.app.Fragment {
        // Walks child fragment managers recursively, listing parents before their children.
        fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all((app.current() as FragmentActivity).supportFragmentManager).first { it.javaClass.simpleName == name }
    }

    private fun tapIn(app: AppDriver, root: View, text: String) {
        var view: View? = null
        // Waits for the text to appear, since lists such as the staff list fill in after their
        // screen opens.
        eventually(app) { view = find(root, text) ?: throw AssertionError(texts(root).toString()) }
        while (!view!!.isClickable) view = view!!.parent as View
        view!!.performClick()
        settle(app)
    }

    /** Taps the toolbar's make button and checks that the new guest's reservation names [staffId]. */
    private fun submitStoresStaff(app: AppDriver, staffId: String) {
        // Saves through the toolbar, which still works while the step's own make button is hidden.
        assertEquals("MainActivity", save(app))
        val guest = app.server.state().find(31415, "guests", "LastName", "Anning")
        val reservation = app.server.state().find(31415, "reservations", "GuestId", guest.get("GuestId").asString)
        // The history record for the new reservation holds ModifiedBy, the staff id sent with the
        // add.
        val added = app.server.state().find(31415, "history", "ReservationId", reservation.get("ReservationId").asString)
        assertEquals(staffId, added.get("ModifiedBy").asString)
    }

    @Test
    fun theStaffMemberPickedIsStoredWithTheReservation() {
        AppDriver.withServer().use { app ->
            trackStaff(app)
            searchGuest(app, "Mary Anning")
            tap(app, "Add new guest")
            // With staff tracking on, the step's make button stays hidden.
            assertTrue(!step(app).findViewById<View>(R.id.btn_make_reservation).isShown)
            tap(app, "Select your name")
            // The picked name must then show on the guest step.
            tapIn(app, fragment(app, "StaffListFragment").requireView(), "Sam Rivera")
            assertTrue(texts(step(app)).contains("Sam Rivera"))
            // This save leaves the app on MainActivity. The next booking starts from there with a
            // custom toTime rather than signing in again.
            submitStoresStaff(app, "staff-sam")
            // With a prepaid experience the staff row sits on the payment step.
            toPaymentStep(app) { app.click("add_reservation_button"); pickDate(app, today); tap(app, "2 guests") }
            // The nullable lookup lets a missing row fail the isShown check instead of throwing.
            val staffRow = step(app).findViewById<View?>(R.id.selected_staff_fragment)
            assertTrue(staffRow?.isShown == true)
            staffRow!!.performClick()
            settle(app)
            // Show all is tapped before the second name is looked for.
            tapIn(app, fragment(app, "StaffListFragment").requireView(), "Show all")
            tapIn(app, fragment(app, "StaffListFragment").requireView(), "Jo Chen")
            assertTrue(texts(step(app)).contains("Jo Chen"))
            enterCard(app, "4242424242424242")
            assertEquals("MainActivity", save(app))
            // madeFor takes the newest reservation for this guest, the one just made rather than
            // an earlier one.
            val added = app.server.state().find(31415, "history", "ReservationId", madeFor(app, "g-ada").get("ReservationId").asString)
            assertEquals("staff-jo", added.get("ModifiedBy").asString)
        }
    }

    @Test
    fun aStaffMemberAddedFromThePickerIsStoredAndPicked() {
        AppDriver.withServer().use { app ->
            trackStaff(app)
            searchGuest(app, "Mary Anning")
            tap(app, "Add new guest")
            tap(app, "Select your name")
            tapIn(app, fragment(app, "StaffListFragment").requireView(), "Add staff name")
            val create = fragment(app, "StaffCreatingFragment").requireView()
            // The create form opens with no error showing.
            assertTrue(!create.findViewById<View>(R.id.error_layout).isShown)
            create.findViewById<View>(R.id.staff_name).findViewById<TextView>(R.id.txt_title).let { assertTrue(it.isShown); assertEquals("Staff name", it.text.toString()) }
            create.findViewById<View>(R.id.staff_name).findViewById<TextView>(R.id.edit_text).text = "Lee Park"
            settle(app)
            create.findViewById<androidx.appcompat.widget.Toolbar>(R.id.create_staff_toolbar).menu.performIdentifierAction(R.id.save, 0)
            settle(app)
            val staff = app.server.state().find(31415, "staff", "Name", "Lee Park")
            // The server stores the added name with the host role.
            assertEquals("host", staff.get("Role").asString)
            assertTrue(texts(step(app)).contains("Lee Park"))
            // The id the server assigned is the one the reservation's history must name.
            submitStoresStaff(app, staff.get("Id").asString)
        }
    }

    @Test
    fun theReferralPickedIsStoredWithTheReservation() {
        AppDriver.withServer().use { app ->
            searchGuest(app, "Mary Anning")
            tap(app, "Add new guest")
            tap(app, "Add referral")
            // Types into the referral row's own search field, not the guest search.
            step(app).findViewById<View>(R.id.referral_row).findViewById<TextView>(R.id.search_field).text = "rosa"
            settle(app)
            tap(app, "Rosa Marsh")
            // The step then shows the referrer's name and company as one line.
            assertTrue(texts(step(app)).contains("Referred by Rosa Marsh, Harbor Hotel"))
            step(app).findViewById<View>(R.id.btn_make_reservation).performClick()
            assertEquals("MainActivity", app.settle().javaClass.simpleName)
            val guest = app.server.state().find(31415, "guests", "LastName", "Anning")
            val referrer = app.server.state().find(31415, "reservations", "GuestId", guest.get("GuestId").asString).getAsJsonObject("Referrer")
            // The referrer is stored with its id, first name and company name.
            assertEquals(listOf("7001", "Rosa", "Harbor Hotel"), listOf("Id", "FirstName", "CompanyName").map { referrer.get(it).asString })
        }
    }

    @Test
    fun aFailedCreateKeepsTheCreatedGuestForTheRetry() {
        AppDriver.withServer().use { app ->
            searchGuest(app, "Mary Anning")
            tap(app, "Add new guest")
            // With the create failing on the server, the booking must stay open with an error.
            app.server.state().restaurant(31415).addProperty("createOutage", true)
            val make = step(app).findViewById<View>(R.id.btn_make_reservation)
            make.performClick()
            assertEquals("MakeReservationActivity", app.settle().javaClass.simpleName)
            assertTrue(app.texts().toString(), app.texts().contains("The reservation could not be saved. Please try again."))
            app.server.state().restaurant(31415).addProperty("createOutage", false)
            // The same button is tapped again once the flag is cleared.
            make.performClick()
            assertEquals("MainActivity", app.settle().javaClass.simpleName)
            val guests = app.server.state().records(31415, "guests").filter { it.asJsonObject.get("LastName")?.asString == "Anning" }
            // Still one guest after two submits, so the retry reused the guest stored on the first
            // try.
            assertEquals(1, guests.size)
            assertTrue(app.server.state().find(31415, "reservations", "GuestId", guests[0].asJsonObject.get("GuestId").asString) != null)
        }
    }

    @Test
    fun theSaveOverlayShowsDuringASaveAndHidesWhenItFails() {
        AppDriver.withServer().use { app ->
            searchGuest(app, "Ada")
            tap(app, "Ada Lovelace")
            app.server.state().restaurant(31415).addProperty("createOutage", true)
            step(app).findViewById<View>(R.id.btn_make_reservation).performClick()
            // Read before settle: the overlay is up while the save is still in flight.
            assertEquals(View.VISIBLE, app.view("overlay").visibility)
            assertEquals("MakeReservationActivity", app.settle().javaClass.simpleName)
            assertTrue(app.texts().toString(), app.texts().contains("The reservation could not be saved. Please try again."))
            // After the failure it is gone again, so the step can be used for a retry.
            assertEquals(View.GONE, app.view("overlay").visibility)
        }
    }

    /** Harbor Table offers its prepaid tasting menu at lunch; the booking picks it at 11:00 AM for Ada and opens the payment step. */
    private fun toPaymentStep(app: AppDriver, toTime: () -> Unit = { toTimeStep(app) }) {
        // The plan is changed before toTime runs, so the time step builds its times from the
        // edited plan.
        val plan = app.server.state().restaurant(31415).getAsJsonObject("availability").getAsJsonObject("AvailabilityPlan")
        // These steps add an experience template, add a group for parties of 1 to 8 that uses it,
        // and link that group into the lunch shift. The party of 2 falls inside that range.
        plan.getAsJsonArray("ExperienceTemplates").add(JsonParser.parseString("""{"Id": "xt-tasting", "ExperienceId": 501}"""))
        plan.getAsJsonArray("AvailabilityGroupTemplates").add(JsonParser.parseString(
            """{"Id": "ag-tasting", "ExperienceTemplateReferences": ["xt-tasting"], "PartySizeRanges": [{"MinPartySize": 1, "MaxPartySize": 8}]}"""))
        plan.getAsJsonArray("ShiftTemplates").map { it.asJsonObject }.first { it["Name"].asString == "Lunch" }
            .getAsJsonArray("AvailabilityGroupTemplateReferences").add("ag-tasting")
        toTime()
        val experiences = step(app).findViewById<Spinner>(R.id.spinner_experiences)
        // As in inArea, the spinner item is matched by its toString.
        experiences.setSelection((0 until experiences.count).first { experiences.getItemAtPosition(it).toString().contains("name=Chef's tasting menu") })
        settle(app)
        // Picking the time after the experience books it for the prepaid menu.
        tap(app, "11:00 AM")
        step(app).findViewById<View>(R.id.guest_search_bar).findViewById<TextView>(R.id.search_field).text = "Ada"
        settle(app)
        tap(app, "Ada Lovelace")
        tap(app, "Add payment details")
    }

    /** Types the card into the card form of the booking step on show. */
    private fun enterCard(app: AppDriver, number: String) {
        // Fills the name, number, expiry, CVC and ZIP fields. Only the number changes between
        // tests.
        listOf(R.id.edt_credit_card_name to "Ada Lovelace", R.id.edt_credit_card_number to number, R.id.edt_credit_card_expiration to "12/30",
            R.id.edt_credit_card_cvc to "123", R.id.edt_credit_card_zip_code to "04101").forEach { (id, text) -> step(app).findViewById<TextView>(id).text = text }
        settle(app)
    }

    /** Taps the booking toolbar's make button; answers the screen the app then shows. */
    private fun save(app: AppDriver): String {
        // Fires the toolbar's save item directly, then returns the activity the app settles on.
        app.current().findViewById<Toolbar>(R.id.toolbar_fragment).menu.performIdentifierAction(R.id.save, 0)
        return app.settle().javaClass.simpleName
    }

    /**
     * last means the newest of a guest's reservations wins. It throws if the guest has none.
     */
    private fun madeFor(app: AppDriver, guestId: String) =
        app.server.state().records(31415, "reservations").map { it.asJsonObject }.last { it.get("GuestId").asString == guestId }

    @Test
    fun anExperiencePrepaymentIsChargedToTheCardAndStored() {
        AppDriver.withServer().use { app ->
            toPaymentStep(app)
            // The step lists the two prepaid menus at their unit price, followed by the order
            // total.
            assertTrue(texts(step(app)).toString(), texts(step(app)).containsAll(listOf("2 x Chef's tasting menu · \$95", "Total", "\$246.24")))
            enterCard(app, "4242424242424242")
            assertEquals("MainActivity", save(app))
            val payment = madeFor(app, "g-ada").getAsJsonObject("ExperienceOrder").getAsJsonObject("PaymentDetails")
            // Money is stored in cents: the shown total of 246.24 becomes 24624, and it is charged
            // in full.
            assertEquals(listOf("paid", "24624", "24624", "4242"), listOf(payment.get("Status").asString, payment.get("TotalPrice").asString,
                payment.get("TotalPaid").asString, payment.getAsJsonObject("CreditCard").get("LastFourDigits").asString))
        }
    }

    @Test
    fun aWaivedPrepaymentTakesNoCard() {
        AppDriver.withServer().use { app ->
            toPaymentStep(app)
            // Waiving the cost lets the save go through with no card typed.
            tap(app, "Waive cost")
            assertEquals("MainActivity", save(app))
            val payment = madeFor(app, "g-ada").getAsJsonObject("ExperienceOrder").getAsJsonObject("PaymentDetails")
            // CreditCard is absent, so get returns null.
            assertEquals(listOf("waived", "0", null), listOf(payment.get("Status").asString, payment.get("TotalPaid").asString, payment.get("CreditCard")))
        }
    }

    @Test
    fun aDepositIsWaivedBehindTheFeaturePasscode() {
        AppDriver.withServer().use { app ->
            val harbor = app.server.state().restaurant(31415)
            // The toggles, the direct-payment policy and the passcode setting are all set before
            // the booking opens.
            listOf("androidDepositsAndRefunds", "transientAndroidDirectDinerPayment").forEach { harbor.getAsJsonArray("toggles").add(it) }
            harbor.getAsJsonObject("policies").addProperty("DirectDinerPaymentEnabled", true)
            harbor.getAsJsonObject("restaurant").addProperty("PasscodeEnabled", true)
            // Lowering the first cancellation policy's minimum to 2 makes it apply to this 2-guest
            // booking.
            harbor.getAsJsonArray("cancellationPolicies")[0].asJsonObject.addProperty("MinPartySize", 2)
            searchGuest(app, "Ada")
            tap(app, "Ada Lovelace")
            tap(app, "Waive deposit")
            // Waiving the deposit first asks for the passcode.
            assertEquals("PasscodeActivity", app.current().javaClass.simpleName)
            "2468".forEach { app.clickText(it.toString()) }
            // Back on the booking, the step states that no deposit will be charged.
            assertTrue(texts(step(app)).contains("The guest will not be charged a deposit"))
            step(app).findViewById<View>(R.id.btn_make_reservation).performClick()
            assertEquals("MainActivity", app.settle().javaClass.simpleName)
            val made = madeFor(app, "g-ada")
            // The policy stays on the reservation, with the deposit marked Waived and its price
            // kept.
            assertEquals(listOf("policy-large-party", "Waived", "4000"),
                listOf(made.get("CancellationPolicyId").asString, made.getAsJsonObject("DepositDetails").get("Status").asString, made.getAsJsonObject("DepositDetails").get("TotalPrice").asString))
        }
    }

    @Test
    fun aPrepaidCardIsRefusedByTheVaultAndTheUserTold() {
        AppDriver.withServer().use { app ->
            searchGuest(app, "Ada")
            tap(app, "Ada Lovelace")
            // A number the vault refuses as prepaid.
            enterCard(app, "5105105105105100")
            step(app).findViewById<View>(R.id.btn_make_reservation).performClick()
            // The make still completes: the app returns to MainActivity and shows the vault's
            // message there.
            assertEquals("MainActivity", app.settle().javaClass.simpleName)
            assertTrue(app.texts().toString(), app.texts().contains("Prepaid cards are not accepted"))
            // The vault refuses the card; the reservation is still made, without a card.
            val made = madeFor(app, "g-ada")
            val scheduled = today.atTime(11, 0).atZone(ZoneId.of("America/New_York")).toInstant().toString()
            // CreditCardId is absent, so the reservation carries no card.
            assertEquals(listOf(scheduled, null), listOf(made.get("Scheduled").asString, made.get("CreditCardId")))
        }
    }
}
