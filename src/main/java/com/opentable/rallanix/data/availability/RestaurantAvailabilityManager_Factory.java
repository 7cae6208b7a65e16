/*
 * Supplies RestaurantAvailabilityManager objects by pulling a RestaurantAvailabilityRepository
 * from its Provider and passing it to the constructor.
 */
package com.opentable.rallanix.data.availability;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantAvailabilityManager_Factory implements Factory<RestaurantAvailabilityManager> {
  private final Provider<RestaurantAvailabilityRepository> availabilityRepositoryProvider;

  public RestaurantAvailabilityManager_Factory(Provider<RestaurantAvailabilityRepository> availabilityRepositoryProvider) {
    this.availabilityRepositoryProvider = availabilityRepositoryProvider;
  }

  @Override
  public RestaurantAvailabilityManager get() {
    // Each call constructs a separate manager; whether calls share one repository depends only on
    // what availabilityRepositoryProvider returns, since nothing here caches.
    return new RestaurantAvailabilityManager(availabilityRepositoryProvider.get());
  }

  public static RestaurantAvailabilityManager_Factory create(Provider<RestaurantAvailabilityRepository> availabilityRepositoryProvider) {
    return new RestaurantAvailabilityManager_Factory(availabilityRepositoryProvider);
  }

  /** Proxies {@link RestaurantAvailabilityManager#RestaurantAvailabilityManager(RestaurantAvailabilityRepository)}. */
  public static RestaurantAvailabilityManager newInstance(RestaurantAvailabilityRepository availabilityRepository) {
    // Takes an already built repository, bypassing the provider, for callers that hold the
    // dependency directly.
    return new RestaurantAvailabilityManager(availabilityRepository);
  }
}
