/*
 * Assembles StaffNetworkDataStore for Dagger by combining the staff API client with the
 * StaffMapper, both fetched from providers each time get runs.
 */
package com.opentable.rallanix.data.staff;

import com.opentable.rallanix.lib.api.StaffApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StaffNetworkDataStore_Factory implements Factory<StaffNetworkDataStore> {
  private final Provider<StaffApi> staffAPIProvider;

  private final Provider<StaffMapper> staffMapperProvider;

  public StaffNetworkDataStore_Factory(Provider<StaffApi> staffAPIProvider,
      Provider<StaffMapper> staffMapperProvider) {
    this.staffAPIProvider = staffAPIProvider;
    this.staffMapperProvider = staffMapperProvider;
  }

  @Override
  public StaffNetworkDataStore get() {
    // The API provider is read before the mapper provider, and a new data store results on every
    // call.
    return newInstance(staffAPIProvider.get(), staffMapperProvider.get());
  }

  public static StaffNetworkDataStore_Factory create(Provider<StaffApi> staffAPIProvider,
      Provider<StaffMapper> staffMapperProvider) {
    return new StaffNetworkDataStore_Factory(staffAPIProvider, staffMapperProvider);
  }

  /**
   * Direct construction path for code that already has the API and the mapper.
   */
  public static StaffNetworkDataStore newInstance(StaffApi staffAPI, StaffMapper staffMapper) {
    return new StaffNetworkDataStore(staffAPI, staffMapper);
  }
}
