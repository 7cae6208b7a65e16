/*
 * Wires StaffRepositoryImpl for Dagger from five providers: the network data store, the
 * preferences data store, the staff mapper, the restaurant manager and the Rx schedulers. A call
 * to get pulls one value from each provider and forwards them, in that fixed order, to
 * newInstance, which calls the repository constructor. The static create method only stores the
 * providers; nothing is resolved until get runs.
 */
package com.opentable.rallanix.data.staff;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StaffRepositoryImpl_Factory implements Factory<StaffRepositoryImpl> {
  private final Provider<StaffNetworkDataStore> networkProvider;

  private final Provider<StaffPrefsDataStore> prefsDataStoreProvider;

  private final Provider<StaffMapper> staffMapperProvider;

  private final Provider<RestaurantManager> restaurantManagerProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public StaffRepositoryImpl_Factory(Provider<StaffNetworkDataStore> networkProvider,
      Provider<StaffPrefsDataStore> prefsDataStoreProvider,
      Provider<StaffMapper> staffMapperProvider, Provider<RestaurantManager> restaurantManagerProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.networkProvider = networkProvider;
    this.prefsDataStoreProvider = prefsDataStoreProvider;
    this.staffMapperProvider = staffMapperProvider;
    this.restaurantManagerProvider = restaurantManagerProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public StaffRepositoryImpl get() {
    // Java evaluates these provider calls left to right, so the network store is obtained first
    // and the schedulers last.
    return newInstance(networkProvider.get(), prefsDataStoreProvider.get(), staffMapperProvider.get(), restaurantManagerProvider.get(), rxSchedulersProvider.get());
  }

  public static StaffRepositoryImpl_Factory create(
      Provider<StaffNetworkDataStore> networkProvider,
      Provider<StaffPrefsDataStore> prefsDataStoreProvider,
      Provider<StaffMapper> staffMapperProvider, Provider<RestaurantManager> restaurantManagerProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new StaffRepositoryImpl_Factory(networkProvider, prefsDataStoreProvider, staffMapperProvider, restaurantManagerProvider, rxSchedulersProvider);
  }

  /**
   * The parameter order mirrors the StaffRepositoryImpl constructor, so callers can build a
   * repository without going through providers.
   */
  public static StaffRepositoryImpl newInstance(StaffNetworkDataStore network,
      StaffPrefsDataStore prefsDataStore, StaffMapper staffMapper,
      RestaurantManager restaurantManager, RxSchedulers rxSchedulers) {
    return new StaffRepositoryImpl(network, prefsDataStore, staffMapper, restaurantManager, rxSchedulers);
  }
}
