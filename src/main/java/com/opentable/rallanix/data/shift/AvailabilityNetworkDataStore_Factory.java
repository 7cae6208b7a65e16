/*
 * Builds AvailabilityNetworkDataStore objects from a ShiftsApi provider and a ShiftStatsApi
 * provider. get() resolves both and hands them to newInstance, which calls the constructor.
 */
package com.opentable.rallanix.data.shift;

import com.opentable.rallanix.lib.api.ShiftStatsApi;
import com.opentable.rallanix.lib.api.ShiftsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailabilityNetworkDataStore_Factory implements Factory<AvailabilityNetworkDataStore> {
  private final Provider<ShiftsApi> shiftsApiProvider;

  private final Provider<ShiftStatsApi> shiftStatsApiProvider;

  public AvailabilityNetworkDataStore_Factory(
      Provider<ShiftsApi> shiftsApiProvider,
      Provider<ShiftStatsApi> shiftStatsApiProvider) {
    this.shiftsApiProvider = shiftsApiProvider;
    this.shiftStatsApiProvider = shiftStatsApiProvider;
  }

  @Override
  public AvailabilityNetworkDataStore get() {  
    // The shifts API is resolved before the stats API. Each call to get() resolves both again and
    // returns a new store.
    return newInstance(shiftsApiProvider.get(), shiftStatsApiProvider.get());
  }

  public static AvailabilityNetworkDataStore_Factory create(
      Provider<ShiftsApi> shiftsApiProvider,
      Provider<ShiftStatsApi> shiftStatsApiProvider) {
    return new AvailabilityNetworkDataStore_Factory(shiftsApiProvider, shiftStatsApiProvider);
  }

  /**
   * Lets code that already holds both APIs build a store without going through providers.
   */
  public static AvailabilityNetworkDataStore newInstance(
      ShiftsApi shiftsApi, ShiftStatsApi shiftStatsApi) {
    return new AvailabilityNetworkDataStore(shiftsApi, shiftStatsApi);
  }
}
