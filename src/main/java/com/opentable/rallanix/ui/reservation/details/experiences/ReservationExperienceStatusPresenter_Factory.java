/*
 * Builds ReservationExperienceStatusPresenter objects from a RestaurantConfigurationStore and
 * RxDefaultTransformations. Both are held as Providers and are resolved only when get() runs, so
 * nothing is looked up when the factory itself is made. create() and the public constructor do the
 * same wrapping.
 */
package com.opentable.rallanix.ui.reservation.details.experiences;

import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore;
import com.opentable.rallanix.ui.RxDefaultTransformations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationExperienceStatusPresenter_Factory
    implements Factory<ReservationExperienceStatusPresenter> {
  private final Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  public ReservationExperienceStatusPresenter_Factory(
      Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    this.restaurantConfigurationStoreProvider = restaurantConfigurationStoreProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
  }

  @Override
  public ReservationExperienceStatusPresenter get() {
    // Each get() resolves both providers and returns a new presenter; for example, three calls
    // give three presenters and three lookups on each provider.
    return newInstance(
        restaurantConfigurationStoreProvider.get(), rxDefaultTransformationsProvider.get());
  }

  public static ReservationExperienceStatusPresenter_Factory create(
      Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    return new ReservationExperienceStatusPresenter_Factory(
        restaurantConfigurationStoreProvider, rxDefaultTransformationsProvider);
  }

  /**
   * Takes already resolved values, so a caller that holds them can build the presenter without any
   * Providers.
   */
  public static ReservationExperienceStatusPresenter newInstance(
      RestaurantConfigurationStore restaurantConfigurationStore,
      RxDefaultTransformations rxDefaultTransformations) {
    return new ReservationExperienceStatusPresenter(
        restaurantConfigurationStore, rxDefaultTransformations);
  }
}
