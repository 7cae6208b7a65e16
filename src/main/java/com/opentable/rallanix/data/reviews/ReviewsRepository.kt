/*
 * Implements ReviewsProvider by passing each call straight to the network data store. Both results
 * come from ReviewsApi through the mappers, with no caching or extra changes at this layer.
 */
package com.opentable.rallanix.data.reviews

import com.opentable.rallanix.data.reviews.filters.RestaurantReviewsFiltersQuery
import io.reactivex.Single

class ReviewsRepository (private val reviewsNetworkDataStore: ReviewsNetworkDataStore) : ReviewsProvider {
    override fun getReviewsSummary(rid: Long) : Single<ReviewsSummaryItem> {
        return reviewsNetworkDataStore.getReviewsSummary(rid)
    }

    override fun getReviewItems(rid: Long, reviewsFiltersQuery: RestaurantReviewsFiltersQuery) : Single<List<ReviewsRowItem>> {
        return reviewsNetworkDataStore.getReviews(rid, reviewsFiltersQuery)
    }
}
