/*
 * Supplies ReviewsProviderFactory objects for Dagger, each built around a ReviewsRepository taken
 * from the stored provider at the moment get is called.
 */
package com.opentable.rallanix.data.reviews;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewsProviderFactory_Factory implements Factory<ReviewsProviderFactory> {
  private final Provider<ReviewsRepository> reviewsRepositoryProvider;

  public ReviewsProviderFactory_Factory(Provider<ReviewsRepository> reviewsRepositoryProvider) {
    this.reviewsRepositoryProvider = reviewsRepositoryProvider;
  }

  @Override
  public ReviewsProviderFactory get() {
    return newInstance(reviewsRepositoryProvider.get());
  }

  public static ReviewsProviderFactory_Factory create(
      Provider<ReviewsRepository> reviewsRepositoryProvider) {
    return new ReviewsProviderFactory_Factory(reviewsRepositoryProvider);
  }

  /**
   * Builds the object straight from a repository, with no provider lookup, for callers that
   * already hold one.
   */
  public static ReviewsProviderFactory newInstance(ReviewsRepository reviewsRepository) {
    return new ReviewsProviderFactory(reviewsRepository);
  }
}
