/*
 * Fills the injectable members of a MakeReservationToolbarFragment that already exists.
 * injectMembers resolves the presenter and then the restaurant configuration store from their
 * providers and writes both into the given fragment, presenter first.
 */
package com.opentable.rallanix.ui.makereservation.toolbar;

import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore;
import com.opentable.rallanix.ui.MVPBase.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MakeReservationToolbarFragment_MembersInjector implements MembersInjector<MakeReservationToolbarFragment> {
  private final Provider<MakeReservationToolbarPresenter> presenterProvider;

  private final Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider;

  public MakeReservationToolbarFragment_MembersInjector(
      Provider<MakeReservationToolbarPresenter> presenterProvider,
      Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider) {
    this.presenterProvider = presenterProvider;
    this.restaurantConfigurationStoreProvider = restaurantConfigurationStoreProvider;
  }

  @Override
  public void injectMembers(MakeReservationToolbarFragment instance) {
    // The presenter is handed to MVPFragment_MembersInjector.injectPresenter rather than assigned
    // here. The store is then written by this class's own static helper below.
    MVPFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectRestaurantConfigurationStore(instance, restaurantConfigurationStoreProvider.get());
  }

  public static MembersInjector<MakeReservationToolbarFragment> create(
      Provider<MakeReservationToolbarPresenter> presenterProvider,
      Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider) {
    return new MakeReservationToolbarFragment_MembersInjector(
        presenterProvider, restaurantConfigurationStoreProvider);
  }

  /**
   * Assigns the field directly, so restaurantConfigurationStore must be visible from this package.
   * Being static, the method needs no injector instance.
   */
  public static void injectRestaurantConfigurationStore(
      MakeReservationToolbarFragment instance,
      RestaurantConfigurationStore restaurantConfigurationStore) {
    instance.restaurantConfigurationStore = restaurantConfigurationStore;
  }
}
