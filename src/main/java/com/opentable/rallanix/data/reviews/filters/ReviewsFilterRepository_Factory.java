/*
 * Builds ReviewsFilterRepository objects for Dagger from the filter preferences data store and a
 * ReviewsFilterState. Each get call resolves both providers and passes them to newInstance.
 * Because the state comes from its own provider, whether repositories share one ReviewsFilterState
 * or each receive their own depends on the binding behind that provider.
 */
package com.opentable.rallanix.data.reviews.filters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewsFilterRepository_Factory implements Factory<ReviewsFilterRepository> {
  private final Provider<RestaurantReviewsFilterPrefsDataStore> filtersDataStoreProvider;

  private final Provider<ReviewsFilterState> reviewsFilterStateProvider;

  public ReviewsFilterRepository_Factory(
      Provider<RestaurantReviewsFilterPrefsDataStore> filtersDataStoreProvider,
      Provider<ReviewsFilterState> reviewsFilterStateProvider) {
    this.filtersDataStoreProvider = filtersDataStoreProvider;
    this.reviewsFilterStateProvider = reviewsFilterStateProvider;
  }

  @Override
  public ReviewsFilterRepository get() {
    // The data store is resolved before the filter state, and both go to newInstance in that
    // order.
    return newInstance(filtersDataStoreProvider.get(), reviewsFilterStateProvider.get());
  }

  public static ReviewsFilterRepository_Factory create(
      Provider<RestaurantReviewsFilterPrefsDataStore> filtersDataStoreProvider,
      Provider<ReviewsFilterState> reviewsFilterStateProvider) {
    return new ReviewsFilterRepository_Factory(filtersDataStoreProvider, reviewsFilterStateProvider);
  }

  public static ReviewsFilterRepository newInstance(
      RestaurantReviewsFilterPrefsDataStore filtersDataStore,
      ReviewsFilterState reviewsFilterState) {
    return new ReviewsFilterRepository(filtersDataStore, reviewsFilterState);
  }
}
