/*
 * Carries a restaurant's reviews as plain data: a nullable total count and a list of reviews, each
 * nesting its own rating breakdown, with no logic.
 */
package com.opentable.rallanix.lib.dto.restaurant

/**
 * totalCount is held apart from reviews and is never checked against its size.
 */
data class RestaurantReviewsDTO(
    val totalCount: Int?,
    val reviews: List<Reviews>
) {
    data class Reviews(
        val customerName: String?,
        val rating: Rating,
        val reviewId: String?,
        val reviewText: String?,
        val restaurantComment: String?,
        val recommended: Boolean?,
        val rejected: Boolean?,
        val categories: List<String>?,
        val dined: String?,
        val submissionUtc: String?,
        val originalSubmissionUtc: String?,
        val lastModifiedUtc: String?,
        val updatedByDinerUtc: String?
    ) {
        /**
         * Only overall is a Float, so it can hold fractions while the other scores are whole
         * numbers.
         */
        data class Rating(
            val overall: Float?,
            val food: Int?,
            val service: Int?,
            val ambience: Int?,
            val value: Int?,
            val noise: Int?
        )
    }
}
