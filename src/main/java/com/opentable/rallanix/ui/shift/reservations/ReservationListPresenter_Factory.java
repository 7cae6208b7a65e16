/*
 * Builds ReservationListPresenter objects for Dagger's Factory interface from ten dependency
 * providers. The constructor and create only record the providers. get resolves each provider in
 * parameter order and passes the values to newInstance, which calls the presenter constructor.
 * Every get makes a new presenter, and the providers decide whether its dependencies are shared
 * with other presenters.
 */
package com.opentable.rallanix.ui.shift.reservations;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore;
import com.opentable.rallanix.data.shift.ScheduleManager;
import com.opentable.rallanix.data.shift.ShiftStream;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantConfigurationManager;
import com.opentable.rallanix.lib.xp_config.ExperimentConfig;
import com.opentable.rallanix.ui.RxDefaultTransformations;
import com.opentable.rallanix.utils.LocaleUtils;
import com.opentable.rallanix.utils.ResourceHelper;
import com.opentable.rallanix.utils.reservationState.ReservationStateParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationListPresenter_Factory
    implements Factory<ReservationListPresenter> {
  /**
   * All ten fields are final and assigned once, so a factory keeps drawing from the same providers
   * for its lifetime.
   */
  private final Provider<ExperimentConfig> experimentConfigProvider;

  private final Provider<ScheduleManager> scheduleManagerProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<LocaleUtils> localeUtilsProvider;

  /**
   * The configuration manager and the configuration store have separate providers, and get
   * resolves each one independently into its own constructor argument.
   */
  private final Provider<RestaurantConfigurationManager>
      restaurantConfigurationManagerProvider;

  private final Provider<ReservationStateParser> reservationStateParserProvider;

  private final Provider<RestaurantConfigurationStore>
      restaurantConfigurationStoreProvider;

  /**
   * Field order has no effect on behaviour. Only the argument order in get and newInstance must
   * match the presenter constructor.
   */
  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<ShiftStream> shiftStreamProvider;

  /**
   * Holding providers instead of values lets the factory exist before any dependency is ready, and
   * nothing is resolved here.
   */
  public ReservationListPresenter_Factory(
      Provider<ExperimentConfig> experimentConfigProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<LocaleUtils> localeUtilsProvider,
      Provider<RestaurantConfigurationManager> restaurantConfigurationManagerProvider,
      Provider<ReservationStateParser> reservationStateParserProvider,
      Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<ShiftStream> shiftStreamProvider) {
    this.experimentConfigProvider = experimentConfigProvider;
    this.scheduleManagerProvider = scheduleManagerProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.localeUtilsProvider = localeUtilsProvider;
    this.restaurantConfigurationManagerProvider = restaurantConfigurationManagerProvider;
    this.reservationStateParserProvider = reservationStateParserProvider;
    this.restaurantConfigurationStoreProvider = restaurantConfigurationStoreProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.shiftStreamProvider = shiftStreamProvider;
  }

  @Override
  public ReservationListPresenter get() {
    // Each provider is called exactly once per get, left to right. An exception from one stops the
    // rest and no presenter is returned.
    return newInstance(
        experimentConfigProvider.get(),
        scheduleManagerProvider.get(),
        rxDefaultTransformationsProvider.get(),
        resourceHelperProvider.get(),
        localeUtilsProvider.get(),
        restaurantConfigurationManagerProvider.get(),
        reservationStateParserProvider.get(),
        restaurantConfigurationStoreProvider.get(),
        rxSchedulersProvider.get(),
        shiftStreamProvider.get());
  }

  /**
   * Static equivalent of the constructor. It returns a new factory on every call with the
   * providers stored as given.
   */
  public static ReservationListPresenter_Factory create(
      Provider<ExperimentConfig> experimentConfigProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<LocaleUtils> localeUtilsProvider,
      Provider<RestaurantConfigurationManager> restaurantConfigurationManagerProvider,
      Provider<ReservationStateParser> reservationStateParserProvider,
      Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<ShiftStream> shiftStreamProvider) {
    return new ReservationListPresenter_Factory(
        experimentConfigProvider,
        scheduleManagerProvider,
        rxDefaultTransformationsProvider,
        resourceHelperProvider,
        localeUtilsProvider,
        restaurantConfigurationManagerProvider,
        reservationStateParserProvider,
        restaurantConfigurationStoreProvider,
        rxSchedulersProvider,
        shiftStreamProvider);
  }

  /**
   * Takes resolved dependencies so a caller can build a presenter directly. get routes through
   * here, so a change to the presenter constructor's parameters has to be mirrored here, in get
   * and in the provider fields.
   */
  public static ReservationListPresenter newInstance(
      ExperimentConfig experimentConfig,
      ScheduleManager scheduleManager,
      RxDefaultTransformations rxDefaultTransformations,
      ResourceHelper resourceHelper,
      LocaleUtils localeUtils,
      RestaurantConfigurationManager restaurantConfigurationManager,
      ReservationStateParser reservationStateParser,
      RestaurantConfigurationStore restaurantConfigurationStore,
      RxSchedulers rxSchedulers,
      ShiftStream shiftStream) {
    return new ReservationListPresenter(
        experimentConfig,
        scheduleManager,
        rxDefaultTransformations,
        resourceHelper,
        localeUtils,
        restaurantConfigurationManager,
        reservationStateParser,
        restaurantConfigurationStore,
        rxSchedulers,
        shiftStream);
  }
}
