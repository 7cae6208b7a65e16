/*
 * Immutable data holders for a restaurant's review summary, with nullable scores, a distribution
 * and recommendation counts nested inside one required ratings object.
 */
package com.opentable.rallanix.lib.dto.restaurant

data class RestaurantReviewsSummaryDTO(
        val ratings: Ratings,
        val lookBackDays: Int?,
        val totalNumberOfReviews: Int?
) {
    /**
     * Every score and nested object here is nullable, so readers must handle absent values rather
     * than assume zero.
     */
    data class Ratings(
            val overallRatingsDistribution: Distribution?,
            val dinersRecommendations: Recommendations?,
            val overall: Float?,
            val food: Float?,
            val service: Float?,
            val ambience: Float?,
            val value: Float?,
            val noise: Float?
    ) {
        data class Distribution(
                val one: Int?,
                val two: Int?,
                val three: Int?,
                val four: Int?,
                val five: Int?
        )

        /**
         * The three counts are stored independently, and nothing checks that yes plus no equals
         * count.
         */
        data class Recommendations(
                val count: Int?,
                val yes: Int?,
                val no: Int?
        )
    }
}
