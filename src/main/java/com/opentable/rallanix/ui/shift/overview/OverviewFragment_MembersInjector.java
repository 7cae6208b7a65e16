/*
 * Fills the injectable fields of an OverviewFragment that already exists, using two providers that
 * are resolved at injection time. injectMembers hands the presenter to the shared MVP fragment
 * injector first and then assigns the restaurant configuration store straight to the fragment's
 * field.
 */
package com.opentable.rallanix.ui.shift.overview;

import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore;
import com.opentable.rallanix.ui.MVPBase.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverviewFragment_MembersInjector implements MembersInjector<OverviewFragment> {
  private final Provider<OverviewPresenter> presenterProvider;

  private final Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider;

  public OverviewFragment_MembersInjector(
      Provider<OverviewPresenter> presenterProvider,
      Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider) {
    this.presenterProvider = presenterProvider;
    this.restaurantConfigurationStoreProvider = restaurantConfigurationStoreProvider;
  }

  public static MembersInjector<OverviewFragment> create(
      Provider<OverviewPresenter> presenterProvider,
      Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider) {
    return new OverviewFragment_MembersInjector(
        presenterProvider, restaurantConfigurationStoreProvider);
  }

  @Override
  public void injectMembers(OverviewFragment instance) {
    MVPFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    // This direct assignment only compiles while restaurantConfigurationStore is visible to this
    // package. Making the field private would break this line.
    instance.restaurantConfigurationStore = restaurantConfigurationStoreProvider.get();
  }

  /**
   * Sets only the store field and leaves the presenter untouched, so a caller who uses this alone
   * must inject the presenter another way.
   */
  public static void injectRestaurantConfigurationStore(
      OverviewFragment instance, RestaurantConfigurationStore restaurantConfigurationStore) {
    instance.restaurantConfigurationStore = restaurantConfigurationStore;
  }
}
