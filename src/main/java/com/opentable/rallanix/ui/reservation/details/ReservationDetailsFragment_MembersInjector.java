/*
 * Sets the injectable fields of an already constructed ReservationDetailsFragment, taking one
 * value from each of five providers on every injectMembers call. The presenter is handed to
 * MVPFragment_MembersInjector.injectPresenter, while the other four are written by this class's
 * own static inject methods. Those methods assign fields directly on the instance, so the fields
 * cannot be private, and each method can also be called alone to set one dependency.
 */
package com.opentable.rallanix.ui.reservation.details;

import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore;
import com.opentable.rallanix.lib.mvvm.RxSchedulers;
import com.opentable.rallanix.lib.xp_config.ExperimentConfig;
import com.opentable.rallanix.ui.MVPBase.MVPFragment_MembersInjector;
import com.opentable.rallanix.utils.CurrencyUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationDetailsFragment_MembersInjector implements MembersInjector<ReservationDetailsFragment> {
  private final Provider<ReservationDetailsPresenter> presenterProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  private final Provider<ExperimentConfig> experimentConfigProvider;

  private final Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public ReservationDetailsFragment_MembersInjector(
      Provider<ReservationDetailsPresenter> presenterProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<ExperimentConfig> experimentConfigProvider,
      Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    // The providers are stored but not called here; each one is resolved again on every
    // injectMembers call.
    this.presenterProvider = presenterProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
    this.experimentConfigProvider = experimentConfigProvider;
    this.restaurantConfigurationStoreProvider = restaurantConfigurationStoreProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface, so callers depend
   * only on that type.
   */
  public static MembersInjector<ReservationDetailsFragment> create(
      Provider<ReservationDetailsPresenter> presenterProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<ExperimentConfig> experimentConfigProvider,
      Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new ReservationDetailsFragment_MembersInjector(presenterProvider, currencyUtilsProvider, experimentConfigProvider, restaurantConfigurationStoreProvider, rxSchedulersProvider);
  }

  @Override
  public void injectMembers(ReservationDetailsFragment instance) {
    // Each get() runs at injection time, so a fragment injected twice gets whatever its providers
    // return at that moment; whether that is the same presenter object depends on how the provider
    // is scoped.
    MVPFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectCurrencyUtils(instance, currencyUtilsProvider.get());
    injectExperimentConfig(instance, experimentConfigProvider.get());
    injectRestaurantConfigurationStore(instance, restaurantConfigurationStoreProvider.get());
    injectRxSchedulers(instance, rxSchedulersProvider.get());
  }

  /**
   * Plain field write with no null check; a null argument simply leaves the fragment's
   * currencyUtils null.
   */
  public static void injectCurrencyUtils(ReservationDetailsFragment instance,
      CurrencyUtils currencyUtils) {
    instance.currencyUtils = currencyUtils;
  }

  public static void injectExperimentConfig(ReservationDetailsFragment instance,
      ExperimentConfig experimentConfig) {
    instance.experimentConfig = experimentConfig;
  }

  public static void injectRestaurantConfigurationStore(ReservationDetailsFragment instance,
      RestaurantConfigurationStore restaurantConfigurationStore) {
    instance.restaurantConfigurationStore = restaurantConfigurationStore;
  }

  public static void injectRxSchedulers(ReservationDetailsFragment instance,
      RxSchedulers rxSchedulers) {
    instance.rxSchedulers = rxSchedulers;
  }
}
