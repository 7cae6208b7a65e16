/*
 * Declares the two reads needed for a restaurant's reviews: a summary, and a filtered list of row
 * items.
 */
package com.opentable.rallanix.data.reviews

import com.opentable.rallanix.data.reviews.filters.RestaurantReviewsFiltersQuery
import io.reactivex.Single

interface ReviewsProvider {
    fun getReviewsSummary(rid: Long): Single<ReviewsSummaryItem>
    fun getReviewItems(rid: Long, reviewsFilterQuery: RestaurantReviewsFiltersQuery): Single<List<ReviewsRowItem>>
}
