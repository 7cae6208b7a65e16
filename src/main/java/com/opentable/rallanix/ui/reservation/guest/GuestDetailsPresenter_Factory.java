/*
 * Supplies GuestDetailsPresenter instances through Dagger's Factory interface by pairing five
 * stored providers with a constructor call. create wraps the providers in a factory, and get()
 * draws one value from each provider and passes them to newInstance. newInstance calls the
 * presenter constructor directly, so callers with ready-made dependencies can skip the providers.
 * Nothing is resolved when the factory is constructed.
 */
package com.opentable.rallanix.ui.reservation.guest;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore;
import com.opentable.rallanix.lib.reservation_stream.ReservationManager;
import com.opentable.rallanix.ui.RxDefaultTransformations;
import com.opentable.rallanix.utils.PhoneUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestDetailsPresenter_Factory implements Factory<GuestDetailsPresenter> {
  /**
   * The five provider fields are final and assigned once in the constructor, so a factory draws
   * from the same providers for its whole life.
   */
  private final Provider<PhoneUtils> phoneUtilsProvider;

  private final Provider<ReservationManager> reservationManagerProvider;

  private final Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  public GuestDetailsPresenter_Factory(Provider<PhoneUtils> phoneUtilsProvider,
      Provider<ReservationManager> reservationManagerProvider,
      Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    this.phoneUtilsProvider = phoneUtilsProvider;
    this.reservationManagerProvider = reservationManagerProvider;
    this.restaurantConfigurationStoreProvider = restaurantConfigurationStoreProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
  }

  /**
   * Nothing is cached here: every call yields a new GuestDetailsPresenter. The providers are
   * queried left to right, from phoneUtilsProvider to rxDefaultTransformationsProvider.
   */
  @Override
  public GuestDetailsPresenter get() {
    return newInstance(phoneUtilsProvider.get(), reservationManagerProvider.get(), restaurantConfigurationStoreProvider.get(), rxSchedulersProvider.get(), rxDefaultTransformationsProvider.get());
  }

  public static GuestDetailsPresenter_Factory create(Provider<PhoneUtils> phoneUtilsProvider,
      Provider<ReservationManager> reservationManagerProvider,
      Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    return new GuestDetailsPresenter_Factory(phoneUtilsProvider, reservationManagerProvider, restaurantConfigurationStoreProvider, rxSchedulersProvider, rxDefaultTransformationsProvider);
  }

  /**
   * This path bypasses the providers, so whatever instances are passed, test doubles included, go
   * straight into the presenter. Parameter order mirrors the presenter constructor.
   */
  public static GuestDetailsPresenter newInstance(PhoneUtils phoneUtils,
      ReservationManager reservationManager,
      RestaurantConfigurationStore restaurantConfigurationStore, RxSchedulers rxSchedulers,
      RxDefaultTransformations rxDefaultTransformations) {
    return new GuestDetailsPresenter(phoneUtils, reservationManager, restaurantConfigurationStore, rxSchedulers, rxDefaultTransformations);
  }
}
