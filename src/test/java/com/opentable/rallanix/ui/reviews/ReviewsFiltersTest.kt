/*
 * Runs the reviews screens' presenters over a real filter repository backed by Robolectric
 * SharedPreferences and a fake ReviewsApi, with each view a proxy that logs its calls. The filters
 * and date-range presenters write their selections into the shared ReviewsFilterRepository.
 * ReviewsPresenter reads those selections when load fetches the summary and the reviews, and each
 * getReviews call records its arguments after the first into queries. Trampolined schedulers make
 * every fetch finish inside load, so the last logged view call is the screen the presenter settled
 * on. Swapping the reviews or summary Single before load drives the failure cases.
 */
package com.opentable.rallanix.ui.reviews

import android.content.Context
import com.google.gson.Gson
import com.opentable.rallanix.R
import com.opentable.rallanix.analytics.RestaurantAnalytics
import com.opentable.rallanix.data.model.MinimalRestaurant
import com.opentable.rallanix.data.reviews.ReviewsNetworkDataStore
import com.opentable.rallanix.data.reviews.ReviewsProviderFactory
import com.opentable.rallanix.data.reviews.ReviewsRepository
import com.opentable.rallanix.data.reviews.ReviewsSummaryMapper
import com.opentable.rallanix.data.reviews.SingleReviewMapper
import com.opentable.rallanix.data.reviews.filters.RestaurantReviewsFilterPrefsDataStore
import com.opentable.rallanix.data.reviews.filters.ReviewsFilterRepository
import com.opentable.rallanix.data.reviews.filters.ReviewsFilterState
import com.opentable.rallanix.fake
import com.opentable.rallanix.lib.api.ReviewsApi
import com.opentable.rallanix.lib.dto.restaurant.RestaurantReviewsDTO
import com.opentable.rallanix.lib.dto.restaurant.RestaurantReviewsSummaryDTO
import com.opentable.rallanix.lib.dto.restaurant.RestaurantReviewsSummaryDTO.Ratings
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.trampolineSchedulers
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.ui.reviews.date_range.ReviewsDateRangePresenter
import com.opentable.rallanix.ui.reviews.date_range.ReviewsDateRangeView
import com.opentable.rallanix.ui.reviews.filters.ReviewsFiltersPresenter
import com.opentable.rallanix.ui.reviews.filters.ReviewsFiltersView
import io.reactivex.Single
import java.io.IOException
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A view of interface [T] that logs each call with its arguments, e.g. "toggleLoading(true)". */
private inline fun <reified T : Any> screen(log: MutableList<String>): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a ->
        log.add(m.name + (a?.joinToString(",", "(", ")") ?: "")); null
    } as T

