/*
 * Fills the injectable fields of an already created MakeReservationActivity. injectMembers() reads
 * one value from each of its two providers. It writes the presenter through the
 * MVPActivity_MembersInjector helper and the configuration store through this class's own static
 * setter.
 */
package com.opentable.rallanix.ui.makereservation;

import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore;
import com.opentable.rallanix.ui.MVPBase.MVPActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MakeReservationActivity_MembersInjector
    implements MembersInjector<MakeReservationActivity> {
  private final Provider<MakeReservationPresenter> presenterProvider;

  private final Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider;

  public MakeReservationActivity_MembersInjector(
      Provider<MakeReservationPresenter> presenterProvider,
      Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider) {
    this.presenterProvider = presenterProvider;
    this.restaurantConfigurationStoreProvider = restaurantConfigurationStoreProvider;
  }

  public static MembersInjector<MakeReservationActivity> create(
      Provider<MakeReservationPresenter> presenterProvider,
      Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider) {
    return new MakeReservationActivity_MembersInjector(
        presenterProvider, restaurantConfigurationStoreProvider);
  }

  @Override
  public void injectMembers(MakeReservationActivity instance) {
    // The presenter is set first through the shared MVPActivity helper, then the store. Both
    // providers are read on every call, so injecting the same activity twice fetches values from
    // them again.
    MVPActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectRestaurantConfigurationStore(instance, restaurantConfigurationStoreProvider.get());
  }

  public static void injectRestaurantConfigurationStore(
      MakeReservationActivity instance,
      RestaurantConfigurationStore restaurantConfigurationStore) {
    // This is a plain field write, so the field must stay visible to this package for the line to
    // compile. No null check is made, so a null store is stored as it is given.
    instance.restaurantConfigurationStore = restaurantConfigurationStore;
  }
}
