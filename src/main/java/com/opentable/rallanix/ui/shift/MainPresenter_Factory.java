/*
 * Builds MainPresenter instances for Dagger from nine providers. They cover the shift and
 * availability managers, three analytics objects, a restaurant configuration store, the default Rx
 * transformations, the Rx schedulers and a shift context manager. The constructor and create only
 * capture the providers. Each get() call resolves all nine and passes them to newInstance, the
 * only place here that calls the MainPresenter constructor.
 */
package com.opentable.rallanix.ui.shift;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.analytics.MakeReservationAnalytics;
import com.opentable.rallanix.analytics.RestaurantAnalytics;
import com.opentable.rallanix.analytics.ShiftAnalytics;
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore;
import com.opentable.rallanix.data.shift.AvailabilityManager;
import com.opentable.rallanix.data.shift.ShiftContextManager;
import com.opentable.rallanix.data.shift.ShiftManager;
import com.opentable.rallanix.ui.RxDefaultTransformations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  /**
   * There are nine final provider fields, one for each MainPresenter constructor parameter, and
   * none of them is read until get() is called.
   */
  private final Provider<ShiftManager> shiftManagerProvider;

  private final Provider<AvailabilityManager> availabilityManagerProvider;

  private final Provider<ShiftAnalytics> shiftAnalyticsProvider;

  private final Provider<MakeReservationAnalytics> makeReservationAnalyticsProvider;

  private final Provider<RestaurantAnalytics> restaurantAnalyticsProvider;

  private final Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  /**
   * Here RxSchedulers follows RxDefaultTransformations, the reverse of the order in the advanced
   * notifications factory. Check the order against each constructor rather than copying it between
   * factories.
   */
  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<ShiftContextManager> shiftContextManagerProvider;

  public MainPresenter_Factory(
      Provider<ShiftManager> shiftManagerProvider,
      Provider<AvailabilityManager> availabilityManagerProvider,
      Provider<ShiftAnalytics> shiftAnalyticsProvider,
      Provider<MakeReservationAnalytics> makeReservationAnalyticsProvider,
      Provider<RestaurantAnalytics> restaurantAnalyticsProvider,
      Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<ShiftContextManager> shiftContextManagerProvider) {
    // The providers are stored as given, with no null checks, so a null provider fails only when
    // get() dereferences it.
    this.shiftManagerProvider = shiftManagerProvider;
    this.availabilityManagerProvider = availabilityManagerProvider;
    this.shiftAnalyticsProvider = shiftAnalyticsProvider;
    this.makeReservationAnalyticsProvider = makeReservationAnalyticsProvider;
    this.restaurantAnalyticsProvider = restaurantAnalyticsProvider;
    this.restaurantConfigurationStoreProvider = restaurantConfigurationStoreProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.shiftContextManagerProvider = shiftContextManagerProvider;
  }

  @Override
  public MainPresenter get() {
    // The providers are resolved in constructor-parameter order, from the shift manager first to
    // the shift context manager last. That resolution order matters only if a provider has side
    // effects, but the argument positions must stay aligned with newInstance.
    return newInstance(
        shiftManagerProvider.get(),
        availabilityManagerProvider.get(),
        shiftAnalyticsProvider.get(),
        makeReservationAnalyticsProvider.get(),
        restaurantAnalyticsProvider.get(),
        restaurantConfigurationStoreProvider.get(),
        rxDefaultTransformationsProvider.get(),
        rxSchedulersProvider.get(),
        shiftContextManagerProvider.get());
  }

  /**
   * This is the static equivalent of the constructor and takes the same nine providers in the same
   * order.
   */
  public static MainPresenter_Factory create(
      Provider<ShiftManager> shiftManagerProvider,
      Provider<AvailabilityManager> availabilityManagerProvider,
      Provider<ShiftAnalytics> shiftAnalyticsProvider,
      Provider<MakeReservationAnalytics> makeReservationAnalyticsProvider,
      Provider<RestaurantAnalytics> restaurantAnalyticsProvider,
      Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<ShiftContextManager> shiftContextManagerProvider) {
    return new MainPresenter_Factory(
        shiftManagerProvider,
        availabilityManagerProvider,
        shiftAnalyticsProvider,
        makeReservationAnalyticsProvider,
        restaurantAnalyticsProvider,
        restaurantConfigurationStoreProvider,
        rxDefaultTransformationsProvider,
        rxSchedulersProvider,
        shiftContextManagerProvider);
  }

  /**
   * Builds a MainPresenter directly from dependencies that are already resolved, without touching
   * any provider.
   */
  public static MainPresenter newInstance(
      ShiftManager shiftManager,
      AvailabilityManager availabilityManager,
      ShiftAnalytics shiftAnalytics,
      MakeReservationAnalytics makeReservationAnalytics,
      RestaurantAnalytics restaurantAnalytics,
      RestaurantConfigurationStore restaurantConfigurationStore,
      RxDefaultTransformations rxDefaultTransformations,
      RxSchedulers rxSchedulers,
      ShiftContextManager shiftContextManager) {
    // The arguments are passed by position. If MainPresenter's constructor gains, loses or
    // reorders a parameter, the field list, the constructor, create, get() and this call all need
    // the same change.
    return new MainPresenter(
        shiftManager,
        availabilityManager,
        shiftAnalytics,
        makeReservationAnalytics,
        restaurantAnalytics,
        restaurantConfigurationStore,
        rxDefaultTransformations,
        rxSchedulers,
        shiftContextManager);
  }
}