/**
 * Robolectric supplies the application whose SharedPreferences back the filter store.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewsFiltersTest {

    /**
     * Real preferences, so what a filter presenter saves through the repository is what later
     * reads return.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("reviews", Context.MODE_PRIVATE)
    private val filters = ReviewsFilterRepository(RestaurantReviewsFilterPrefsDataStore(Gson(), prefs), ReviewsFilterState())
    private val rx = RxDefaultTransformations(trampolineSchedulers)

    private val queries = mutableListOf<List<Any?>>()
    /**
     * By default the reviews reply has a zero total and no items, so every load here ends on one
     * of the presenter's empty screens.
     */
    private var reviews: Single<RestaurantReviewsDTO> = Single.just(RestaurantReviewsDTO(0, emptyList()))
    /**
     * Default summary that succeeds; the failure test replaces it, or reviews, with Single.error.
     */
    private var summary: Single<RestaurantReviewsSummaryDTO> = Single.just(RestaurantReviewsSummaryDTO(
        Ratings(Ratings.Distribution(1, 2, 3, 4, 5), null, 4f, 4f, 4f, 4f, 4f, 1f), 30, 15))
    /**
     * a.drop(1) leaves out the first argument, so queries holds only the later ones, e.g. [6m,
     * 1,5, true, visit-date] in the first test.
     */
    private val api = fake<ReviewsApi>(null,
        "getReviews" to { a -> queries.add(a.drop(1)); reviews },
        "getReviewsSummary" to { _ -> summary })
    private val useCase = ReviewsUseCase(
        ReviewsProviderFactory(ReviewsRepository(ReviewsNetworkDataStore(api, ReviewsSummaryMapper(), SingleReviewMapper()))),
        filters)
    /**
     * Answers getCurrentMinimalRestaurant with restaurant 1001.
     */
    private val restaurantManager = fake<RestaurantManager>(null,
        "getCurrentMinimalRestaurant" to { _ -> MinimalRestaurant(1001, "R1001") })

    /** Presenters hold their views weakly: the views are kept here so that no GC drops them mid-test. */
    private val views = mutableListOf<Any>()
    /**
     * Every ReviewsView call as a name plus its arguments; load clears it first.
     */
    private val shown = mutableListOf<String>()
    private val presenter = ReviewsPresenter(useCase, restaurantManager, filters, RestaurantAnalytics(fake()), rx)
        .apply { viewAttached(screen<ReviewsView>(shown).also { views += it }) }

    /**
     * Clears the log and the presenter's error state, then fetches the summary and the reviews.
     * Both finish before load returns, so shown holds only this load's calls.
     */
    private fun load() {
        shown.clear()
        presenter.resetError()
        presenter.fetchReviewsSummary()
        presenter.fetchReviews()
    }

    @Test
    fun starsRatingsOnlyDateRangeAndSortChosenOnTheirScreensMakeTheReviewsQuery() {
        val filterScreen = mutableListOf<String>()
        ReviewsFiltersPresenter(filters, rx).run {
            viewAttached(screen<ReviewsFiltersView>(filterScreen).also { views += it })
            // Clicks 5, 1, 1 again and 3, then unchecks 3. The log shows [5], then [5, 1], then
            // [5, 1] unchanged on the repeat, then [5, 1, 3], then [5, 1]. A repeated check adds
            // nothing and the list keeps click order.
            onRatingOptionClicked(5, true)
            onRatingOptionClicked(1, true)
            onRatingOptionClicked(1, true)
            onRatingOptionClicked(3, true)
            onRatingOptionClicked(3, false)
            // Turning this on gives true as the third field of the query.
            onWithoutCommentsClicked(true)
            onApplyClicked()
        }
        val rangeScreen = mutableListOf<String>()
        ReviewsDateRangePresenter(filters, rx).run {
            viewAttached(screen<ReviewsDateRangeView>(rangeScreen).also { views += it })
            // The six-month option: the query carries 6m, and getSelectedDateRange turns it into
            // the month plural with count 6.
            onOptionChanged("6m")
            // After these two sort calls the query below ends with visit-date, although the screen
            // first showed review-date.
            chooseReviewDate(true)
            chooseVisitDate(false)
            onApplyClicked()
        }
        // Refreshes the counter and the date range from the repository before loading.
        presenter.updateFilterCounter()
        presenter.updateDateRange()
        load()

        assertEquals(listOf("updatedSelectedRatingOptions([])", "updatedIncludeRatingsOnly(false)",
            "updatedSelectedRatingOptions([5])", "updatedSelectedRatingOptions([5, 1])",
            "updatedSelectedRatingOptions([5, 1])", "updatedSelectedRatingOptions([5, 1, 3])",
            "updatedSelectedRatingOptions([5, 1])", "closeWithRefetch"), filterScreen)
        assertEquals(listOf("setDateFilterSelection(null)", "setSortBySelection(review-date)",
            "toggleSortByButtons", "closeWithRefetch"), rangeScreen)
        // Exactly one reviews query. The stars go out as 1,5, sorted ascending and comma-joined,
        // though they were clicked as 5 then 1.
        assertEquals(listOf(listOf("6m", "1,5", true, "visit-date")), queries)
        assertEquals(3, filters.getFilterSelectionCount())
        assertEquals(Pair(R.plurals.reviews_date_filter_month_option, 6), useCase.getSelectedDateRange())
        // An empty reply with a star subset and 6m gives the no-matches screen, not the no-reviews
        // one.
        assertEquals("toggleNoMatchesScreen(true)", shown.last())
    }

    @Test
    fun resetClearsTheScreenButSavesNothingUntilApply() {
        // Saved directly as 4, 2; the screen gets them as [2, 4], sorted.
        filters.saveStarsSelection(listOf(4, 2))
        filters.saveIncludeRatingsOnlySelection(true)
        val filterScreen = mutableListOf<String>()
        ReviewsFiltersPresenter(filters, rx).run {
            viewAttached(screen<ReviewsFiltersView>(filterScreen).also { views += it })
            // Reset makes the screen show no stars and ratings-only off.
            onResetClicked()
        }

        assertEquals(listOf("updatedSelectedRatingOptions([2, 4])", "updatedIncludeRatingsOnly(true)",
            "updatedSelectedRatingOptions([])", "updatedIncludeRatingsOnly(false)"), filterScreen)
        // The repository still holds the saved values because onApplyClicked was never called.
        assertEquals(listOf(2, 4), filters.getStarSelection())
        assertEquals(true, filters.getIncludeRatingsOnlySelection())
    }

    @Test
    fun noReviewsOnlyWithAllStarsAndAllTimeElseNoMatches() {
        // All five stars plus all time is the combination that turns an empty reply into the
        // no-reviews screen.
        filters.saveStarsSelection(listOf(1, 2, 3, 4, 5))
        filters.saveDateRangeSelection("all")
        load()
        assertEquals("toggleNoReviewsScreen(true)", shown.last())
        // With nothing saved for ratings-only or sort, the query carries false and review-date.
        assertEquals(listOf("all", "1,2,3,4,5", false, "review-date"), queries.last())

        // Narrowing to one star over the same empty reply switches to no-matches.
        filters.saveStarsSelection(listOf(5))
        load()
        assertEquals("toggleNoMatchesScreen(true)", shown.last())
    }

    @Test
    fun oneFailedRequestKeepsThePartialListWithABannerTwoShowTheFailureScreen() {
        // Only the reviews request fails, so the failure shows as a bottom banner and not as the
        // full failure screen.
        reviews = Single.error(IOException("down"))
        load()
        assertTrue("toggleServerFailureBottom(true)" in shown)
        assertTrue("toggleServerFailureScreen(true)" !in shown)

        // Reviews still fail and now the summary does too, so the full failure screen replaces the
        // banner.
        summary = Single.error(IOException("down"))
        load()
        assertTrue("toggleServerFailureScreen(true)" in shown)
        assertTrue("toggleServerFailureBottom(true)" !in shown)
    }
}
