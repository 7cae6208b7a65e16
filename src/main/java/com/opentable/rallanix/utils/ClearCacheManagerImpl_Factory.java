/*
 * Builds ClearCacheManagerImpl objects for Dagger from four dependencies: the reservation manager,
 * the shift manager, the venga manager and the in-memory experiences cache. The constructor only
 * stores the four providers, and nothing is resolved until get() is called. Each get() asks every
 * provider for a value and hands the values to newInstance, which calls the constructor directly.
 * create() is the static entry point that wraps the providers, and newInstance() builds an
 * instance from dependencies already at hand, with no providers involved.
 */
package com.opentable.rallanix.utils;

import com.opentable.rallanix.data.experiences.ExperiencesInMemoryCache;
import com.opentable.rallanix.data.shift.ShiftManager;
import com.opentable.rallanix.data.venga.VengaManager;
import com.opentable.rallanix.lib.reservation_stream.ReservationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearCacheManagerImpl_Factory implements Factory<ClearCacheManagerImpl> {
  /**
   * Holds a provider rather than the manager itself, so the dependency is looked up again on each
   * get() under whatever scope its binding has.
   */
  private final Provider<ReservationManager> reservationManagerProvider;

  private final Provider<ShiftManager> shiftManagerProvider;

  private final Provider<VengaManager> vengaManagerProvider;

  private final Provider<ExperiencesInMemoryCache> experiencesInMemoryCacheProvider;

  public ClearCacheManagerImpl_Factory(Provider<ReservationManager> reservationManagerProvider,
      Provider<ShiftManager> shiftManagerProvider, Provider<VengaManager> vengaManagerProvider,
      Provider<ExperiencesInMemoryCache> experiencesInMemoryCacheProvider) {
    this.reservationManagerProvider = reservationManagerProvider;
    this.shiftManagerProvider = shiftManagerProvider;
    this.vengaManagerProvider = vengaManagerProvider;
    this.experiencesInMemoryCacheProvider = experiencesInMemoryCacheProvider;
  }

  @Override
  public ClearCacheManagerImpl get() {
    // Java evaluates arguments left to right, so the providers are queried in constructor order:
    // reservation, shift, venga, then the experiences cache.
    return newInstance(reservationManagerProvider.get(), shiftManagerProvider.get(), vengaManagerProvider.get(), experiencesInMemoryCacheProvider.get());
  }

  public static ClearCacheManagerImpl_Factory create(
      Provider<ReservationManager> reservationManagerProvider,
      Provider<ShiftManager> shiftManagerProvider, Provider<VengaManager> vengaManagerProvider,
      Provider<ExperiencesInMemoryCache> experiencesInMemoryCacheProvider) {
    return new ClearCacheManagerImpl_Factory(reservationManagerProvider, shiftManagerProvider, vengaManagerProvider, experiencesInMemoryCacheProvider);
  }

  public static ClearCacheManagerImpl newInstance(ReservationManager reservationManager,
      ShiftManager shiftManager, VengaManager vengaManager,
      ExperiencesInMemoryCache experiencesInMemoryCache) {
    return new ClearCacheManagerImpl(reservationManager, shiftManager, vengaManager, experiencesInMemoryCache);
  }
}
