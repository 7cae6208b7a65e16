/*
 * Builds ReservationManagerImpl from a ReservationRepository and a RestaurantManager. The factory
 * keeps one Provider for each, get() resolves both on every call, and newInstance forwards them to
 * the constructor in that same order. create() is a static shortcut that wraps the two Providers
 * in a new factory.
 */
package com.opentable.rallanix.data.reservations;

import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationManagerImpl_Factory implements Factory<ReservationManagerImpl> {
  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<RestaurantManager> restaurantManagerProvider;

  public ReservationManagerImpl_Factory(
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<RestaurantManager> restaurantManagerProvider) {
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.restaurantManagerProvider = restaurantManagerProvider;
  }

  @Override
  public ReservationManagerImpl get() {
    // Both providers are queried on each call, so the returned manager is a new object even when
    // the providers hand back shared instances.
    return newInstance(reservationRepositoryProvider.get(), restaurantManagerProvider.get());
  }

  public static ReservationManagerImpl_Factory create(
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<RestaurantManager> restaurantManagerProvider) {
    return new ReservationManagerImpl_Factory(reservationRepositoryProvider, restaurantManagerProvider);
  }

  public static ReservationManagerImpl newInstance(
      ReservationRepository reservationRepository, RestaurantManager restaurantManager) {
    return new ReservationManagerImpl(reservationRepository, restaurantManager);
  }
}
