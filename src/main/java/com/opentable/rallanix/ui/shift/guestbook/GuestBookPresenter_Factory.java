/*
 * Builds GuestBookPresenter objects for Dagger's Factory interface from six dependency providers.
 * The constructor and the static create method only store the providers, and no dependency is
 * resolved until get runs. get pulls one value from each provider and passes them to newInstance,
 * which calls the presenter constructor. Each get call makes a new presenter. Whether the six
 * dependencies are shared between presenters is decided by what each provider returns.
 */
package com.opentable.rallanix.ui.shift.guestbook;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.analytics.ShiftAnalytics;
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore;
import com.opentable.rallanix.data.shift.AvailabilityNetworkDataStore;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;
import com.opentable.rallanix.ui.RxDefaultTransformations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestBookPresenter_Factory implements Factory<GuestBookPresenter> {
  /**
   * All six provider fields are final and assigned once, so a factory draws from the same
   * providers for its whole lifetime.
   */
  private final Provider<RestaurantManager> restaurantManagerProvider;

  private final Provider<ShiftAnalytics> shiftAnalyticsProvider;

  private final Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider;

  private final Provider<AvailabilityNetworkDataStore> networkDataStoreProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public GuestBookPresenter_Factory(
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<ShiftAnalytics> shiftAnalyticsProvider,
      Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider,
      Provider<AvailabilityNetworkDataStore> networkDataStoreProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    // The constructor calls no provider, so creating the factory does no dependency work and
    // leaves all resolution to get.
    this.restaurantManagerProvider = restaurantManagerProvider;
    this.shiftAnalyticsProvider = shiftAnalyticsProvider;
    this.restaurantConfigurationStoreProvider = restaurantConfigurationStoreProvider;
    this.networkDataStoreProvider = networkDataStoreProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public GuestBookPresenter get() {
    // Java evaluates arguments left to right, so the providers run in parameter order, once each
    // per call. If one throws, the later ones are not called and no presenter is returned.
    return newInstance(
        restaurantManagerProvider.get(),
        shiftAnalyticsProvider.get(),
        restaurantConfigurationStoreProvider.get(),
        networkDataStoreProvider.get(),
        rxDefaultTransformationsProvider.get(),
        rxSchedulersProvider.get());
  }

  /**
   * Static equivalent of the constructor. It returns a new factory on every call and stores the
   * providers exactly as given.
   */
  public static GuestBookPresenter_Factory create(
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<ShiftAnalytics> shiftAnalyticsProvider,
      Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider,
      Provider<AvailabilityNetworkDataStore> networkDataStoreProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new GuestBookPresenter_Factory(
        restaurantManagerProvider,
        shiftAnalyticsProvider,
        restaurantConfigurationStoreProvider,
        networkDataStoreProvider,
        rxDefaultTransformationsProvider,
        rxSchedulersProvider);
  }

  /**
   * Builds a presenter from dependencies that are already resolved, without providers. get routes
   * through here, so a change to the presenter constructor's parameters has to be matched here, in
   * get and in the provider fields.
   */
  public static GuestBookPresenter newInstance(
      RestaurantManager restaurantManager,
      ShiftAnalytics shiftAnalytics,
      RestaurantConfigurationStore restaurantConfigurationStore,
      AvailabilityNetworkDataStore networkDataStore,
      RxDefaultTransformations rxDefaultTransformations,
      RxSchedulers rxSchedulers) {
    return new GuestBookPresenter(
        restaurantManager,
        shiftAnalytics,
        restaurantConfigurationStore,
        networkDataStore,
        rxDefaultTransformations,
        rxSchedulers);
  }
}
