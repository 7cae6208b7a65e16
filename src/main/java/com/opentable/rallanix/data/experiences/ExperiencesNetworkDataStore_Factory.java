/*
 * Builds ExperiencesNetworkDataStore on top of a RestaurantApi obtained from a Provider. create()
 * stores the provider, and get() resolves the API at call time before newInstance passes it to the
 * store's constructor.
 */
package com.opentable.rallanix.data.experiences;

import com.opentable.rallanix.lib.api.RestaurantApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperiencesNetworkDataStore_Factory implements Factory<ExperiencesNetworkDataStore> {
  private final Provider<RestaurantApi> restaurantApiProvider;

  public ExperiencesNetworkDataStore_Factory(Provider<RestaurantApi> restaurantApiProvider) {
    this.restaurantApiProvider = restaurantApiProvider;
  }

  @Override
  public ExperiencesNetworkDataStore get() {
    // Resolving inside get() rather than in the constructor delays the API lookup until a store is
    // actually requested.
    return newInstance(restaurantApiProvider.get());
  }

  public static ExperiencesNetworkDataStore_Factory create(
      Provider<RestaurantApi> restaurantApiProvider) {
    return new ExperiencesNetworkDataStore_Factory(restaurantApiProvider);
  }

  public static ExperiencesNetworkDataStore newInstance(RestaurantApi restaurantApi) {
    return new ExperiencesNetworkDataStore(restaurantApi);
  }
}
