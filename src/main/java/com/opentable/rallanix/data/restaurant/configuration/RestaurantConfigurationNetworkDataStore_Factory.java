/*
 * Builds RestaurantConfigurationNetworkDataStore objects from the restaurant API and the
 * configuration mapper that RestaurantConfigurationMapper_Factory supplies. Both providers are
 * kept until get() runs. get() then draws one API and one mapper and passes them through
 * newInstance to the store's constructor.
 */
package com.opentable.rallanix.data.restaurant.configuration;

import com.opentable.rallanix.lib.api.RestaurantApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantConfigurationNetworkDataStore_Factory implements Factory<RestaurantConfigurationNetworkDataStore> {
  private final Provider<RestaurantApi> restaurantApiProvider;

  private final Provider<RestaurantConfigurationMapper> restaurantConfigurationMapperProvider;

  public RestaurantConfigurationNetworkDataStore_Factory(
      Provider<RestaurantApi> restaurantApiProvider,
      Provider<RestaurantConfigurationMapper> restaurantConfigurationMapperProvider) {
    this.restaurantApiProvider = restaurantApiProvider;
    this.restaurantConfigurationMapperProvider = restaurantConfigurationMapperProvider;
  }

  @Override
  public RestaurantConfigurationNetworkDataStore get() {
    // Resolves the API first and then the mapper, and builds a new store on each call; nothing is
    // cached in this factory.
    return newInstance(restaurantApiProvider.get(), restaurantConfigurationMapperProvider.get());
  }

  public static RestaurantConfigurationNetworkDataStore_Factory create(
      Provider<RestaurantApi> restaurantApiProvider,
      Provider<RestaurantConfigurationMapper> restaurantConfigurationMapperProvider) {
    return new RestaurantConfigurationNetworkDataStore_Factory(restaurantApiProvider, restaurantConfigurationMapperProvider);
  }

  /**
   * Takes already-built objects and skips the providers entirely.
   */
  public static RestaurantConfigurationNetworkDataStore newInstance(RestaurantApi restaurantApi,
      RestaurantConfigurationMapper restaurantConfigurationMapper) {
    return new RestaurantConfigurationNetworkDataStore(restaurantApi, restaurantConfigurationMapper);
  }
}
