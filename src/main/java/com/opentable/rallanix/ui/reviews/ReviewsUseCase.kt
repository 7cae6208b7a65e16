/*
 * Builds the reviews query from the stored filter selections and fetches the summary and the
 * filtered list from a provider obtained per restaurant id. It also maps the stored date code to a
 * label resource and a quantity for the screen.
 */
package com.opentable.rallanix.ui.reviews

import com.opentable.rallanix.R
import com.opentable.rallanix.data.reviews.ReviewsProviderFactory
import com.opentable.rallanix.data.reviews.ReviewsRowItem
import com.opentable.rallanix.data.reviews.ReviewsSummaryItem
import com.opentable.rallanix.data.reviews.filters.RestaurantReviewsFiltersQuery
import com.opentable.rallanix.data.reviews.filters.ReviewsFilterRepository
import io.reactivex.Single

class ReviewsUseCase(
    private val reviewsProviderFactory: ReviewsProviderFactory,
    private val reviewsFilterRepository: ReviewsFilterRepository
) {
    fun getReviewsSummary(rid: Long): Single<ReviewsSummaryItem> {
        return reviewsProviderFactory.getInstance(rid)
            .getReviewsSummary(rid)
    }

    fun getReviews(rid: Long): Single<List<ReviewsRowItem>> {
        val query = getQueryFromState()
        return reviewsProviderFactory.getInstance(rid)
            .getReviewItems(rid = rid, reviewsFilterQuery = query)
    }

    fun getQueryFromState(): RestaurantReviewsFiltersQuery {
        // A null or empty selection is sent as "all".
        val dateFilter = if (reviewsFilterRepository.getDateRangeSelection().isNullOrEmpty()) {
            "all"
        } else {
            reviewsFilterRepository.getDateRangeSelection()!!
        }
        val mineOnly = reviewsFilterRepository.getIncludeRatingsOnlySelection()
        val sortBy = reviewsFilterRepository.getSortBySelection()
        val includeStars = mapRatingStars()
        // The arguments are positional: stars, ratings-only flag, date, sort order.
        return RestaurantReviewsFiltersQuery(includeStars, mineOnly, dateFilter, sortBy)
    }

    fun mapRatingStars(): String {
        // For example, a selection of 4 and 5 gives "4,5", and no selection gives an empty string.
        return reviewsFilterRepository.getStarSelection()?.joinToString(",") ?: ""
    }

    fun getSelectedDateRange(): Pair<Int, Int>? {
        val dateFilter = reviewsFilterRepository.getDateRangeSelection()
        // Each code maps to a (resource id, quantity) pair. "all" uses a plain string id, which
        // ReviewsFragment recognises by comparing ids. Unknown or unset codes give null.
        return when (dateFilter) {
            "2w" -> {
                Pair(R.plurals.reviews_date_filter_week_option, 2)
            }
            "1m" -> {
                Pair(R.plurals.reviews_date_filter_month_option, 1)
            }
            "6m" -> {
                Pair(R.plurals.reviews_date_filter_month_option, 6)
            }
            "1y" -> {
                Pair(R.plurals.reviews_date_filter_year_option, 1)
            }
            "all" -> {
                Pair(R.string.reviews_date_filter_all_time_option, 0)
            }
            else -> null
        }
    }

    fun areFiltersClear(): Boolean {
        val defaultQuery = getQueryFromState()
        // Only the date and the stars count here. The star string must be exactly "1,2,3,4,5", so
        // an unset star selection ("") or a different order is not clear.
        return defaultQuery.dateFilter == "all" && defaultQuery.includeStars == "1,2,3,4,5"
    }
}
