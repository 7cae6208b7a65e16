/*
 * Fills the injectable fields of an existing ReservationListFragment from two providers that are
 * resolved at injection time. The presenter goes through the shared MVP fragment injector first,
 * and then the restaurant configuration store is assigned straight to the fragment's field.
 */
package com.opentable.rallanix.ui.shift.reservations;

import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore;
import com.opentable.rallanix.ui.MVPBase.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationListFragment_MembersInjector
    implements MembersInjector<ReservationListFragment> {
  private final Provider<ReservationListPresenter> presenterProvider;

  private final Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider;

  public ReservationListFragment_MembersInjector(
      Provider<ReservationListPresenter> presenterProvider,
      Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider) {
    this.presenterProvider = presenterProvider;
    this.restaurantConfigurationStoreProvider = restaurantConfigurationStoreProvider;
  }

  public static MembersInjector<ReservationListFragment> create(
      Provider<ReservationListPresenter> presenterProvider,
      Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider) {
    return new ReservationListFragment_MembersInjector(
        presenterProvider, restaurantConfigurationStoreProvider);
  }

  @Override
  public void injectMembers(ReservationListFragment instance) {
    // Both providers are asked for a value on every injectMembers call, so injecting the same
    // fragment twice replaces both fields with whatever the providers return then.
    MVPFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    // This assignment needs restaurantConfigurationStore to be visible within this package.
    instance.restaurantConfigurationStore = restaurantConfigurationStoreProvider.get();
  }

  /**
   * Assigns only the store, so the presenter has to come from a separate injection path.
   */
  public static void injectRestaurantConfigurationStore(
      ReservationListFragment instance, RestaurantConfigurationStore restaurantConfigurationStore) {
    instance.restaurantConfigurationStore = restaurantConfigurationStore;
  }
}
