/*
 * Creates ReservationsNetworkDataStore objects from six collaborators: an ExperimentConfig, the
 * ReservationsApi and MakeReservationApi, a ReservationMapper, a GuestsNetworkDataStore and an
 * AutoTagRepository. Each arrives as a Provider captured by the constructor. get() resolves all
 * six on every call and passes them to newInstance, which invokes the data store constructor, and
 * create() wraps the six providers in a new factory.
 */
package com.opentable.rallanix.data.reservations;

import com.opentable.rallanix.data.guests.GuestsNetworkDataStore;
import com.opentable.rallanix.features.tags.model.AutoTagRepository;
import com.opentable.rallanix.lib.api.MakeReservationApi;
import com.opentable.rallanix.lib.api.ReservationsApi;
import com.opentable.rallanix.lib.xp_config.ExperimentConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationsNetworkDataStore_Factory implements Factory<ReservationsNetworkDataStore> {
  private final Provider<ExperimentConfig> experimentConfigProvider;

  private final Provider<ReservationsApi> reservationsApiProvider;

  private final Provider<MakeReservationApi> makeReservationApiProvider;

  private final Provider<ReservationMapper> reservationMapperProvider;

  private final Provider<GuestsNetworkDataStore> guestDataStoreProvider;

  private final Provider<AutoTagRepository> autoTagRepositoryProvider;

  /**
   * Each provider is stored without being called, so building the factory creates no collaborator;
   * creation waits until get().
   */
  public ReservationsNetworkDataStore_Factory(
      Provider<ExperimentConfig> experimentConfigProvider,
      Provider<ReservationsApi> reservationsApiProvider,
      Provider<MakeReservationApi> makeReservationApiProvider,
      Provider<ReservationMapper> reservationMapperProvider,
      Provider<GuestsNetworkDataStore> guestDataStoreProvider,
      Provider<AutoTagRepository> autoTagRepositoryProvider) {
    this.experimentConfigProvider = experimentConfigProvider;
    this.reservationsApiProvider = reservationsApiProvider;
    this.makeReservationApiProvider = makeReservationApiProvider;
    this.reservationMapperProvider = reservationMapperProvider;
    this.guestDataStoreProvider = guestDataStoreProvider;
    this.autoTagRepositoryProvider = autoTagRepositoryProvider;
  }

  @Override
  public ReservationsNetworkDataStore get() {
    // All six providers are resolved left to right on each call. If any provider throws, the later
    // ones are not asked and no store is created.
    return newInstance(experimentConfigProvider.get(), reservationsApiProvider.get(), makeReservationApiProvider.get(), reservationMapperProvider.get(), guestDataStoreProvider.get(), autoTagRepositoryProvider.get());
  }

  public static ReservationsNetworkDataStore_Factory create(
      Provider<ExperimentConfig> experimentConfigProvider,
      Provider<ReservationsApi> reservationsApiProvider,
      Provider<MakeReservationApi> makeReservationApiProvider,
      Provider<ReservationMapper> reservationMapperProvider,
      Provider<GuestsNetworkDataStore> guestDataStoreProvider,
      Provider<AutoTagRepository> autoTagRepositoryProvider) {
    return new ReservationsNetworkDataStore_Factory(experimentConfigProvider, reservationsApiProvider, makeReservationApiProvider, reservationMapperProvider, guestDataStoreProvider, autoTagRepositoryProvider);
  }

  /**
   * Parameter order is experiment config, reservations api, make-reservation api, mapper, guest
   * store, tag repository, matching the constructor call below. The two api parameters have
   * different types, so swapping them is caught at compile time.
   */
  public static ReservationsNetworkDataStore newInstance(ExperimentConfig experimentConfig,
      ReservationsApi reservationsApi, MakeReservationApi makeReservationApi,
      ReservationMapper reservationMapper, GuestsNetworkDataStore guestDataStore,
      AutoTagRepository autoTagRepository) {
    return new ReservationsNetworkDataStore(experimentConfig, reservationsApi, makeReservationApi, reservationMapper, guestDataStore, autoTagRepository);
  }
}
