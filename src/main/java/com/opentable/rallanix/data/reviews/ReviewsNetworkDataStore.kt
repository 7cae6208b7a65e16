/*
 * Fetches reviews and review summaries for one rid from ReviewsApi and turns the responses into
 * row items and summary items using the two mappers.
 */
package com.opentable.rallanix.data.reviews

import com.opentable.rallanix.data.reviews.filters.RestaurantReviewsFiltersQuery
import com.opentable.rallanix.lib.api.ReviewsApi
import com.opentable.rallanix.lib.dto.restaurant.RestaurantReviewsDTO
import io.reactivex.Observable
import io.reactivex.Single

class ReviewsNetworkDataStore (
        private val reviewsApi: ReviewsApi,
        private val reviewsSummaryMapper: ReviewsSummaryMapper,
        private val singleReviewMapper: SingleReviewMapper
) {

    fun getReviews(rid: Long, query: RestaurantReviewsFiltersQuery): Single<List<ReviewsRowItem>> {
        // Splits the filter query into the API's separate parameters. It then runs each review in
        // the response through mapSingleReview and gathers the results into one list, keeping the
        // response order. An empty reviews list gives an empty list.
        return reviewsApi.getReviews(rid, query.dateFilter, query.includeStars, query.includeRatingsOnly, query.sortBy)
                .flatMap { reviewsDTO ->
                    Observable.fromIterable<RestaurantReviewsDTO.Reviews>(reviewsDTO.reviews)
                            .map<ReviewsRowItem> { singleReviewMapper.mapSingleReview(it) }
                            .toList()
                }
    }

    fun getReviewsSummary(rid: Long) : Single<ReviewsSummaryItem>{
        return reviewsApi.getReviewsSummary(rid)
                .map { reviewsSummaryDTO -> reviewsSummaryMapper.mapReviewsSummary(reviewsSummaryDTO) }
    }
}
