/*
 * Supplies RestaurantNetworkDataStore objects wired to the restaurant API and the search results
 * mapper. The providers are stored at construction and resolved in get(), one value each. The
 * values are then passed to newInstance, the only place that calls the store's constructor.
 */
package com.opentable.rallanix.data.restaurant;

import com.opentable.rallanix.data.restaurant.search.RestaurantSearchResultsMapper;
import com.opentable.rallanix.lib.api.RestaurantApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantNetworkDataStore_Factory implements Factory<RestaurantNetworkDataStore> {
  private final Provider<RestaurantApi> restaurantApiProvider;

  private final Provider<RestaurantSearchResultsMapper> restaurantSearchResultsMapperProvider;

  public RestaurantNetworkDataStore_Factory(
      Provider<RestaurantApi> restaurantApiProvider,
      Provider<RestaurantSearchResultsMapper> restaurantSearchResultsMapperProvider) {
    this.restaurantApiProvider = restaurantApiProvider;
    this.restaurantSearchResultsMapperProvider = restaurantSearchResultsMapperProvider;
  }

  @Override
  public RestaurantNetworkDataStore get() {
    // Each call asks both providers again, the API provider before the mapper provider, and
    // returns a new store.
    return newInstance(restaurantApiProvider.get(), restaurantSearchResultsMapperProvider.get());
  }

  public static RestaurantNetworkDataStore_Factory create(
      Provider<RestaurantApi> restaurantApiProvider,
      Provider<RestaurantSearchResultsMapper> restaurantSearchResultsMapperProvider) {
    return new RestaurantNetworkDataStore_Factory(restaurantApiProvider, restaurantSearchResultsMapperProvider);
  }

  /**
   * Takes an already-built API and mapper, bypassing the providers entirely.
   */
  public static RestaurantNetworkDataStore newInstance(RestaurantApi restaurantApi,
      RestaurantSearchResultsMapper restaurantSearchResultsMapper) {
    return new RestaurantNetworkDataStore(restaurantApi, restaurantSearchResultsMapper);
  }
}
