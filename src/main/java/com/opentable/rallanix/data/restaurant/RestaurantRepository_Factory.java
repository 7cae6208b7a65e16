/*
 * Creates RestaurantRepository objects from four dependencies: the restaurant API, the network
 * data store that RestaurantNetworkDataStore_Factory builds, a TagRepository and a
 * PosRestaurantRepository. The factory holds only providers, and get() resolves each of them once
 * per call and forwards the results to newInstance, which invokes the repository constructor. The
 * repository made here is in turn one of the inputs RestaurantManagerImpl_Factory asks for. The
 * API and mapper therefore feed the network store, the store feeds this repository, and the
 * repository feeds the manager.
 */
package com.opentable.rallanix.data.restaurant;

import com.opentable.rallanix.data.restaurant.pos.PosRestaurantRepository;
import com.opentable.rallanix.features.tags.legacy.TagRepository;
import com.opentable.rallanix.lib.api.RestaurantApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantRepository_Factory implements Factory<RestaurantRepository> {
  private final Provider<RestaurantApi> restaurantApiProvider;

  private final Provider<RestaurantNetworkDataStore> restaurantNetworkDataStoreProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<PosRestaurantRepository> posRestaurantRepositoryProvider;

  public RestaurantRepository_Factory(Provider<RestaurantApi> restaurantApiProvider,
      Provider<RestaurantNetworkDataStore> restaurantNetworkDataStoreProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<PosRestaurantRepository> posRestaurantRepositoryProvider) {
    this.restaurantApiProvider = restaurantApiProvider;
    this.restaurantNetworkDataStoreProvider = restaurantNetworkDataStoreProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.posRestaurantRepositoryProvider = posRestaurantRepositoryProvider;
  }

  @Override
  public RestaurantRepository get() {
    // A throwing provider stops the chain before later providers are asked; otherwise a new
    // repository is returned on every call.
    return newInstance(restaurantApiProvider.get(), restaurantNetworkDataStoreProvider.get(), tagRepositoryProvider.get(), posRestaurantRepositoryProvider.get());
  }

  public static RestaurantRepository_Factory create(
      Provider<RestaurantApi> restaurantApiProvider,
      Provider<RestaurantNetworkDataStore> restaurantNetworkDataStoreProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<PosRestaurantRepository> posRestaurantRepositoryProvider) {
    return new RestaurantRepository_Factory(restaurantApiProvider, restaurantNetworkDataStoreProvider, tagRepositoryProvider, posRestaurantRepositoryProvider);
  }

  public static RestaurantRepository newInstance(RestaurantApi restaurantApi,
      RestaurantNetworkDataStore restaurantNetworkDataStore, TagRepository tagRepository,
      PosRestaurantRepository posRestaurantRepository) {
    return new RestaurantRepository(restaurantApi, restaurantNetworkDataStore, tagRepository, posRestaurantRepository);
  }
}
