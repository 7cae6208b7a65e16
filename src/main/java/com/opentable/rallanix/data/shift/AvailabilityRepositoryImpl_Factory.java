/*
 * Builds AvailabilityRepositoryImpl objects from five providers: a network data store, a memory
 * data store, an experiences cache, a restaurant manager and the Rx schedulers. create() and the
 * constructor only keep the providers, so nothing is resolved until get() runs. get() then
 * resolves each provider once, in declaration order, and passes the results to newInstance, which
 * forwards them to the constructor in the same order.
 */
package com.opentable.rallanix.data.shift;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.data.experiences.ExperiencesInMemoryCache;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailabilityRepositoryImpl_Factory implements Factory<AvailabilityRepositoryImpl> {
  private final Provider<AvailabilityNetworkDataStore> networkDataStoreProvider;

  /**
   * Whether the repository shares its memory store with other objects depends on how this provider
   * is bound; the factory itself keeps no store.
   */
  private final Provider<AvailabilityMemoryDataStore> memoryDataStoreProvider;

  private final Provider<ExperiencesInMemoryCache> experiencesCacheProvider;

  private final Provider<RestaurantManager> restaurantManagerProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public AvailabilityRepositoryImpl_Factory(
      Provider<AvailabilityNetworkDataStore> networkDataStoreProvider,
      Provider<AvailabilityMemoryDataStore> memoryDataStoreProvider,
      Provider<ExperiencesInMemoryCache> experiencesCacheProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.networkDataStoreProvider = networkDataStoreProvider;
    this.memoryDataStoreProvider = memoryDataStoreProvider;
    this.experiencesCacheProvider = experiencesCacheProvider;
    this.restaurantManagerProvider = restaurantManagerProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public AvailabilityRepositoryImpl get() {
    // Providers are resolved left to right, so a provider that throws stops the later ones from
    // being asked and no repository is built.
    return
        newInstance(
            networkDataStoreProvider.get(),
            memoryDataStoreProvider.get(),
            experiencesCacheProvider.get(),
            restaurantManagerProvider.get(),
            rxSchedulersProvider.get());
  }

  public static AvailabilityRepositoryImpl_Factory create(
      Provider<AvailabilityNetworkDataStore> networkDataStoreProvider,
      Provider<AvailabilityMemoryDataStore> memoryDataStoreProvider,
      Provider<ExperiencesInMemoryCache> experiencesCacheProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new AvailabilityRepositoryImpl_Factory(
        networkDataStoreProvider,
        memoryDataStoreProvider,
        experiencesCacheProvider,
        restaurantManagerProvider,
        rxSchedulersProvider);
  }

  /**
   * Arguments must keep the network, memory, cache, restaurant, schedulers order that the
   * constructor expects; all five types differ, so a swap would not compile.
   */
  public static AvailabilityRepositoryImpl newInstance(
      AvailabilityNetworkDataStore networkDataStore,
      AvailabilityMemoryDataStore memoryDataStore,
      ExperiencesInMemoryCache experiencesCache,
      RestaurantManager restaurantManager,
      RxSchedulers rxSchedulers) {
    return new AvailabilityRepositoryImpl(
        networkDataStore,
        memoryDataStore,
        experiencesCache,
        restaurantManager,
        rxSchedulers);
  }
}
