package com.opentable.rallanix.jobs

import android.app.Activity
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.AppDriver

/** J18-J21: the seeded reviews of Harbor Table, from the Reviews tab (a tall screen lays out every row). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class ReviewsJobsTest {

    private val diners = listOf("Alan T.", "Barbara L.", "Edsger D.", "Ada L.", "Grace H.", "Donald K.")

    private fun AppDriver.openReviews(): Activity {
        launch()
        type("tv_email", "host@harbortable.example")
        click("btn_submit_credentials")
        clickText("Harbor Table")
        return clickText("Reviews")
    }

    /** The diners of the listed reviews, top to bottom. */
    private fun AppDriver.listed() = texts().filter { it in diners }

    /** Taps Apply on a screen that the reviews opened for a result, and hands its result back as Android does. */
    private fun AppDriver.apply(main: Activity, screen: Activity) {
        clickText("Apply")
        shadowOf(main).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        settle()
    }

    @Test
    fun reviewsShowTheSummaryAndTheReviewsWithCommentsNewestFirst() {
        AppDriver.withServer().use { app ->
            app.openReviews()
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("4.0", "Last 90 days", "Came back for the chowder.")))
            assertEquals(listOf("Barbara L.", "Edsger D.", "Ada L.", "Grace H.", "Donald K."), app.listed())
        }
    }

    @Test
    fun starFilterAndRatingsWithoutComments() {
        AppDriver.withServer().use { app ->
            val main = app.openReviews()
            app.apply(main, app.click("reviews_filters_container").also { app.clickText("5 stars") })
            assertEquals(listOf("Ada L."), app.listed())

            app.apply(main, app.click("reviews_filters_container").also { app.clickText("Include ratings without comments") })
            assertEquals(listOf("Alan T.", "Ada L."), app.listed())
            assertTrue(app.texts().contains("Filters (2)"))
        }
    }

    @Test
    fun dateRangeAndSortByVisitDate() {
        AppDriver.withServer().use { app ->
            val main = app.openReviews()
            val range = app.click("reviews_dates_filter_container")
            app.clickText("Last 1 month")
            app.clickText("Visit date")
            app.apply(main, range)
            assertEquals(listOf("Ada L.", "Edsger D.", "Grace H.", "Barbara L."), app.listed())
            assertTrue(app.texts().contains("Last 1 month"))
        }
    }

    @Test
    fun ratingDetailsShowTheBreakdownDistributionAndRecommendations() {
        AppDriver.withServer().use { app ->
            app.openReviews()
            app.click("header_navigation_button")
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("4.0", "66% would recommend", "Moderate")))
            val counts = listOf("five", "four", "three", "two", "one").map { (app.view("${it}_rating_count") as TextView).text }
            assertEquals(listOf("2", "2", "2", "0", "0"), counts.map { it.toString() })
            assertEquals("3", (app.view("food_rating_text") as TextView).text.toString())
        }
    }
}
