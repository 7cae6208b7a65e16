/*
 * Supplies ReviewsDateRangePresenter objects through Dagger's Factory interface. The constructor
 * and create only store the two providers and do not call them. Each get() then asks both
 * providers for a value and passes the pair to newInstance, which runs the presenter constructor.
 * Dependencies are therefore resolved when get() runs, not when the factory is built.
 */
package com.opentable.rallanix.ui.reviews.date_range;

import com.opentable.rallanix.data.reviews.filters.ReviewsFilterRepository;
import com.opentable.rallanix.ui.RxDefaultTransformations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewsDateRangePresenter_Factory implements Factory<ReviewsDateRangePresenter> {
  private final Provider<ReviewsFilterRepository> reviewsFilterRepositoryProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  public ReviewsDateRangePresenter_Factory(
      Provider<ReviewsFilterRepository> reviewsFilterRepositoryProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    this.reviewsFilterRepositoryProvider = reviewsFilterRepositoryProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
  }

  @Override
  public ReviewsDateRangePresenter get() {
    // Java evaluates arguments left to right, so the repository provider is queried before the
    // transformations provider. Every call yields a new presenter.
    return newInstance(reviewsFilterRepositoryProvider.get(), rxDefaultTransformationsProvider.get());
  }

  public static ReviewsDateRangePresenter_Factory create(
      Provider<ReviewsFilterRepository> reviewsFilterRepositoryProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    return new ReviewsDateRangePresenter_Factory(reviewsFilterRepositoryProvider, rxDefaultTransformationsProvider);
  }

  public static ReviewsDateRangePresenter newInstance(
      ReviewsFilterRepository reviewsFilterRepository,
      RxDefaultTransformations rxDefaultTransformations) {
    return new ReviewsDateRangePresenter(reviewsFilterRepository, rxDefaultTransformations);
  }
}
