/*
 * Drives the two manager passcode screens against a fake server under Robolectric. Each test signs
 * in, opens one screen with its own start intent on top of the current activity, enters digits,
 * and checks whether the screen finishes and with which result code. EnterPasscodeActivity's keys
 * are reached by view ids made of "btn" plus the digit. PasscodeActivity's keys are found by their
 * visible label, and that screen also has a Delete key. A wrong code must leave the screen open so
 * the right code can still be entered.
 */
package com.opentable.rallanix.jobs

import android.app.Activity
import com.opentable.rallanix.features.passcode.PasscodeActivity
import com.opentable.rallanix.ui.passcode.EnterPasscodeActivity
import com.opentable.rallanix.ui.passcode.EnterPasscodePresenter.FeatureTypes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AppDriver

/**
 * The manager passcode screens, opened as their callers open them (overbooking, waive
 * experience; refunds, waive deposit), checked against the passcode that Harbor Table's settings
 * hold at the server (2468).
 */
@RunWith(RobolectricTestRunner::class)
class PasscodeJobsTest {

    /**
     * Must run before a passcode screen is opened, because the activity current after tapping the
     * restaurant serves as the start intent's context.
     */
    private fun signIn(app: AppDriver) {
        app.launch()
        app.type("tv_email", "host@harbortable.example")
        app.click("btn_submit_credentials")
        app.clickText("Harbor Table")
    }

    /**
     * Taps one view per character, so "2468" taps btn2, btn4, btn6 and btn8 in that order.
     */
    private fun keypad(app: AppDriver, code: String) = code.forEach { app.click("btn$it") }

    @Test
    fun managerPasscodeConfirmsOverbooking() {
        AppDriver.withServer().use { app ->
            signIn(app)
            val screen = app.open(EnterPasscodeActivity.startIntent(app.current(), FeatureTypes.Overbooking.stringType))
            assertTrue(app.texts().toString(), app.texts().contains("Confirm overbooking"))
            keypad(app, "2468")
            // Four correct digits finish the screen without a separate confirm tap, and the
            // activity underneath becomes current again.
            assertTrue(screen.isFinishing)
            assertEquals(EnterPasscodeActivity.RESULT_CODE_ENTERED, shadowOf(screen).resultCode)
            assertEquals("MainActivity", app.current().javaClass.simpleName)
        }
    }

    @Test
    fun wrongManagerPasscodeWarnsAndStartsOver() {
        AppDriver.withServer().use { app ->
            signIn(app)
            val screen = app.open(EnterPasscodeActivity.startIntent(app.current(), FeatureTypes.WaiveExperience.stringType))
            keypad(app, "1357")
            assertFalse(screen.isFinishing)
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Cost waived", "Incorrect passcode. Try again.")))
            // After a wrong entry the keys stay enabled (btn2 is checked), so the same screen
            // accepts the right code without being reopened.
            assertTrue(app.view("btn2").isEnabled)
            keypad(app, "2468")
            assertEquals(EnterPasscodeActivity.RESULT_CODE_ENTERED, shadowOf(screen).resultCode)
        }
    }

    @Test
    fun featurePasscodeUnlocksTheRefund() {
        AppDriver.withServer().use { app ->
            signIn(app)
            val screen = app.open(PasscodeActivity.startIntent(app.current()))
            "2468".forEach { app.clickText(it.toString()) }
            // Success here returns the platform's RESULT_OK rather than a screen-specific result
            // code.
            assertTrue(screen.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        }
    }

    @Test
    fun wrongFeaturePasscodeWarnsUntilCorrected() {
        AppDriver.withServer().use { app ->
            signIn(app)
            val screen = app.open(PasscodeActivity.startIntent(app.current()))
            "1357".forEach { app.clickText(it.toString()) }
            assertFalse(screen.isFinishing)
            assertTrue(app.texts().toString(), app.texts().contains("Incorrect passcode. Try again."))
            // The four wrong digits are cleared with four Delete taps before the correct code is
            // typed.
            repeat(4) { app.clickText("Delete") }
            "2468".forEach { app.clickText(it.toString()) }
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        }
    }
}
