/*
 * Produces ReservationRepository objects from a network data store, a MemoryDataCache keyed by
 * LocalDate with List<Reservation> values, and an RxSchedulers. The constructor stores one
 * Provider per collaborator, and get() resolves all three each time and hands them to newInstance,
 * which calls the repository constructor. create() wraps the providers in a new factory.
 */
package com.opentable.rallanix.data.reservations;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.data.model.reservation.Reservation;
import com.opentable.rallanix.utils.MemoryDataCache;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import org.threeten.bp.LocalDate;

public final class ReservationRepository_Factory implements Factory<ReservationRepository> {
  private final Provider<ReservationsNetworkDataStore> networkProvider;

  /**
   * The cache type is generic, so the provider must supply exactly a MemoryDataCache<LocalDate,
   * List<Reservation>>; a cache with other type arguments will not type-check here.
   */
  private final Provider<MemoryDataCache<LocalDate, List<Reservation>>> reservationsMemoryDataStoreProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public ReservationRepository_Factory(Provider<ReservationsNetworkDataStore> networkProvider,
      Provider<MemoryDataCache<LocalDate, List<Reservation>>> reservationsMemoryDataStoreProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.networkProvider = networkProvider;
    this.reservationsMemoryDataStoreProvider = reservationsMemoryDataStoreProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public ReservationRepository get() {
    return newInstance(networkProvider.get(), reservationsMemoryDataStoreProvider.get(), rxSchedulersProvider.get());
  }

  public static ReservationRepository_Factory create(
      Provider<ReservationsNetworkDataStore> networkProvider,
      Provider<MemoryDataCache<LocalDate, List<Reservation>>> reservationsMemoryDataStoreProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new ReservationRepository_Factory(networkProvider, reservationsMemoryDataStoreProvider, rxSchedulersProvider);
  }

  /**
   * Parameters follow the repository constructor order: network store, cache, schedulers.
   */
  public static ReservationRepository newInstance(ReservationsNetworkDataStore network,
      MemoryDataCache<LocalDate, List<Reservation>> reservationsMemoryDataStore,
      RxSchedulers rxSchedulers) {
    return new ReservationRepository(network, reservationsMemoryDataStore, rxSchedulers);
  }
}
