/*
 * Runs three sign-out paths through AppDriver and its server, and after each step checks by class
 * name which activity is in front. The local signIn only submits the email, leaving the app on the
 * restaurant selector, so each test picks its restaurant next. Two tests sign in a second time and
 * reach the selector, which shows that the ended session does not block a new one.
 */
package com.opentable.rallanix.jobs

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AppDriver

/** Signing out (settings, restaurant selector, access restricted) and the logout of a refused token refresh. */
@RunWith(RobolectricTestRunner::class)
class SignOutJobsTest {

    private fun signIn(app: AppDriver) {
        app.launch()
        app.type("tv_email", "host@harbortable.example")
        app.click("btn_submit_credentials")
    }

    private fun screen(app: AppDriver) = app.current().javaClass.simpleName

    @Test
    fun signOutFromSettingsEndsTheSessionAndOpensSignIn() {
        AppDriver.withServer().use { app ->
            signIn(app)
            app.clickText("Harbor Table")
            app.clickText("Settings")
            app.click("settings_sign_out")
            assertEquals("SignInActivity", screen(app))
            assertEquals(listOf("Sign in", "Continue", "Learn more", "Privacy policy"), app.texts())
        }
    }

    @Test
    fun logOutFromAccessRestrictedThenSignInAgain() {
        AppDriver.withServer().use { app ->
            signIn(app)
            // For this user, this restaurant opens the access restricted screen instead of the
            // main screen.
            app.clickText("Juniper Room")
            assertEquals("AccessRestrictedActivity", screen(app))
            app.click("log_out_text")
            assertEquals("SignInActivity", screen(app))
            signIn(app)
            assertEquals("RestaurantSelectorActivityV3", screen(app))
        }
    }

    @Test
    fun refusedTokenRefreshAtTheSelectorSignsOut() {
        AppDriver.withServer().use { app ->
            signIn(app)
            // Marking the user revoked on the server makes the token refresh fail. Picking a
            // restaurant triggers the refresh, and the app goes back to sign in.
            app.server.state().user("host@harbortable.example").addProperty("revoked", true)
            app.clickText("Harbor Table")
            assertEquals("SignInActivity", screen(app))
            // Clearing the flag lets a fresh sign-in succeed.
            app.server.state().user("host@harbortable.example").addProperty("revoked", false)
            signIn(app)
            assertEquals("RestaurantSelectorActivityV3", screen(app))
        }
    }
}
