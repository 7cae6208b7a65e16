/*
 * Checks two review rules. ReviewsFilterState counts active filters from the checked star options
 * plus the ratings-only switch, and a new star selection replaces the old one.
 * ReviewsSummaryMapper truncates decimal sub-ratings and fills missing ones with defaults.
 */
package com.opentable.rallanix.data.reviews

import com.opentable.rallanix.data.reviews.filters.ReviewsFilterState
import com.opentable.rallanix.lib.dto.restaurant.RestaurantReviewsSummaryDTO
import com.opentable.rallanix.lib.dto.restaurant.RestaurantReviewsSummaryDTO.Ratings
import org.junit.Assert.assertEquals
import org.junit.Test

class ReviewsRulesTest {

    @Test
    fun filterCountIsCheckedStarsPlusRatingsOnlyAndReplacesEarlierStars() {
        val state = ReviewsFilterState()
        state.updateRatingOptions(listOf(1, 2, 3))
        // This replaces the earlier selection, so stars 1 and 5 are checked and 2 and 3 are
        // cleared.
        state.updateRatingOptions(listOf(1, 5))
        state.includeRatingsOnly = true
        state.dateFilter = "last-30-days"
        state.sortBy = ReviewsFilterState.VISIT_DATE

        // 3 is two checked stars plus ratings-only. The date filter and sort order are set but not
        // counted.
        assertEquals(3, state.getFilterSelectionCount())
        assertEquals(false, state.ratingOption2)
    }

    @Test
    fun summaryTruncatesSubRatingsAndDefaultsMissingValues() {
        val ratings = Ratings(
            overallRatingsDistribution = Ratings.Distribution(1, null, 2, 3, 4),
            dinersRecommendations = null,
            overall = 4.5f, food = 4.9f, service = null, ambience = 3.2f, value = 2f, noise = null
        )
        // The second field is null and the count is 10.
        val item = ReviewsSummaryMapper().mapReviewsSummary(RestaurantReviewsSummaryDTO(ratings, null, 10))

        assertEquals(4.5f, item.rating)
        // 4.9 becomes 4 and 3.2 becomes 3, so sub-ratings are truncated, not rounded. A null
        // service rating becomes 0.
        assertEquals(listOf(4, 0, 3, 2), listOf(item.foodRating, item.serviceRating, item.ambianceRating, item.valueRating))
        // A null noise value becomes -1, not 0 as for sub-ratings.
        assertEquals(-1, item.noise)
        assertEquals(0, item.lookBackDays)
        assertEquals(10, item.getTotalRatingCount())
        // Null recommendations still yield an object, with count 0.
        assertEquals(0, item.dinerRecommendations!!.count)
    }
}
