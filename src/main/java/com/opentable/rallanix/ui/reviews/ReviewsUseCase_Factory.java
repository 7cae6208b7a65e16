/*
 * Creates ReviewsUseCase objects for Dagger from a ReviewsProviderFactory provider and a
 * ReviewsFilterRepository provider. get() resolves both and calls newInstance, which runs the
 * use-case constructor, and create builds the factory around the two providers.
 */
package com.opentable.rallanix.ui.reviews;

import com.opentable.rallanix.data.reviews.ReviewsProviderFactory;
import com.opentable.rallanix.data.reviews.filters.ReviewsFilterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewsUseCase_Factory implements Factory<ReviewsUseCase> {
  private final Provider<ReviewsProviderFactory> reviewsProviderFactoryProvider;

  private final Provider<ReviewsFilterRepository> reviewsFilterRepositoryProvider;

  public ReviewsUseCase_Factory(Provider<ReviewsProviderFactory> reviewsProviderFactoryProvider,
      Provider<ReviewsFilterRepository> reviewsFilterRepositoryProvider) {
    this.reviewsProviderFactoryProvider = reviewsProviderFactoryProvider;
    this.reviewsFilterRepositoryProvider = reviewsFilterRepositoryProvider;
  }

  /**
   * Each call gives a new ReviewsUseCase. Whether it shares a filter repository with
   * ReviewsPresenter depends on what that provider returns.
   */
  @Override
  public ReviewsUseCase get() {
    return newInstance(reviewsProviderFactoryProvider.get(), reviewsFilterRepositoryProvider.get());
  }

  public static ReviewsUseCase_Factory create(
      Provider<ReviewsProviderFactory> reviewsProviderFactoryProvider,
      Provider<ReviewsFilterRepository> reviewsFilterRepositoryProvider) {
    return new ReviewsUseCase_Factory(reviewsProviderFactoryProvider, reviewsFilterRepositoryProvider);
  }

  public static ReviewsUseCase newInstance(ReviewsProviderFactory reviewsProviderFactory,
      ReviewsFilterRepository reviewsFilterRepository) {
    return new ReviewsUseCase(reviewsProviderFactory, reviewsFilterRepository);
  }
}
