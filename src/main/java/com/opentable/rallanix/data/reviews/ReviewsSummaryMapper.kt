/*
 * Builds a ReviewsSummaryItem from a RestaurantReviewsSummaryDTO, putting default values in place
 * of any missing DTO values. The title is left empty. The nested distribution and recommendations
 * objects are always created, so mapped items never carry null for them.
 */
package com.opentable.rallanix.data.reviews

import com.opentable.rallanix.lib.dto.restaurant.RestaurantReviewsSummaryDTO

class ReviewsSummaryMapper {

  /**
   * A missing overall rating becomes 0f. Missing lookBackDays and category ratings become 0.
   * Category ratings pass through toInt before use.
   */
  fun mapReviewsSummary(summaryDTO: RestaurantReviewsSummaryDTO): ReviewsSummaryItem {
    return ReviewsSummaryItem(
        "",
        summaryDTO.ratings.overall ?: 0f,
        summaryDTO.lookBackDays ?: 0,
        summaryDTO.ratings.food?.toInt() ?: 0,
        summaryDTO.ratings.service?.toInt() ?: 0,
        summaryDTO.ratings.ambience?.toInt() ?: 0,
        summaryDTO.ratings.value?.toInt() ?: 0,
        getRatingDistribution(summaryDTO.ratings),
        getDinerRecommendations(summaryDTO.ratings),
        // -1 marks a missing noise rating
        summaryDTO.ratings.noise?.toInt() ?: -1
    )
  }

  /**
   * Returns all-zero buckets when the DTO has no distribution, so getTotalRatingCount then yields
   * 0.
   */
  private fun getRatingDistribution(summaryDistribution: RestaurantReviewsSummaryDTO.Ratings): RatingDistribution {
      return RatingDistribution(
          summaryDistribution.overallRatingsDistribution?.one ?: 0,
          summaryDistribution.overallRatingsDistribution?.two ?: 0,
          summaryDistribution.overallRatingsDistribution?.three ?: 0,
          summaryDistribution.overallRatingsDistribution?.four ?: 0,
          summaryDistribution.overallRatingsDistribution?.five ?: 0
      )
   }

  /**
   * A missing recommendations block gives count, yes and no of 0 rather than null, so this field's
   * parcel flag is 1.
   */
  private fun getDinerRecommendations(summaryDistribution: RestaurantReviewsSummaryDTO.Ratings): DinerRecommendations {
    return DinerRecommendations(
        summaryDistribution.dinersRecommendations?.count ?: 0,
        summaryDistribution.dinersRecommendations?.yes ?: 0,
        summaryDistribution.dinersRecommendations?.no ?: 0
    )
  }
}
