package com.opentable.rallanix.jobs

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.opentable.rallanix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AppDriver
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** J51-J59: a reservation opened from the shift's list, its experience, guest, history and payments. */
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
        val day = LocalDate.now(ZoneId.of("America/New_York")).plusDays(days).format(DateTimeFormatter.ofPattern("EE, MMM d"))
        fun shown() = main.findViewById<TextView>(R.id.shift_date).text.toString() to main.findViewById<TextView>(R.id.shift_name).text.toString()
        for (step in 0 until 16) {
            if (shown() == day to shift) break
            // A shift still loading shows no name yet.
            if (shown().second.isNotEmpty()) main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.next_shift, 0)
            app.settle()
        }
        assertEquals(day to shift, shown())
        app.clickText("Reservations")
        return app.clickText(guest)
    }

    @Test
    fun experienceShowsItsDetailsAndPurchaseBreakdown() {
        AppDriver.withServer().use { app ->
            openReservation(app, 2, "Katherine Johnson")
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("\$95 - Chef's tasting menu", "2 x Wine pairing", "Paid")))
            assertEquals("ExperienceDetailsDialogActivity", app.clickText("\$95 - Chef's tasting menu").javaClass.simpleName)
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Seven courses from the morning's catch.", "Wine pairing", "\$45")))
            app.current().onBackPressed()
            app.settle()
            assertEquals("ExperiencePurchaseDialogActivity", app.clickText("Paid").javaClass.simpleName)
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("\$280.00", "Service charge", "Total", "\$362.88", "Charged to Visa ending in 1881")))
        }
    }
}
