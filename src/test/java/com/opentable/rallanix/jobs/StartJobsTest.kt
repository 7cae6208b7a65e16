/*
 * Covers the app's start and sign-in: a launch with no session, a refused and then an accepted
 * sign-in, the restaurant selector's search and pick, and a failing access check. Each test runs
 * AppDriver against its server, types and clicks by view id or text, and asserts on the activity
 * each click leaves in front and on the texts shown.
 */
package com.opentable.rallanix.jobs

import com.opentable.rallanix.OpenTableApplication
import com.opentable.rallanix.di.Injector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.AppDriver

/** The start, sign-in and restaurant pick, from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {

    @Test
    fun startWithNobodySignedInOpensSignIn() {
        // Before any driver starts, the test checks that the application is the app's own class
        // and that its injector is set up.
        assertTrue(RuntimeEnvironment.getApplication() is OpenTableApplication)
        assertNotNull(Injector.get())
        AppDriver.withServer().use { app ->
            assertEquals("SignInActivity", app.launch().javaClass.simpleName)
        }
    }

    @Test
    fun signInThenPickTheRestaurantOpensItsShift() {
        AppDriver.withServer().use { app ->
            app.launch()
            app.type("tv_email", "quinlan.dross@nowhere-bistro.example")
            // An unknown email stays on sign in and shows the error text.
            assertEquals("SignInActivity", app.click("btn_submit_credentials").javaClass.simpleName)
            assertTrue(app.texts().toString(), app.texts().contains("We couldn't sign you in. Please try again."))
            app.type("tv_email", "manager@harbortable.example")
            val selector = app.click("btn_submit_credentials")
            assertEquals("RestaurantSelectorActivityV3", selector.javaClass.simpleName)
            assertTrue(app.texts().toString(), app.texts().contains("Harbor Table"))
            app.type("restaurant_search_field", "Saffron")
            // Picking the restaurant after searching opens the main screen with that restaurant's
            // shift name and hours.
            assertEquals("MainActivity", app.clickText("Saffron Hall").javaClass.simpleName)
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Supper", "6:00 PM - 11:00 PM")))
        }
    }

    @Test
    fun failedAccessCheckShowsTheErrorWithoutTheSpinner() {
        AppDriver.withServer().use { app ->
            app.launch()
            app.type("tv_email", "manager@harbortable.example")
            app.click("btn_submit_credentials")
            // The outage is set after the selector has loaded, so only the pick's access check
            // meets it. The app stays on the selector with the error shown and the progress bar
            // hidden.
            app.server.state().restaurant(14142).addProperty("outage", true)
            assertEquals("RestaurantSelectorActivityV3", app.clickText("Saffron Hall").javaClass.simpleName)
            assertTrue(app.view("error_message").isShown)
            assertFalse(app.view("progressbar").isShown)
        }
    }
}
