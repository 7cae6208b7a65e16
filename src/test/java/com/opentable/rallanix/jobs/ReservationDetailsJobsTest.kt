/*
 * Exercises the reservation detail screen end to end against a fake server. Each test may first
 * edit the restaurant record at the server, then signs in, steps to a given shift on a given day,
 * opens a guest's row, and asserts on the texts, views and tabs shown. Server records are edited
 * in place through app.server.state(), and complete() pushes a reservation so the screen's poll
 * picks it up; this is how changes made elsewhere are simulated. Dates are computed in a fixed
 * time zone so the shift header matches whatever the host clock says.
 */
package com.opentable.rallanix.jobs

import android.app.Activity
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.opentable.rallanix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AppDriver
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** A reservation opened from the shift's list, its experience, guest, history and payments. */
@RunWith(RobolectricTestRunner::class)
class ReservationDetailsJobsTest {

    /**
     * Signs in, steps with "next shift" to the [shift] of the day [days] after today (restaurant
     * time, whatever the clock's hour) and taps the guest's row in its reservation list.
     */
    private fun openReservation(app: AppDriver, days: Long, guest: String, shift: String = "Dinner"): Activity {
        app.launch()
        app.type("tv_email", "host@harbortable.example")
        app.click("btn_submit_credentials")
        val main = app.clickText("Harbor Table")
        val day = day(days, "EE, MMM d")
        // Reads the shift header as a (date, name) pair, with the date in the same "EE, MMM d"
        // pattern day() produces, so it can be compared directly.
        fun shown() = main.findViewById<TextView>(R.id.shift_date).text.toString() to main.findViewById<TextView>(R.id.shift_name).text.toString()
        // Allows at most 16 rounds. Each round steps forward one shift, or, while the name is
        // blank, pulls to refresh on every third round (steps 2, 5, 8 and so on), then settles.
        // The assert after the loop fails the test if the target shift is never reached.
        for (step in 0 until 16) {
            if (shown() == day to shift) break
            // A shift still loading shows no name yet; one that stays blank is pulled to refresh.
            if (shown().second.isNotEmpty()) main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.next_shift, 0)
            else if (step % 3 == 2) pullToRefresh(main.findViewById(R.id.swipe_refresh))
            app.settle()
        }
        assertEquals(day to shift, shown())
        app.clickText("Reservations")
        // Tapping the Reservations tab and then the guest's name returns the activity the guest
        // tap leaves current, which is the screen the tests inspect.
        return app.clickText(guest)
    }

    /**
     * Reads the layout's private mListener through reflection and calls it directly, running the
     * refresh a swipe would trigger without simulating touch. The cast fails if no listener was
     * set.
     */
    private fun pullToRefresh(layout: SwipeRefreshLayout) =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    /**
     * Takes today in a fixed zone instead of the device default and adds days. For example, days =
     * 4 gives the restaurant's date four days ahead, formatted with the given pattern.
     */
    private fun day(days: Long, pattern: String) = LocalDate.now(ZoneId.of("America/New_York")).plusDays(days).format(DateTimeFormatter.ofPattern(pattern))

    /**
     * Passes every text on screen as the failure message, so a failed check shows what was
     * actually displayed.
     */
    private fun shows(app: AppDriver, vararg texts: String) = assertTrue(app.texts().toString(), app.texts().containsAll(texts.toList()))

    private fun tab(app: AppDriver, position: Int) {
        // Selects the tab programmatically. The tests below use position 1 for the guest profile
        // and 2 for history, and the !! throws if the strip has fewer tabs.
        app.current().findViewById<TabLayout>(R.id.tab_strip).getTabAt(position)!!.select()
        app.settle()
    }

    /** Another device changes the reservation: the screen's poll brings it in again. */
    private fun changeElsewhere(app: AppDriver, id: String) {
        // Adds a DinerNotes field to the stored record and pushes it with complete(). It then
        // settles up to 15 times, skipping further settles once the note appears, before the final
        // assertion.
        val record = app.server.state().find(31415, "reservations", "ReservationId", id)
        record.addProperty("DinerNotes", "Changed elsewhere.")
        app.server.state().complete("reservations", 31415, record)
        repeat(15) { if (!app.texts().contains("Changed elsewhere.")) app.settle() }
        shows(app, "Changed elsewhere.")
    }

    /** Turns on the restaurant's configuration toggles (or, with [kind] "features", features) at the server, before sign-in. */
    private fun enable(app: AppDriver, vararg keys: String, kind: String = "toggles") =
        keys.forEach { app.server.state().restaurant(31415).getAsJsonArray(kind).add(it) }

    @Test
    fun experienceShowsItsDetailsAndPurchaseBreakdown() {
        AppDriver.withServer().use { app ->
            openReservation(app, 2, "Katherine Johnson")
            // The experience row shows price with name, add-on quantity and payment status, and
            // each of these opens its own dialog activity below.
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("\$95 - Chef's tasting menu", "2 x Wine pairing", "Paid")))
            assertEquals("ExperienceDetailsDialogActivity", app.clickText("\$95 - Chef's tasting menu").javaClass.simpleName)
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Seven courses from the morning's catch.", "Wine pairing", "\$45")))
            // Back closes the details dialog so that "Paid" on the reservation screen can be
            // clicked next.
            app.current().onBackPressed()
            app.settle()
            assertEquals("ExperiencePurchaseDialogActivity", app.clickText("Paid").javaClass.simpleName)
            // The purchase dialog lists the subtotal, the service charge, the total and the card
            // used.
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("\$280.00", "Service charge", "Total", "\$362.88", "Charged to Visa ending in 1881")))
        }
    }

    @Test
    fun guestProfileTabShowsTheGuestsContact() {
        AppDriver.withServer().use { app ->
            openReservation(app, 4, "Ada Lovelace")
            tab(app, 1)
            shows(app, "(207) 555-0111", "ada@guest.example", "Dec 10")
            // A guest already in the guest book gets no add button, unlike the walk-in in the next
            // test.
            assertFalse(app.texts().contains("Add to guest book"))
        }
    }

    @Test
    fun guestProfileTabClearsAPhoneAndBirthdayRemovedElsewhere() {
        AppDriver.withServer().use { app ->
            openReservation(app, 4, "Ada Lovelace")
            tab(app, 1)
            shows(app, "(207) 555-0111", "Dec 10")
            val guest = app.server.state().find(31415, "guests", "GuestId", "g-ada")
            guest.remove("PhoneNumbers")
            guest.remove("NotableDates")
            // The guest record is edited in place, but it is the reservation that is pushed
            // afterwards for the screen to poll.
            app.server.state().complete("reservations", 31415, app.server.state().find(31415, "reservations", "ReservationId", "res-ada-day4"))
            fun shown(id: String) = (app.view(id) as TextView).text.toString()
            // Waits up to 15 settles for the phone field to empty. After that, both phone and
            // birthday must read empty rather than keep their old values.
            repeat(15) { if (shown("phone_input").isNotEmpty()) app.settle() }
            assertEquals("" to "", shown("phone_input") to shown("birthday_input"))
        }
    }

    @Test
    fun walkInIsAddedToTheGuestBookOnceItHasALastName() {
        AppDriver.withServer().use { app ->
            openReservation(app, 4, "Kim (walk-in)")
            tab(app, 1)
            // A walk-in's profile tab has no contact section, and the way forward is the
            // add-to-guest-book button.
            assertFalse(app.texts().contains("Contact info"))
            assertEquals("EditGuestSelectionActivity", app.clickText("Add to guest book").javaClass.simpleName)
            app.type("search_field", "Kim Park")
            // Typing a search alone keeps the new-guest form hidden until "Add new guest" is
            // tapped.
            assertFalse(app.view("guest_last_name").isShown)
            app.clickText("Add new guest")
            // Every form row reuses the same title id, so the title is looked up inside each row's
            // view.
            for ((row, name) in listOf("guest_first_name" to "First name", "guest_last_name" to "Last name"))
                app.view(row).findViewById<TextView>(R.id.txt_title).let { assertTrue(it.isShown); assertEquals(name, it.text.toString()) }
            // performIdentifierAction reports whether the menu item was handled. save() then
            // settles so the server write and any navigation finish before the asserts.
            fun save() = app.current().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.save, 0).also { app.settle() }
            val lastName = app.view("guest_last_name").findViewById<TextView>(R.id.edit_text)
            // A last name of only whitespace must be refused, with the save action reporting
            // false.
            lastName.text = " "
            assertFalse(save())
            lastName.text = "Park"
            save()
            // The search text "Kim Park" ends up split into first and last name in the server's
            // guest record.
            val guest = app.server.state().find(31415, "guests", "LastName", "Park")
            assertEquals("Kim", guest.get("FirstName").asString)
            // After saving, the app is back on the reservation, which now shows the full name.
            assertEquals("ReservationActivity", app.current().javaClass.simpleName)
            shows(app, "Kim Park")
        }
    }

    @Test
    fun historyTabShowsTheReservationsEventsThenAllTheGuestsActivity() {
        AppDriver.withServer().use { app ->
            openReservation(app, 4, "Ada Lovelace")
            tab(app, 2)
            // Built from the same relative day, so it matches the reservation four days out at
            // 7:00 PM for two.
            val booked = "Booked for ${day(4, "MMM d")} at 7:00 PM, party of 2"
            shows(app, booked)
            // By default only this reservation's events show: there is no History header and no
            // other visit.
            assertFalse(app.texts().toString(), app.texts().any { it in listOf("History", "Finished at 7:00 PM, party of 4") })
            app.clickText("All activity")
            shows(app, "Upcoming", "History", "Finished at 7:00 PM, party of 4", "Finished at 8:00 PM, party of 2")
            // "All activity" replaces the reservation's own events with the guest's visits,
            // grouped under Upcoming and History.
            assertFalse(app.texts().contains(booked))
        }
    }

    @Test
    fun historyRowsShowTheirSourceIcon() {
        AppDriver.withServer().use { app ->
            openReservation(app, 4, "Ada Lovelace")
            tab(app, 2)
            val sources = mutableListOf<View>()
            // Walks the whole tree from the window's decor view and collects every shown source
            // section. This checks every history row, whereas findViewById would return only the
            // first match.
            fun collect(view: View) {
                if (view.id == R.id.source_section && view.isShown) sources.add(view)
                if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
            }
            collect(app.current().window.decorView)
            assertTrue(sources.isNotEmpty())
            assertTrue(sources.all { it.findViewById<ImageView>(R.id.source_icon).drawable != null })
        }
    }

    @Test
    fun vengaNotesShowTheGuestsNotesAndAverages() {
        AppDriver.withServer().use { app ->
            enable(app, "venga.notes.read", kind = "features")
            openReservation(app, 4, "Ada Lovelace")
            shows(app, "4.8", "\$105.69", "Chef's tasting menu, Muscadet")
            // startsWith tolerates further note text after the first sentence.
            assertTrue(app.texts().toString(), app.texts().any { it.startsWith("Allergic to shellfish.") })
        }
    }

    @Test
    fun depositStatusOpensTheDepositDetails() {
        AppDriver.withServer().use { app ->
            enable(app, "androidDepositsAndRefunds")
            openReservation(app, 3, "Alan Turing")
            assertEquals("DepositDetailsActivity", app.clickText("Deposit paid \$120.00").javaClass.simpleName)
            shows(app, "Deposit", "Charged to Mastercard ending in 4444", "Transaction ID: ch_seed_alan", "Total", "\$120.00")
        }
    }

    @Test
    fun depositRefundAboveTheBalanceIsRefusedAndAPartOneAsksThePasscode() {
        AppDriver.withServer().use { app ->
            enable(app, "androidDepositsAndRefunds", "androidDepositsAndRefundsPartialRefunds")
            // With passcodes enabled at the server, issuing the refund must open the passcode
            // screen.
            app.server.state().restaurant(31415).getAsJsonObject("restaurant").addProperty("PasscodeEnabled", true)
            openReservation(app, 3, "Alan Turing")
            app.current().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_refund_deposit, 0)
            app.settle()
            shows(app, "Guest balance", "\$120.00")
            val issue = app.view("progress_button_issue_refund").findViewById<View>(R.id.button)
            // An amount of 150 exceeds the $120.00 balance, so a warning shows and the issue
            // button is disabled; 50 fits within the balance and enables it.
            app.type("refund_amount_edit_text", "150")
            shows(app, "Amount exceeds the guest balance")
            assertFalse(issue.isEnabled)
            app.type("refund_amount_edit_text", "50")
            assertTrue(issue.isEnabled)
            issue.performClick()
            // settle() returns the now-current activity, here the passcode screen that the refund
            // opened.
            assertEquals("PasscodeActivity", app.settle().javaClass.simpleName)
            "2468".forEach { app.clickText(it.toString()) }
            assertEquals("ReservationActivity", app.current().javaClass.simpleName)
            val deposit = app.server.state().find(31415, "reservations", "ReservationId", "res-alan-deposit").getAsJsonObject("DepositDetails")
            // Paid amounts are stored in cents: $120.00 minus the $50 refund leaves 7000, later
            // shown as "$70.00", with status PartialRefund.
            assertEquals(7000, deposit.get("TotalPaid").asInt)
            assertEquals("PartialRefund", deposit.get("Status").asString)
            // Going back and reopening the row checks that the list's copy of the reservation
            // carries the reduced deposit.
            app.current().onBackPressed()
            app.settle()
            app.clickText("Alan Turing")
            shows(app, "Deposit paid \$70.00")
        }
    }

    @Test
    fun privateDiningSummaryShowsTheEvent() {
        AppDriver.withServer().use { app ->
            enable(app, "transientPrivateDiningSummaryEnabled")
            openReservation(app, 5, "Grace Hopper")
            shows(app, "Hopper retirement dinner", "Harbor Labs", "7:00 PM - 10:00 PM", "Patio", "Buyout", "Cake at nine.")
            changeElsewhere(app, "res-grace-private")
            // After the poll redraws the reservation, the event title still appears once, so the
            // summary is replaced rather than added a second time.
            assertEquals(1, app.texts().count { it == "Hopper retirement dinner" })
        }
    }

    @Test
    fun thirdPartySectionsOpenToTheirFields() {
        AppDriver.withServer().use { app ->
            openReservation(app, 4, "Ada Lovelace")
            shows(app, "Loyalty", "Harbor Rewards", "Hotel stays")
            changeElsewhere(app, "res-ada-day4")
            // The poll must not duplicate third-party sections, so the section name appears
            // exactly once.
            assertEquals(1, app.texts().count { it == "Harbor Rewards" })
            // Section fields stay hidden until the collapse checkbox is clicked.
            assertFalse(app.texts().contains("Gold"))
            (app.view("collapse_checkbox") as CheckBox).performClick()
            app.settle()
            shows(app, "Tier", "Gold", "Points", "1240")
        }
    }

    @Test
    fun thirdPartyDataFollowsTheReservationsNewGuest() {
        AppDriver.withServer().use { app ->
            openReservation(app, 3, "Alan Turing")
            assertFalse(app.texts().contains("Harbor Rewards"))
            val record = app.server.state().find(31415, "reservations", "ReservationId", "res-alan-deposit")
            // Reassigning the reservation to another guest must bring in that guest's third-party
            // sections once the poll delivers it.
            record.addProperty("GuestId", "g-ada")
            app.server.state().complete("reservations", 31415, record)
            repeat(15) { if (!app.texts().contains("Harbor Rewards")) app.settle() }
            shows(app, "Loyalty", "Harbor Rewards", "Hotel stays")
        }
    }

    @Test
    fun visitSpendOpensTheGuestsSpend() {
        AppDriver.withServer().use { app ->
            app.server.state().restaurant(31415).addProperty("posIntegration", true)
            openReservation(app, 4, "Ada Lovelace")
            assertEquals("GuestVisitSpendActivity", app.clickText("\$634.16").javaClass.simpleName)
            // The spend screen shows the per-visit average beside the total: $634.16 over two
            // visits gives $317.08.
            shows(app, "\$317.08 per visit", "\$634.16")
        }
    }
}
