/*
 * Builds ReviewsFiltersPresenter objects for Dagger from a filter repository and a set of Rx
 * transformations. The providers are held as given and resolved only inside get(), which hands the
 * two values to newInstance. newInstance can also be called directly when both objects are already
 * at hand.
 */
package com.opentable.rallanix.ui.reviews.filters;

import com.opentable.rallanix.data.reviews.filters.ReviewsFilterRepository;
import com.opentable.rallanix.ui.RxDefaultTransformations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewsFiltersPresenter_Factory implements Factory<ReviewsFiltersPresenter> {
  private final Provider<ReviewsFilterRepository> reviewsFilterRepositoryProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  public ReviewsFiltersPresenter_Factory(
      Provider<ReviewsFilterRepository> reviewsFilterRepositoryProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    this.reviewsFilterRepositoryProvider = reviewsFilterRepositoryProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
  }

  @Override
  public ReviewsFiltersPresenter get() {
    // Each call creates a separate presenter. Whether two presenters share the same repository or
    // transformations depends entirely on how the passed providers are scoped.
    return newInstance(reviewsFilterRepositoryProvider.get(), rxDefaultTransformationsProvider.get());
  }

  public static ReviewsFiltersPresenter_Factory create(
      Provider<ReviewsFilterRepository> reviewsFilterRepositoryProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    return new ReviewsFiltersPresenter_Factory(reviewsFilterRepositoryProvider, rxDefaultTransformationsProvider);
  }

  public static ReviewsFiltersPresenter newInstance(
      ReviewsFilterRepository reviewsFilterRepository,
      RxDefaultTransformations rxDefaultTransformations) {
    // Argument order follows the ReviewsFiltersPresenter constructor: repository first, then
    // transformations.
    return new ReviewsFiltersPresenter(reviewsFilterRepository, rxDefaultTransformations);
  }
}
