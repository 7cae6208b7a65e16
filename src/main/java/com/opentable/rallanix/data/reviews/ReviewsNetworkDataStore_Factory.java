/*
 * Creates ReviewsNetworkDataStore objects for Dagger from the reviews API and two mappers, one for
 * review summaries and one for single reviews. The constructor only stores the three providers.
 * get resolves all three on each call and hands them to newInstance, so how long each dependency
 * lives is set by its binding, not here.
 */
package com.opentable.rallanix.data.reviews;

import com.opentable.rallanix.lib.api.ReviewsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewsNetworkDataStore_Factory implements Factory<ReviewsNetworkDataStore> {
  private final Provider<ReviewsApi> reviewsApiProvider;

  private final Provider<ReviewsSummaryMapper> reviewsSummaryMapperProvider;

  private final Provider<SingleReviewMapper> singleReviewMapperProvider;

  public ReviewsNetworkDataStore_Factory(Provider<ReviewsApi> reviewsApiProvider,
      Provider<ReviewsSummaryMapper> reviewsSummaryMapperProvider,
      Provider<SingleReviewMapper> singleReviewMapperProvider) {
    this.reviewsApiProvider = reviewsApiProvider;
    this.reviewsSummaryMapperProvider = reviewsSummaryMapperProvider;
    this.singleReviewMapperProvider = singleReviewMapperProvider;
  }

  @Override
  public ReviewsNetworkDataStore get() {
    // Providers are read in the order API, summary mapper, single-review mapper, matching the
    // constructor's parameter list.
    return newInstance(reviewsApiProvider.get(), reviewsSummaryMapperProvider.get(), singleReviewMapperProvider.get());
  }

  public static ReviewsNetworkDataStore_Factory create(Provider<ReviewsApi> reviewsApiProvider,
      Provider<ReviewsSummaryMapper> reviewsSummaryMapperProvider,
      Provider<SingleReviewMapper> singleReviewMapperProvider) {
    return new ReviewsNetworkDataStore_Factory(reviewsApiProvider, reviewsSummaryMapperProvider, singleReviewMapperProvider);
  }

  /**
   * Usable directly when the three dependencies are already in hand.
   */
  public static ReviewsNetworkDataStore newInstance(ReviewsApi reviewsApi,
      ReviewsSummaryMapper reviewsSummaryMapper, SingleReviewMapper singleReviewMapper) {
    return new ReviewsNetworkDataStore(reviewsApi, reviewsSummaryMapper, singleReviewMapper);
  }
}
