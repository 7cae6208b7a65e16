/*
 * Supplies ReviewsRepository objects for Dagger, wrapping a ReviewsNetworkDataStore that is looked
 * up from its provider on each get call rather than when the factory is built.
 */
package com.opentable.rallanix.data.reviews;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewsRepository_Factory implements Factory<ReviewsRepository> {
  private final Provider<ReviewsNetworkDataStore> reviewsNetworkDataStoreProvider;

  public ReviewsRepository_Factory(
      Provider<ReviewsNetworkDataStore> reviewsNetworkDataStoreProvider) {
    this.reviewsNetworkDataStoreProvider = reviewsNetworkDataStoreProvider;
  }

  @Override
  public ReviewsRepository get() {
    // Deferring the provider lookup to here means the data store is only resolved when a
    // repository is actually requested.
    return newInstance(reviewsNetworkDataStoreProvider.get());
  }

  public static ReviewsRepository_Factory create(
      Provider<ReviewsNetworkDataStore> reviewsNetworkDataStoreProvider) {
    return new ReviewsRepository_Factory(reviewsNetworkDataStoreProvider);
  }

  public static ReviewsRepository newInstance(
      ReviewsNetworkDataStore reviewsNetworkDataStore) {
    return new ReviewsRepository(reviewsNetworkDataStore);
  }
}
