/*
 * Creates RestaurantPatchNetworkDataStore objects for Dagger by pairing the patch commit API with
 * the patch commit mapper. The constructor saves the two providers, and each get call asks both
 * for a value before calling newInstance. Whether the API or mapper is shared or new therefore
 * depends on how those providers are bound, not on this class.
 */
package com.opentable.rallanix.data.restaurantcommits;

import com.opentable.rallanix.lib.api.RestaurantPatchCommitApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantPatchNetworkDataStore_Factory implements Factory<RestaurantPatchNetworkDataStore> {
  private final Provider<RestaurantPatchCommitApi> restaurantPatchCommitApiProvider;

  private final Provider<RestaurantPatchCommitMapper> restaurantPatchCommitMapperProvider;

  public RestaurantPatchNetworkDataStore_Factory(
      Provider<RestaurantPatchCommitApi> restaurantPatchCommitApiProvider,
      Provider<RestaurantPatchCommitMapper> restaurantPatchCommitMapperProvider) {
    this.restaurantPatchCommitApiProvider = restaurantPatchCommitApiProvider;
    this.restaurantPatchCommitMapperProvider = restaurantPatchCommitMapperProvider;
  }

  @Override
  public RestaurantPatchNetworkDataStore get() {
    // The API provider is read before the mapper provider, and newInstance takes them in that same
    // order.
    return newInstance(restaurantPatchCommitApiProvider.get(), restaurantPatchCommitMapperProvider.get());
  }

  public static RestaurantPatchNetworkDataStore_Factory create(
      Provider<RestaurantPatchCommitApi> restaurantPatchCommitApiProvider,
      Provider<RestaurantPatchCommitMapper> restaurantPatchCommitMapperProvider) {
    return new RestaurantPatchNetworkDataStore_Factory(restaurantPatchCommitApiProvider, restaurantPatchCommitMapperProvider);
  }

  /**
   * Static entry point for building the store from dependencies that are already resolved,
   * bypassing the providers.
   */
  public static RestaurantPatchNetworkDataStore newInstance(
      RestaurantPatchCommitApi restaurantPatchCommitApi,
      RestaurantPatchCommitMapper restaurantPatchCommitMapper) {
    return new RestaurantPatchNetworkDataStore(restaurantPatchCommitApi, restaurantPatchCommitMapper);
  }
}
