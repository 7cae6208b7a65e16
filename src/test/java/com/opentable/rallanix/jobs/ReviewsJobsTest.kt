/*
 * Signs in, opens the Reviews tab, and compares the listed reviews with the seeded review records
 * in the server's state. The tall screen qualifier lets the RecyclerView lay out every row, so the
 * screen's texts cover the whole list without scrolling. listed reduces those texts to the known
 * diner names in screen order, and assertRowsShowTheirOwnReview matches each row to the record
 * with the same customerName. Filter and date screens are opened for a result, and apply hands
 * their result to the main screen before the list is read again.
 */
package com.opentable.rallanix.jobs

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.AppDriver

/** The seeded reviews of Harbor Table, from the Reviews tab (a tall screen lays out every row). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class ReviewsJobsTest {

    /**
     * Rows are recognised by these names: a review whose diner is missing here is never counted as
     * listed.
     */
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

    /**
     * The same shown-only, depth-first walk as in the reservation tests, but the texts are not
     * trimmed.
     */
    private fun textsOf(view: View): List<String> = if (!view.isShown) emptyList() else
        (if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) } else emptyList()

    /** Each listed row says "Would recommend", a noise level and the restaurant's reply only where its own review has them. */
    private fun AppDriver.assertRowsShowTheirOwnReview() {
        // Records keyed by customerName, so each row finds its review by the diner text it shows.
        val reviews = server.state().records(31415, "reviews").map { it.asJsonObject }.associateBy { it["customerName"].asString }
        // Every reply across all reviews, so a row that shows another review's reply is caught as
        // well.
        val replies = reviews.values.mapNotNull { it["restaurantComment"].takeUnless { c -> c.isJsonNull }?.asString }
        val list = view("reviews_recycler_view") as RecyclerView
        // Rows with no diner name, such as headers, are skipped. The first diner text in a row
        // picks its review.
        for (row in (0 until list.childCount).map { textsOf(list.getChildAt(it)) }.filter { it.any { t -> t in diners } }) {
            val review = reviews.getValue(row.first { it in diners })
            assertEquals(row.toString(), review["recommended"].asBoolean, "Would recommend" in row)
            // A row must show a "Noise: " line exactly when its review's noise rating is not null.
            assertEquals(row.toString(), !review["rating"].asJsonObject["noise"].isJsonNull, row.any { it.startsWith("Noise: ") })
            assertEquals(row.toString(), listOfNotNull(review["restaurantComment"].takeUnless { it.isJsonNull }?.asString), row.filter { it in replies })
        }
    }

    /** Taps Apply on a screen that the reviews opened for a result, and hands its result back as Android does. */
    private fun AppDriver.apply(main: Activity, screen: Activity) {
        clickText("Apply")
        // screen is the filter activity captured before Apply finishes it. The main screen
        // receives that activity's intent, code and data.
        shadowOf(main).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        settle()
    }

    @Test
    fun reviewsShowTheSummaryAndTheReviewsWithCommentsNewestFirst() {
        AppDriver.withServer().use { app ->
            app.openReviews()
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Overall rating", "4.0", "Last 90 days", "Came back for the chowder.")))
            assertEquals(listOf("Barbara L.", "Edsger D.", "Ada L.", "Grace H.", "Donald K."), app.listed())
            app.assertRowsShowTheirOwnReview()
        }
    }

    @Test
    fun starFilterAndRatingsWithoutComments() {
        AppDriver.withServer().use { app ->
            val main = app.openReviews()
            // click returns the filter screen, and also taps the star option on it before the
            // result is applied.
            app.apply(main, app.click("reviews_filters_container").also { app.clickText("5 stars") })
            assertEquals(listOf("Ada L."), app.listed())

            app.apply(main, app.click("reviews_filters_container").also { app.clickText("Include ratings without comments") })
            // Adding ratings without comments brings in one more review while the 5-star filter
            // stays on, which is why the label reads "Filters (2)".
            assertEquals(listOf("Alan T.", "Ada L."), app.listed())
            app.assertRowsShowTheirOwnReview()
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
            // The one-month range drops one of the five diners listed by default and reorders the
            // rest by visit date.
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
            val stars = listOf("five", "four", "three", "two", "one")
            val rows = stars.map { textsOf(app.view("${it}_rating_count").parent as View) }
            // Each row's texts are its label and its count, read from the parent of the count
            // view.
            assertEquals(listOf(listOf("5 stars", "2"), listOf("4 stars", "2"), listOf("3 stars", "2"), listOf("2 stars", "0"), listOf("1 star", "0")), rows)
            // Each bar of a count is drawn, as wide as the others of the same count and wider than the bars of none.
            val bars = stars.map { app.view("${it}_rating_bar") }
            bars.take(3).forEach { assertTrue(it.height > 0 && it.getGlobalVisibleRect(Rect())) }
            // compareTo of neighbouring widths: 0 means equal, 1 means wider. The three bars with
            // a count of 2 are equally wide, the third is wider than the fourth, and the two bars
            // with none are equal.
            assertEquals(listOf(0, 0, 1, 0), bars.map { it.width }.zipWithNext { a, b -> a.compareTo(b) })
            for ((id, label) in listOf("food" to "Food", "service" to "Service", "ambiance" to "Ambiance", "value" to "Value")) {
                assertEquals(listOf(label, "3"), textsOf(app.view("${id}_rating_text").parent as View))
            }
            // Top to bottom: the toolbar, then the header, the breakdown, noise and recommendation, and the distribution.
            val tops = listOf("toolbar", "overall_rating_title", "rating_breakdown", "noise_recommendation_section", "rating_distribution", "five_rating_bar")
                .map { IntArray(2).also { xy -> app.view(it).getLocationOnScreen(xy) }[1] }
            // Screen tops must strictly increase, and the header must start at least a toolbar's
            // height below the toolbar's top.
            assertTrue(tops.toString(), tops.zipWithNext().all { (a, b) -> a < b } && tops[1] >= tops[0] + app.view("toolbar").height)
        }
    }
}
