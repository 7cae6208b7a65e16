package com.opentable.rallanix.jobs

import androidx.fragment.app.FragmentActivity
import com.opentable.rallanix.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AppDriver

/** J17: the shift screen's bottom tabs. */
@RunWith(RobolectricTestRunner::class)
class ShiftJobsTest {

    @Test
    fun bottomTabsSwitchTheScreen() {
        AppDriver.withServer().use { app ->
            app.launch()
            app.type("tv_email", "host@harbortable.example")
            app.click("btn_submit_credentials")
            val main = app.clickText("Harbor Table") as FragmentActivity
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
