/*
 * Builds RestaurantAvailabilityDataStore instances for dependency injection, taking the
 * RestaurantAvailabilityApi from a Provider each time one is requested.
 */
package com.opentable.rallanix.data.availability;

import com.opentable.rallanix.lib.api.RestaurantAvailabilityApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantAvailabilityDataStore_Factory implements Factory<RestaurantAvailabilityDataStore> {
  private final Provider<RestaurantAvailabilityApi> apiProvider;

  public RestaurantAvailabilityDataStore_Factory(Provider<RestaurantAvailabilityApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RestaurantAvailabilityDataStore get() {
    // Asks the provider for an API at this moment rather than when the factory is constructed, so
    // each call yields a new store wired to whatever that provider returns then.
    return new RestaurantAvailabilityDataStore(apiProvider.get());
  }

  public static RestaurantAvailabilityDataStore_Factory create(Provider<RestaurantAvailabilityApi> apiProvider) {
    return new RestaurantAvailabilityDataStore_Factory(apiProvider);
  }

  /** Proxies {@link RestaurantAvailabilityDataStore#RestaurantAvailabilityDataStore(RestaurantAvailabilityApi)}. */
  public static RestaurantAvailabilityDataStore newInstance(RestaurantAvailabilityApi api) {
    return new RestaurantAvailabilityDataStore(api);
  }
}
