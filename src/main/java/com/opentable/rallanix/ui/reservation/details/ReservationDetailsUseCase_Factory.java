/*
 * Supplies ReservationDetailsUseCase instances to Dagger, each built from a
 * RestaurantConfigurationStore that is taken from the provider at get() time rather than when the
 * factory is created.
 */
package com.opentable.rallanix.ui.reservation.details;

import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationDetailsUseCase_Factory implements Factory<ReservationDetailsUseCase> {
  private final Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider;

  public ReservationDetailsUseCase_Factory(
      Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider) {
    this.restaurantConfigurationStoreProvider = restaurantConfigurationStoreProvider;
  }

  @Override
  public ReservationDetailsUseCase get() {
    // A new use case is made on every call; whether successive use cases share one store depends
    // on how the provider is scoped.
    return newInstance(restaurantConfigurationStoreProvider.get());
  }

  /**
   * Returns a new factory each time, unlike the holder-based
   * ReservationStateChangeUseCase_Factory.
   */
  public static ReservationDetailsUseCase_Factory create(
      Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider) {
    return new ReservationDetailsUseCase_Factory(restaurantConfigurationStoreProvider);
  }

  public static ReservationDetailsUseCase newInstance(
      RestaurantConfigurationStore restaurantConfigurationStore) {
    return new ReservationDetailsUseCase(restaurantConfigurationStore);
  }
}
