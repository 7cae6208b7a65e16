/*
 * Creates RestaurantAvailabilityRepository instances from four injected dependencies: the data
 * store, the availability mapper, the ShiftManager and RxSchedulers. The factory keeps one
 * Provider per dependency and resolves all four only when get runs, in constructor parameter
 * order, so the factory can be built before any of them exist. create and newInstance give
 * alternative entry points: one wraps providers, the other takes finished objects.
 */
package com.opentable.rallanix.data.availability;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.data.model.restaurant.availability.RestaurantAvailabilityMapper;
import com.opentable.rallanix.data.shift.ShiftManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantAvailabilityRepository_Factory implements Factory<RestaurantAvailabilityRepository> {
  private final Provider<RestaurantAvailabilityDataStore> dataStoreProvider;
  private final Provider<RestaurantAvailabilityMapper> restaurantAvailabilityMapperProvider;
  private final Provider<ShiftManager> shiftManagerProvider;
  private final Provider<RxSchedulers> rxSchedulersProvider;

  public RestaurantAvailabilityRepository_Factory(Provider<RestaurantAvailabilityDataStore> dataStoreProvider, Provider<RestaurantAvailabilityMapper> restaurantAvailabilityMapperProvider, Provider<ShiftManager> shiftManagerProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.restaurantAvailabilityMapperProvider = restaurantAvailabilityMapperProvider;
    this.shiftManagerProvider = shiftManagerProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public RestaurantAvailabilityRepository get() {
    // Resolves the providers left to right (data store, mapper, shift manager, schedulers),
    // matching the constructor signature; an exception thrown by one provider stops construction
    // before later providers are consulted.
    return new RestaurantAvailabilityRepository(dataStoreProvider.get(), restaurantAvailabilityMapperProvider.get(), shiftManagerProvider.get(), rxSchedulersProvider.get());
  }

  public static RestaurantAvailabilityRepository_Factory create(Provider<RestaurantAvailabilityDataStore> dataStoreProvider, Provider<RestaurantAvailabilityMapper> restaurantAvailabilityMapperProvider, Provider<ShiftManager> shiftManagerProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    return new RestaurantAvailabilityRepository_Factory(dataStoreProvider, restaurantAvailabilityMapperProvider, shiftManagerProvider, rxSchedulersProvider);
  }

  /** Proxies {@link RestaurantAvailabilityRepository#RestaurantAvailabilityRepository(RestaurantAvailabilityDataStore, RestaurantAvailabilityMapper, ShiftManager, RxSchedulers)}. */
  public static RestaurantAvailabilityRepository newInstance(RestaurantAvailabilityDataStore dataStore, RestaurantAvailabilityMapper restaurantAvailabilityMapper, ShiftManager shiftManager, RxSchedulers rxSchedulers) {
    // Skips the providers entirely, so the caller must supply every argument already built.
    return new RestaurantAvailabilityRepository(dataStore, restaurantAvailabilityMapper, shiftManager, rxSchedulers);
  }
}
