/*
 * Produces RestaurantConfigurationRepository objects whose only dependency is the configuration
 * network data store. It closes the configuration chain: the mapper feeds the network data store,
 * and that store feeds this repository.
 */
package com.opentable.rallanix.data.restaurant.configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantConfigurationRepository_Factory implements Factory<RestaurantConfigurationRepository> {
  private final Provider<RestaurantConfigurationNetworkDataStore> restaurantConfigurationNetworkDataStoreProvider;

  public RestaurantConfigurationRepository_Factory(
      Provider<RestaurantConfigurationNetworkDataStore> restaurantConfigurationNetworkDataStoreProvider) {
    this.restaurantConfigurationNetworkDataStoreProvider = restaurantConfigurationNetworkDataStoreProvider;
  }

  @Override
  public RestaurantConfigurationRepository get() {
    // A new repository comes back from every call. Whether it shares its network data store with
    // other objects depends on what the provider returns.
    return newInstance(restaurantConfigurationNetworkDataStoreProvider.get());
  }

  public static RestaurantConfigurationRepository_Factory create(
      Provider<RestaurantConfigurationNetworkDataStore> restaurantConfigurationNetworkDataStoreProvider) {
    return new RestaurantConfigurationRepository_Factory(restaurantConfigurationNetworkDataStoreProvider);
  }

  public static RestaurantConfigurationRepository newInstance(
      RestaurantConfigurationNetworkDataStore restaurantConfigurationNetworkDataStore) {
    return new RestaurantConfigurationRepository(restaurantConfigurationNetworkDataStore);
  }
}
