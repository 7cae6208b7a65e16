/*
 * Builds ReviewsPresenter objects through Dagger's Factory interface from five providers. They
 * cover the reviews use case, the restaurant stream, review filters, analytics and Rx
 * transformations. get() resolves every provider once per call and passes the values to
 * newInstance, which runs the presenter constructor, while create and the public constructor only
 * store providers. The first dependency, ReviewsUseCase, is the type that ReviewsUseCase_Factory
 * in this package produces.
 */
package com.opentable.rallanix.ui.reviews;

import com.opentable.rallanix.analytics.RestaurantAnalytics;
import com.opentable.rallanix.data.reviews.filters.ReviewsFilterRepository;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;
import com.opentable.rallanix.ui.RxDefaultTransformations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewsPresenter_Factory implements Factory<ReviewsPresenter> {
  /**
   * Unlike the other fields, this one is named useCaseProvider rather than after its type. Its
   * value is passed as the first argument to newInstance and the presenter constructor.
   */
  private final Provider<ReviewsUseCase> useCaseProvider;

  private final Provider<RestaurantManager> restaurantManagerProvider;

  private final Provider<ReviewsFilterRepository> reviewsFilterRepositoryProvider;

  private final Provider<RestaurantAnalytics> restaurantAnalyticsProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  public ReviewsPresenter_Factory(Provider<ReviewsUseCase> useCaseProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<ReviewsFilterRepository> reviewsFilterRepositoryProvider,
      Provider<RestaurantAnalytics> restaurantAnalyticsProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.restaurantManagerProvider = restaurantManagerProvider;
    this.reviewsFilterRepositoryProvider = reviewsFilterRepositoryProvider;
    this.restaurantAnalyticsProvider = restaurantAnalyticsProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
  }

  /**
   * Returns a new presenter on every call, asking the providers in argument order.
   */
  @Override
  public ReviewsPresenter get() {
    return newInstance(useCaseProvider.get(), restaurantManagerProvider.get(), reviewsFilterRepositoryProvider.get(), restaurantAnalyticsProvider.get(), rxDefaultTransformationsProvider.get());
  }

  public static ReviewsPresenter_Factory create(Provider<ReviewsUseCase> useCaseProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<ReviewsFilterRepository> reviewsFilterRepositoryProvider,
      Provider<RestaurantAnalytics> restaurantAnalyticsProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    return new ReviewsPresenter_Factory(useCaseProvider, restaurantManagerProvider, reviewsFilterRepositoryProvider, restaurantAnalyticsProvider, rxDefaultTransformationsProvider);
  }

  /**
   * Parameter order mirrors the presenter constructor. All the types differ, so the compiler
   * catches a misplaced argument.
   */
  public static ReviewsPresenter newInstance(ReviewsUseCase useCase,
      RestaurantManager restaurantManager, ReviewsFilterRepository reviewsFilterRepository,
      RestaurantAnalytics restaurantAnalytics,
      RxDefaultTransformations rxDefaultTransformations) {
    return new ReviewsPresenter(useCase, restaurantManager, reviewsFilterRepository, restaurantAnalytics, rxDefaultTransformations);
  }
}
