/*
 * Converts one review DTO into a SingleReviewItem, replacing each missing value with a fixed
 * default so that every non-null field of the item is filled.
 */
package com.opentable.rallanix.data.reviews

import com.opentable.rallanix.lib.date_format.DateParser
import com.opentable.rallanix.lib.dto.restaurant.RestaurantReviewsDTO

class SingleReviewMapper {

    fun mapSingleReview(review: RestaurantReviewsDTO.Reviews): SingleReviewItem {
        return SingleReviewItem(
            rejected = review.rejected ?: false,
            rating = review.rating.overall ?: 0f,
            reviewDate = DateParser.parseInstant(review.lastModifiedUtc),
            userName = review.customerName ?: "",
            visitDate = DateParser.parseZonedDateTime(review.dined)?.toLocalDateTime(),
            foodRating = review.rating.food ?: 0,
            serviceRating = review.rating.service ?: 0,
            ambianceRating = review.rating.ambience ?: 0,
            valueRating = review.rating.value ?: 0,
            wouldRecommend = review.recommended ?: true,
            noise = review.rating.noise ?: 0,
            privateNote = review.restaurantComment ?: "",
            comment = review.reviewText ?: "",
            categories = review.categories ?: emptyList()
        )
    }
}
