/*
 * Drives the restaurant's shift screen end to end through AppDriver and its server. Each test may
 * first edit the server's seeded state (the availability plan, reservation records or features),
 * then signs in, picks a day and shift, and asserts on the texts shown. The helpers build on each
 * other: pick works the toolbar and calendar, tab and shows slice the screen's texts, and
 * eventually retries a check while the app settles, because data arrives asynchronously. The app
 * reads the same server state for the whole test, so an edit made after sign-in is followed by an
 * action that makes the app fetch again, such as Try again or a refresh.
 */
package com.opentable.rallanix.jobs

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.mikephil.charting.charts.BarChart
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.shift.Shift
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.AppDriver
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Collections
import java.util.Locale

/** The shift screen. A tall screen, so that whole lists are laid out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ShiftJobsTest {
    /** The seed's "day+0" (the restaurant's zone). */
    private val today = LocalDate.now(ZoneId.of("America/New_York"))

    /** Signs in and opens the restaurant's shift screen, once its shift has loaded. */
    private fun AppDriver.signIn(wait: Boolean = true): FragmentActivity {
        launch()
        type("tv_email", "host@harbortable.example")
        click("btn_submit_credentials")
        // clickText returns the activity in front after the click, here the main screen. With wait
        // false the shift may still be loading or may have failed, which the retry test needs.
        val main = clickText("Harbor Table") as FragmentActivity
        if (wait) loaded()
        return main
    }

    /** Waits for the shift; after a failed load the user taps "Try again". */
    private fun AppDriver.loaded() = eventually {
        // A failed load shows the retry button. Tapping it on every attempt lets the load succeed
        // once the server answers again; until then the assertion below fails and eventually
        // retries.
        if (texts().contains("Try again")) click("btn_networkerror_try_again")
        // The first visible text is taken as the toolbar's shift name. The failure message carries
        // all texts to help diagnosis.
        assertTrue(texts().toString(), texts()[0] == "Lunch" || texts()[0] == "Dinner")
    }

    /**
     * Flattens a view tree depth first, parent before children, so a group with children A and B
     * yields the group, then A and its descendants, then B and its descendants. Hidden views are
     * included, so callers filter by isShown.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Reads a calendar cell's date by reflection on its getDate method. One is added to the month,
     * so the CalendarDay month is zero-based here (0 becomes January).
     */
    private fun dayOf(view: View) = (view.javaClass.getMethod("getDate").apply { isAccessible = true }.invoke(view) as CalendarDay)
        .let { LocalDate.of(it.year, it.month + 1, it.day) }

    /** Checks again after the app settles, for a while, as the screen fills in from the server. */
    private fun AppDriver.eventually(check: () -> Unit) {
        // Makes up to 15 guarded attempts and calls settle() after each failure so queued work can
        // run. Because repeat is inline, the return exits eventually at once. Any Throwable counts
        // as not ready yet, including index errors from slicing texts.
        repeat(15) {
            try {
                return check()
            } catch (e: Throwable) {
                settle()
            }
        }
        // The sixteenth and last attempt sits outside the try, so its failure propagates with its
        // own message.
        check()
    }

    /** Taps the screen where the view is drawn, as a finger would. */
    private fun AppDriver.tap(view: View) {
        // Takes the window position of the view's top-left corner; the touch lands at the view's
        // centre. For example, a 200x60 view at (100, 40) is touched at (200, 70).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // The events go through the decor view, so they reach whichever view is hit at that
            // point, as a real touch would, unlike performClick on the view itself.
            current().window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        settle()
    }

    /** Opens the shift picker (a tap on the shift's name in the toolbar), taps the day in its calendar, then the shift (which closes the picker). */
    private fun AppDriver.pick(date: LocalDate, shift: String?) {
        tap(view("shift_name"))
        // Waits until the calendar really has visible area on screen; getGlobalVisibleRect is
        // false while it has none.
        eventually { assertTrue("the calendar picker opens", view("calendar_view").getGlobalVisibleRect(Rect())) }
        // Only shown DayView cells with the target date match. first throws if none matches, and
        // this step is not retried.
        views(view("calendar_view")).first { it.isShown && it.javaClass.simpleName == "DayView" && dayOf(it) == date }.performClick()
        settle()
        // With no shift, the picker is left on the chosen day, as for a day that has no shifts.
        if (shift == null) return
        lateinit var row: View
        eventually {
            // Shift rows are recognised by a Shift in their tag. The name and the logical date
            // (compared as strings) must both match, so a same-named shift on another day is not
            // taken.
            val rows = views(view("shift_selector")).filter { it.tag is Shift }
            row = rows.firstOrNull { (it.tag as Shift).name == shift && (it.tag as Shift).logicalDate.toString() == date.toString() }
                ?: throw AssertionError("$date $shift: " + rows.map { it.tag } + texts().take(2))
        }
        row.performClick()
        settle()
    }

    private fun AppDriver.menu(id: Int) {
        // Runs the toolbar menu action by its id directly, without opening the menu or finding the
        // item's view.
        current().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)
        settle()
    }

    /** The shift name and date as drawn in the toolbar (a view laid out with no room shows nothing). */
    private fun AppDriver.shift() = listOf("shift_name", "shift_date").map { view(it) as TextView }
        .filter { it.isShown && it.getGlobalVisibleRect(Rect()) }.map { it.text.toString() }

    /**
     * Formats a date as the toolbar's date text: short weekday, short month and unpadded day of
     * month, in US English.
     */
    private fun label(date: LocalDate) = date.format(DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US))

    /** Taps a tab of the shift (Stats, Overview, Reservations) and answers what it shows. */
    private fun AppDriver.tab(name: String): List<String> {
        clickText(name)
        val texts = texts()
        // Keeps the texts after the first "Reservations" label and before "Guest book", that is,
        // the tab's content. If "Guest book" is absent, subList throws, which eventually treats as
        // not ready.
        return texts.subList(texts.indexOf("Reservations") + 1, texts.indexOf("Guest book"))
    }

    /**
     * indexOfSubList needs the parts adjacent and in the same order: [a, b, c] holds [b, c] but
     * not [a, c].
     */
    private fun assertShows(shown: List<String>, vararg part: String) =
        assertTrue(shown.toString(), Collections.indexOfSubList(shown, part.toList()) >= 0)

    /** The texts shown (by the tab, when named) hold the parts in a row, once the screen has filled in. */
    private fun AppDriver.shows(tab: String?, vararg part: String) = eventually {
        val shown = if (tab == null) texts() else tab(tab)
        // Matches within the tab's slice but reports all texts on failure.
        assertTrue(texts().toString(), Collections.indexOfSubList(shown, part.toList()) >= 0)
    }

    /**
     * Returns the plan object held in the server's state for restaurant 31415. Tests edit it in
     * place to change what the server answers.
     */
    private fun AppDriver.plan() = server.state().restaurant(31415).getAsJsonObject("availability").getAsJsonObject("AvailabilityPlan")

    @Test
    fun shiftLoadsStepsAcrossDaysAndBackToLive() {
        AppDriver.withServer().use { app ->
            app.plan().getAsJsonArray("CustomDays").add(JsonParser.parseString("""{"Date": "${today.plusDays(3)}", "Closed": false, "DayTemplateReference": "none"}"""))
            app.signIn()
            lateinit var live: List<String>
            app.eventually {
                // Records whatever shift the app opens on, because the live shift depends on when
                // the test runs.
                live = app.shift()
                assertTrue(live.toString(), live.size == 2 && (live[0] == "Lunch" || live[0] == "Dinner"))
            }
            app.pick(today, "Dinner")
            app.eventually { assertEquals(listOf("Dinner", label(today)), app.shift()) }
            // Next and previous step one shift at a time across days. From today's Dinner, next
            // gives tomorrow's Lunch; three steps back then pass through today's Dinner and
            // today's Lunch to yesterday's Dinner, so the seed holds Lunch then Dinner on each
            // day.
            app.menu(R.id.next_shift)
            app.eventually { assertEquals(listOf("Lunch", label(today.plusDays(1))), app.shift()) }
            app.menu(R.id.previous_shift)
            app.eventually { assertEquals(listOf("Dinner", label(today)), app.shift()) }
            app.menu(R.id.previous_shift)
            app.eventually { assertEquals(listOf("Lunch", label(today)), app.shift()) }
            app.menu(R.id.previous_shift)
            app.eventually { assertEquals(listOf("Dinner", label(today.minusDays(1))), app.shift()) }
            app.menu(R.id.live_shift)
            // Live returns to the shift recorded at the start.
            app.eventually { assertEquals(live, app.shift()) }
            // Passes null because this day's custom entry has no shift to pick, only the day.
            app.pick(today.plusDays(3), null)
            app.shows(null, "No shifts on this day")
        }
    }

    @Test
    fun failedLoadOffersRetryAndPullToRefreshShowsNewReservations() {
        AppDriver.withServer().use { app ->
            app.plan().addProperty("AvailabilityPlanId", "plan-moved")
            app.signIn(wait = false)
            app.shows(null, "The shift could not be loaded.", "Try again")
            app.plan().addProperty("AvailabilityPlanId", "plan-31415")
            // After the id is restored, loaded() taps Try again, which shows that retrying reads
            // the server again.
            app.loaded()
            app.pick(today, "Dinner")
            app.shows("Reservations", "6:00 PM", "Ada Lovelace")
            val walkIn = JsonObject().apply {
                // The scheduled time is 6:30 PM in the restaurant's zone, written as an ISO
                // instant in UTC. complete() is given this partial record, and its result is what
                // gets stored.
                addProperty("Scheduled", today.atTime(18, 30).atZone(ZoneId.of("America/New_York")).toInstant().toString())
                addProperty("PartySize", 3)
                addProperty("GuestDescription", "Mo (walk-in)")
            }
            app.server.state().records(31415, "reservations").add(app.server.state().complete("reservations", 31415, walkIn))
            val refresh = app.view("swipe_refresh") as SwipeRefreshLayout
            (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            // The new row shows its time, guest and party size.
            app.shows("Reservations", "6:30 PM", "Mo (walk-in)", "3")
        }
    }

    @Test
    fun aFailedReservationsLoadShowsTheErrorInTheOverview() {
        AppDriver.withServer().use { app ->
            // A record the server cannot read: its reservations call answers 500.
            val broken = JsonObject()
            // The record is added before sign-in, so the very first reservations call already
            // fails.
            app.server.state().records(31415, "reservations").add(broken)
            app.signIn()
            app.pick(today, "Dinner")
            app.shows("Overview", "A network error occurred. Please check your connection and try again.", "Try again")
        }
    }

    @Test
    fun reservationListByStatusWithCountsOpensTheReservation() {
        AppDriver.withServer().use { app ->
            app.signIn()
            app.pick(today, "Dinner")
            // "Upcoming, 2, 8" fits its two rows, whose parties are 2 and 6. Each row lists time,
            // guest and party size.
            app.shows("Reservations", "Upcoming", "2", "8", "6:00 PM", "Ada Lovelace", "2", "-", "7:30 PM", "Alan Turing", "6")
            val list = app.tab("Reservations")
            assertShows(list, "Seated", "1", "4", "7:02 PM", "Grace Hopper", "4")
            assertShows(list, "Removed", "1", "2", "8:00 PM", "Katherine Johnson", "2")
            // The Waitlist header and its counts must fall within the first five texts of the
            // list.
            assertShows(list.subList(0, 5), "Waitlist", "1", "2")
            assertTrue(list.contains("Lee (walk-in)"))
            // The two buttons over the list each show their own placeholder, not blank circles.
            val buttons = listOf("add_reservation_button", "btn_make_reso").map { app.view(it) as FloatingActionButton }
            assertTrue(buttons.all { it.isShown && it.drawable != null } && buttons[0].drawable.constantState != buttons[1].drawable.constantState)
            // Switches to Lunch, then back to Dinner before opening a row.
            app.pick(today, "Lunch")
            app.shows("Reservations", "Finished", "1", "3", "12:31 PM", "Edsger Dijkstra", "3")
            app.pick(today, "Dinner")
            app.shows("Reservations", "Alan Turing")
            // clickText returns the activity the click opened.
            assertEquals("ReservationActivity", app.clickText("Alan Turing").javaClass.simpleName)
        }
    }

    @Test
    fun aReservationBetweenTwoShiftsIsListedOnce() {
        AppDriver.withServer().use { app ->
            // 4:00 PM falls between Lunch (to 3:00 PM) and Dinner (from 5:00 PM).
            val between = JsonObject().apply {
                addProperty("Scheduled", today.atTime(16, 0).atZone(ZoneId.of("America/New_York")).toInstant().toString())
                addProperty("PartySize", 3)
                addProperty("GuestDescription", "Mo (walk-in)")
            }
            app.server.state().records(31415, "reservations").add(app.server.state().complete("reservations", 31415, between))
            app.signIn()
            app.pick(today, "Lunch")
            // The reservation is listed under Lunch, the earlier shift.
            app.shows("Reservations", "4:00 PM", "Mo (walk-in)", "3")
            app.pick(today, "Dinner")
            app.shows("Reservations", "6:00 PM", "Ada Lovelace")
            // It must not be listed again under Dinner. The tab is read once for the failure
            // message and once for the check.
            assertFalse(app.tab("Reservations").toString(), app.tab("Reservations").contains("Mo (walk-in)"))
        }
    }

    @Test
    fun overviewSectionsOpenTheReservationOrTheExperience() {
        AppDriver.withServer().use { app ->
            // The tasting menu is offered at dinner.
            app.plan().getAsJsonArray("ExperienceTemplates").add(JsonParser.parseString("""{"Id": "xt-tasting", "ExperienceId": 501}"""))
            app.plan().getAsJsonArray("AvailabilityGroupTemplates").add(JsonParser.parseString(
                """{"Id": "ag-tasting", "ExperienceTemplateReferences": ["xt-tasting"], "PartySizeRanges": [{"MinPartySize": 1, "MaxPartySize": 8}]}"""))
            for (shift in app.plan().getAsJsonArray("ShiftTemplates")) {
                // Each shift template named Dinner gets the new group reference, which links the
                // experience to dinner.
                if (shift.asJsonObject["Name"].asString == "Dinner") shift.asJsonObject.getAsJsonArray("AvailabilityGroupTemplateReferences").add("ag-tasting")
            }
            app.signIn()
            app.pick(today, "Dinner")
            // Section headers carry their item counts in parentheses.
            app.shows("Overview", "Shift notes (1)", "Chef's seven-course tasting menu tonight; 86 the halibut after 21:00.", "All day", "Tasting menu")
            val overview = app.tab("Overview")
            assertShows(overview, "Guest requests (2)", "Ada Lovelace", "2", "Celebrating a birthday.", "6:00 PM", "Alan Turing", "6", "Window seat please.", "7:30 PM")
            assertShows(overview, "Reservation notes (1)", "Ada Lovelace", "2", "Bring the candle dessert.")
            assertShows(overview, "General notes (1)", "Ada Lovelace", "2", "Prefers a quiet table.")
            assertShows(overview, "Special guests (2)", "Ada Lovelace", "2", "VIP", "6:00 PM", "Grace Hopper", "4", "Wine club")
            assertShows(overview, "Special events (1)", "Ada Lovelace", "2", "Birthday")
            assertShows(overview, "Seating requests (1)", "Alan Turing", "6", "Window")
            assertShows(overview, "Dietary needs (2)", "Ada Lovelace", "2", "Gluten free", "6:00 PM", "Alan Turing", "6", "Vegetarian")
            assertEquals("ReservationActivity", app.clickText("Window seat please.").javaClass.simpleName)
            // Finishing the reservation screen and settling returns to the shift screen before the
            // next pick.
            app.current().finish()
            app.settle()
            app.pick(today.plusDays(2), "Dinner")
            app.shows("Overview", "Experiences (1)", "2", "1", "$95 - Chef's tasting menu")
            assertEquals("ExperienceDetailsDialogActivity", app.clickText("$95 - Chef's tasting menu").javaClass.simpleName)
        }
    }

    @Test
    fun statsCountCoversByTypeAndTimeAndCompareWithTheAverage() {
        AppDriver.withServer().use { app ->
            app.signIn()
            app.pick(today, "Dinner")
            // 14 is the sum of the three sources below: 6 phone, 2 walk-ins and 6 online.
            app.shows("Stats", "14")
            val stats = app.tab("Stats")
            assertShows(stats, "6", "Phone", "2", "Walk-ins", "6", "Online")
            assertShows(stats, "Special guests", "2", "Special events", "1", "Seating requests", "1", "Dietary needs", "2", "Large parties", "0")
            (app.view("chart") as BarChart).highlightValue(10f, 0)
            app.shows("Stats", "covers at 7:30 PM", "6")
            app.pick(today.minusDays(7), "Dinner")
            // Seven days back falls on the same weekday, so the comparison label uses today's
            // weekday abbreviation.
            app.shows("Stats", "6", "+700%", "vs. average " + today.format(DateTimeFormatter.ofPattern("EEE", Locale.US)))
        }
    }

    @Test
    fun blockedDayShowsTheBanner() {
        AppDriver.withServer().use { app ->
            app.signIn()
            app.pick(today.plusDays(1), "Lunch")
            // The seed blocks tomorrow's online reservations.
            app.shows(null, "Online reservations are blocked")
            app.pick(today, "Lunch")
            // Today's Lunch is not blocked; the check fails on any text that contains "blocked".
            app.eventually { assertFalse(app.texts().toString(), app.texts().any { it.contains("blocked") }) }
        }
    }

    @Test
    fun waitlistBlockedForTheRestaurantShowsInTheBanner() {
        AppDriver.withServer().use { app ->
            app.server.state().restaurant(31415).add("features", JsonArray().apply { add("GlobalOnlineWaitlistAvailability.Disabled") })
            app.signIn()
            app.pick(today, "Lunch")
            app.shows(null, "Online waitlist is blocked")
            app.pick(today.plusDays(1), "Lunch")
            // On the day that is already blocked for reservations, the two messages merge into
            // one.
            app.shows(null, "Online reservations and waitlist are blocked")
        }
    }

    @Test
    fun bottomTabsSwitchTheScreen() {
        AppDriver.withServer().use { app ->
            app.launch()
            app.type("tv_email", "host@harbortable.example")
            app.click("btn_submit_credentials")
            val main = app.clickText("Harbor Table") as FragmentActivity
            // Signs in without waiting for the shift. shown() reads the fragment currently in the
            // container, so each bottom tab is checked by its fragment's class name.
            fun shown() = main.supportFragmentManager.findFragmentById(R.id.fragment_container)?.javaClass?.simpleName
            app.clickText("Settings")
            assertEquals("SettingsFragment", shown())
            app.clickText("Reviews")
            assertEquals("ReviewsFragment", shown())
            app.clickText("Guest book")
            assertEquals("GuestBookFragment", shown())
        }
    }
}
