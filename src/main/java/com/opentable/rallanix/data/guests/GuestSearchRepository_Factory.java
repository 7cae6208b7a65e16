/*
 * Dagger factory that assembles a GuestSearchRepository from three providers: a network data
 * store, a mapper and RxSchedulers. The constructor and create() only store the providers, and
 * nothing is resolved until get(). get() resolves each provider and hands the results to
 * newInstance, producing a new repository per call.
 */
package com.opentable.rallanix.data.guests;

import com.opentable.rallanix.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestSearchRepository_Factory implements Factory<GuestSearchRepository> {
  private final Provider<GuestSearchNetworkDataStore> guestSearchNetworkDataStoreProvider;

  private final Provider<GuestSearchMapper> guestSearchMapperProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public GuestSearchRepository_Factory(
      Provider<GuestSearchNetworkDataStore> guestSearchNetworkDataStoreProvider,
      Provider<GuestSearchMapper> guestSearchMapperProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.guestSearchNetworkDataStoreProvider = guestSearchNetworkDataStoreProvider;
    this.guestSearchMapperProvider = guestSearchMapperProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public GuestSearchRepository get() {
    // Providers are resolved in argument order: data store, mapper, then schedulers; if one
    // throws, construction stops before the repository exists.
    return newInstance(
        guestSearchNetworkDataStoreProvider.get(),
        guestSearchMapperProvider.get(),
        rxSchedulersProvider.get());
  }

  public static GuestSearchRepository_Factory create(
      Provider<GuestSearchNetworkDataStore> guestSearchNetworkDataStoreProvider,
      Provider<GuestSearchMapper> guestSearchMapperProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new GuestSearchRepository_Factory(
        guestSearchNetworkDataStoreProvider, guestSearchMapperProvider, rxSchedulersProvider);
  }

  /**
   * Shared by get() and direct callers, so the constructor call lives in one place.
   */
  public static GuestSearchRepository newInstance(
      GuestSearchNetworkDataStore guestSearchNetworkDataStore,
      GuestSearchMapper guestSearchMapper,
      RxSchedulers rxSchedulers) {
    return new GuestSearchRepository(
        guestSearchNetworkDataStore, guestSearchMapper, rxSchedulers);
  }
}
