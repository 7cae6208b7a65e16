package com.opentable.rallanix.jobs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AppDriver

/** J30: the booking screen from the shift screen's make-reservation button. */
@RunWith(RobolectricTestRunner::class)
class MakeReservationJobsTest {

    private fun openBooking(app: AppDriver) {
        app.launch()
        app.type("tv_email", "host@harbortable.example")
        app.click("btn_submit_credentials")
        app.clickText("Harbor Table")
        assertEquals("MakeReservationActivity", app.click("add_reservation_button").javaClass.simpleName)
    }

    @Test
    fun makeReservationOpensBookingOnItsDateStep() {
        AppDriver.withServer().use { app ->
            openBooking(app)
            val texts = app.texts()
            assertTrue(texts.toString(), texts.containsAll(listOf("Date", "December 2026", "Make reservation")))
        }
    }
}
