/*
 * Builds ReservationPresenter objects for Dagger from nine providers: Rx transformations,
 * reservation analytics, the reservation manager, sync data, a resource helper, the restaurant
 * configuration manager and store, a remove-credit-card use case and schedulers. The constructor
 * and create only keep the providers. get resolves all nine on every call, in constructor
 * parameter order, and passes them to newInstance. Nothing is cached here, so each get call builds
 * a new presenter. An object is shared among those presenters only if its provider returns a
 * shared instance.
 */
package com.opentable.rallanix.ui.reservation;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.analytics.ReservationDetailsAnalytics;
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore;
import com.opentable.rallanix.data.syncing.reservation.ReservationSyncData;
import com.opentable.rallanix.lib.reservation_stream.ReservationManager;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantConfigurationManager;
import com.opentable.rallanix.ui.RxDefaultTransformations;
import com.opentable.rallanix.ui.reservation.dialogs.edit_credit_card.RemoveCreditCardUseCase;
import com.opentable.rallanix.utils.ResourceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationPresenter_Factory implements Factory<ReservationPresenter> {
  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  private final Provider<ReservationDetailsAnalytics> reservationDetailsAnalyticsProvider;

  private final Provider<ReservationManager> reservationManagerProvider;

  /**
   * Supplies a ReservationSyncData, which newInstance passes as the presenter's fourth argument.
   */
  private final Provider<ReservationSyncData> reservationSyncManagerProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  /**
   * This manager and the store below are resolved and passed as two separate arguments.
   */
  private final Provider<RestaurantConfigurationManager> restaurantConfigurationManagerProvider;

  private final Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider;

  /**
   * Resolved on each get call like the others, so whether each presenter gets a fresh or a shared
   * use case depends entirely on how this provider is bound.
   */
  private final Provider<RemoveCreditCardUseCase> removeCreditCardUseCaseProvider;

  /**
   * This is com.opentable.rallanix.RxSchedulers, not the lib.mvvm type injected into
   * ReservationActivity. The two are not interchangeable.
   */
  private final Provider<RxSchedulers> rxSchedulersProvider;

  public ReservationPresenter_Factory(
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
      Provider<ReservationDetailsAnalytics> reservationDetailsAnalyticsProvider,
      Provider<ReservationManager> reservationManagerProvider,
      Provider<ReservationSyncData> reservationSyncManagerProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<RestaurantConfigurationManager> restaurantConfigurationManagerProvider,
      Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider,
      Provider<RemoveCreditCardUseCase> removeCreditCardUseCaseProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
    this.reservationDetailsAnalyticsProvider = reservationDetailsAnalyticsProvider;
    this.reservationManagerProvider = reservationManagerProvider;
    this.reservationSyncManagerProvider = reservationSyncManagerProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.restaurantConfigurationManagerProvider = restaurantConfigurationManagerProvider;
    this.restaurantConfigurationStoreProvider = restaurantConfigurationStoreProvider;
    this.removeCreditCardUseCaseProvider = removeCreditCardUseCaseProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public ReservationPresenter get() {
    // The argument order here must match newInstance and the presenter constructor. All nine types
    // are distinct, so a swap fails to compile rather than misrouting a value. rxSchedulers comes
    // last, after the use case, unlike the other factories here, which put schedulers before the
    // transformations.
    return newInstance(rxDefaultTransformationsProvider.get(), reservationDetailsAnalyticsProvider.get(), reservationManagerProvider.get(), reservationSyncManagerProvider.get(), resourceHelperProvider.get(), restaurantConfigurationManagerProvider.get(), restaurantConfigurationStoreProvider.get(), removeCreditCardUseCaseProvider.get(), rxSchedulersProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same nine providers in the same order. It
   * resolves none of them.
   */
  public static ReservationPresenter_Factory create(
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
      Provider<ReservationDetailsAnalytics> reservationDetailsAnalyticsProvider,
      Provider<ReservationManager> reservationManagerProvider,
      Provider<ReservationSyncData> reservationSyncManagerProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<RestaurantConfigurationManager> restaurantConfigurationManagerProvider,
      Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider,
      Provider<RemoveCreditCardUseCase> removeCreditCardUseCaseProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new ReservationPresenter_Factory(rxDefaultTransformationsProvider, reservationDetailsAnalyticsProvider, reservationManagerProvider, reservationSyncManagerProvider, resourceHelperProvider, restaurantConfigurationManagerProvider, restaurantConfigurationStoreProvider, removeCreditCardUseCaseProvider, rxSchedulersProvider);
  }

  /**
   * Builds a presenter from dependencies the caller has already resolved, calling the constructor
   * directly with no provider lookups.
   */
  public static ReservationPresenter newInstance(
      RxDefaultTransformations rxDefaultTransformations,
      ReservationDetailsAnalytics reservationDetailsAnalytics,
      ReservationManager reservationManager, ReservationSyncData reservationSyncManager,
      ResourceHelper resourceHelper,
      RestaurantConfigurationManager restaurantConfigurationManager,
      RestaurantConfigurationStore restaurantConfigurationStore,
      RemoveCreditCardUseCase removeCreditCardUseCase, RxSchedulers rxSchedulers) {
    return new ReservationPresenter(rxDefaultTransformations, reservationDetailsAnalytics, reservationManager, reservationSyncManager, resourceHelper, restaurantConfigurationManager, restaurantConfigurationStore, removeCreditCardUseCase, rxSchedulers);
  }
}
