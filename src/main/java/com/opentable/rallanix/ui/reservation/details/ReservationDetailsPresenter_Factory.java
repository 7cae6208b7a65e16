/*
 * Builds ReservationDetailsPresenter objects for Dagger from twenty-two providers, one per
 * presenter constructor argument. The constructor and create() only store the providers; nothing
 * is resolved until get(), which calls each provider once and hands the results to newInstance in
 * a fixed positional order. newInstance is the only place here that calls the presenter
 * constructor. A change to that constructor's parameter list must therefore be mirrored in the
 * fields, the constructor, create(), get() and newInstance together.
 */
package com.opentable.rallanix.ui.reservation.details;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.analytics.ReservationDetailsAnalytics;
import com.opentable.rallanix.data.diningareas.DiningAreaRepository;
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore;
import com.opentable.rallanix.data.restaurantcommits.RestaurantPatchManager;
import com.opentable.rallanix.data.shift.AvailabilityRepository;
import com.opentable.rallanix.data.shift.ScheduleManager;
import com.opentable.rallanix.data.staff.StaffManager;
import com.opentable.rallanix.helpers.DateTimeHelper;
import com.opentable.rallanix.lib.guest_stream.GuestSpendRepository;
import com.opentable.rallanix.lib.reservation_stream.ReservationManager;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;
import com.opentable.rallanix.lib.xp_config.ExperimentConfig;
import com.opentable.rallanix.ui.RxDefaultTransformations;
import com.opentable.rallanix.ui.reservation.ReservationUpdateTrackingUseCase;
import com.opentable.rallanix.ui.reservation.change_tracking.use_cases.ReservationStateChangeUseCase;
import com.opentable.rallanix.utils.CreditCardUtils;
import com.opentable.rallanix.utils.CurrencyUtils;
import com.opentable.rallanix.utils.LocaleUtils;
import com.opentable.rallanix.utils.PhoneUtils;
import com.opentable.rallanix.utils.ResourceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unlike ReservationStateChangeUseCase_Factory, this class has no shared instance: every create()
 * call returns a new factory wrapping exactly the providers passed in.
 */
public final class ReservationDetailsPresenter_Factory implements Factory<ReservationDetailsPresenter> {
  /**
   * ExperimentConfig, CurrencyUtils and RestaurantConfigurationStore also reach
   * ReservationDetailsFragment through its members injector; the fragment and its presenter hold
   * one shared object only when the provider for that type returns the same instance each time.
   */
  private final Provider<ExperimentConfig> experimentConfigProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<PhoneUtils> phoneUtilsProvider;

  private final Provider<ScheduleManager> scheduleManagerProvider;

  private final Provider<LocaleUtils> localeUtilsProvider;

  /**
   * The ReservationDetailsUseCase passed in alongside is also built from a
   * RestaurantConfigurationStore by ReservationDetailsUseCase_Factory, so the presenter may reach
   * the store both directly and through the use case; whether that is one object depends on the
   * provider's scoping.
   */
  private final Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider;

  private final Provider<GuestSpendRepository> guestSpendRepositoryProvider;

  private final Provider<RestaurantManager> restaurantManagerProvider;

  private final Provider<RestaurantPatchManager> restaurantPatchManagerProvider;

  private final Provider<CreditCardUtils> creditCardUtilsProvider;

  private final Provider<StaffManager> staffManagerProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  /**
   * If this provider is ReservationStateChangeUseCase_Factory, each presenter receives its own use
   * case, because that factory's get() constructs a new one on every call.
   */
  private final Provider<ReservationStateChangeUseCase> stateChangeUseCaseProvider;

  private final Provider<ReservationDetailsAnalytics> reservationDetailsAnalyticsProvider;

  /**
   * Its type is ReservationUpdateTrackingUseCase although the name says analytics; when editing
   * the argument lists, match arguments by type rather than by name.
   */
  private final Provider<ReservationUpdateTrackingUseCase> analyticsTrackingUseCaseProvider;

  private final Provider<DiningAreaRepository> diningAreaRepositoryProvider;

  private final Provider<AvailabilityRepository> availabilityRepositoryProvider;

  private final Provider<ReservationDetailsUseCase> useCaseProvider;

  private final Provider<ReservationManager> reservationManagerProvider;

  /**
   * This is com.opentable.rallanix.RxSchedulers, not the lib.mvvm type that the fragment
   * injector sets.
   */
  private final Provider<RxSchedulers> rxSchedulersProvider;

  /**
   * Comes last in every argument list here, matching its position as the presenter constructor's
   * final parameter.
   */
  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  /**
   * Stores the providers without null checks; a null provider only shows up as a
   * NullPointerException when get() calls it, not when the factory is built.
   */
  public ReservationDetailsPresenter_Factory(Provider<ExperimentConfig> experimentConfigProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<PhoneUtils> phoneUtilsProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<LocaleUtils> localeUtilsProvider,
      Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider,
      Provider<GuestSpendRepository> guestSpendRepositoryProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<RestaurantPatchManager> restaurantPatchManagerProvider,
      Provider<CreditCardUtils> creditCardUtilsProvider,
      Provider<StaffManager> staffManagerProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<ReservationStateChangeUseCase> stateChangeUseCaseProvider,
      Provider<ReservationDetailsAnalytics> reservationDetailsAnalyticsProvider,
      Provider<ReservationUpdateTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<DiningAreaRepository> diningAreaRepositoryProvider,
      Provider<AvailabilityRepository> availabilityRepositoryProvider,
      Provider<ReservationDetailsUseCase> useCaseProvider,
      Provider<ReservationManager> reservationManagerProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    this.experimentConfigProvider = experimentConfigProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.phoneUtilsProvider = phoneUtilsProvider;
    this.scheduleManagerProvider = scheduleManagerProvider;
    this.localeUtilsProvider = localeUtilsProvider;
    this.restaurantConfigurationStoreProvider = restaurantConfigurationStoreProvider;
    this.guestSpendRepositoryProvider = guestSpendRepositoryProvider;
    this.restaurantManagerProvider = restaurantManagerProvider;
    this.restaurantPatchManagerProvider = restaurantPatchManagerProvider;
    this.creditCardUtilsProvider = creditCardUtilsProvider;
    this.staffManagerProvider = staffManagerProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.stateChangeUseCaseProvider = stateChangeUseCaseProvider;
    this.reservationDetailsAnalyticsProvider = reservationDetailsAnalyticsProvider;
    this.analyticsTrackingUseCaseProvider = analyticsTrackingUseCaseProvider;
    this.diningAreaRepositoryProvider = diningAreaRepositoryProvider;
    this.availabilityRepositoryProvider = availabilityRepositoryProvider;
    this.useCaseProvider = useCaseProvider;
    this.reservationManagerProvider = reservationManagerProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
  }

  /**
   * Resolves all twenty-two providers again on every call, so repeated calls give fresh presenters
   * whose dependencies are shared only where a provider returns the same object each time.
   */
  @Override
  public ReservationDetailsPresenter get() {
    // Java evaluates the arguments left to right, so the providers are called in field order,
    // starting with experimentConfigProvider; an exception from any of them ends the call before
    // the presenter is constructed.
    return newInstance(experimentConfigProvider.get(), resourceHelperProvider.get(), phoneUtilsProvider.get(), scheduleManagerProvider.get(), localeUtilsProvider.get(), restaurantConfigurationStoreProvider.get(), guestSpendRepositoryProvider.get(), restaurantManagerProvider.get(), restaurantPatchManagerProvider.get(), creditCardUtilsProvider.get(), staffManagerProvider.get(), currencyUtilsProvider.get(), dateTimeHelperProvider.get(), stateChangeUseCaseProvider.get(), reservationDetailsAnalyticsProvider.get(), analyticsTrackingUseCaseProvider.get(), diningAreaRepositoryProvider.get(), availabilityRepositoryProvider.get(), useCaseProvider.get(), reservationManagerProvider.get(), rxSchedulersProvider.get(), rxDefaultTransformationsProvider.get());
  }

  /**
   * Equivalent to calling the constructor; the parameter order must stay identical to it because
   * the arguments are passed straight through by position.
   */
  public static ReservationDetailsPresenter_Factory create(
      Provider<ExperimentConfig> experimentConfigProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<PhoneUtils> phoneUtilsProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<LocaleUtils> localeUtilsProvider,
      Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider,
      Provider<GuestSpendRepository> guestSpendRepositoryProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<RestaurantPatchManager> restaurantPatchManagerProvider,
      Provider<CreditCardUtils> creditCardUtilsProvider,
      Provider<StaffManager> staffManagerProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<ReservationStateChangeUseCase> stateChangeUseCaseProvider,
      Provider<ReservationDetailsAnalytics> reservationDetailsAnalyticsProvider,
      Provider<ReservationUpdateTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<DiningAreaRepository> diningAreaRepositoryProvider,
      Provider<AvailabilityRepository> availabilityRepositoryProvider,
      Provider<ReservationDetailsUseCase> useCaseProvider,
      Provider<ReservationManager> reservationManagerProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    return new ReservationDetailsPresenter_Factory(experimentConfigProvider, resourceHelperProvider, phoneUtilsProvider, scheduleManagerProvider, localeUtilsProvider, restaurantConfigurationStoreProvider, guestSpendRepositoryProvider, restaurantManagerProvider, restaurantPatchManagerProvider, creditCardUtilsProvider, staffManagerProvider, currencyUtilsProvider, dateTimeHelperProvider, stateChangeUseCaseProvider, reservationDetailsAnalyticsProvider, analyticsTrackingUseCaseProvider, diningAreaRepositoryProvider, availabilityRepositoryProvider, useCaseProvider, reservationManagerProvider, rxSchedulersProvider, rxDefaultTransformationsProvider);
  }

  /**
   * Builds a presenter from already-resolved values without any Provider; get() also goes through
   * here, so both paths construct the presenter the same way and differ only in when the
   * dependencies are looked up.
   */
  public static ReservationDetailsPresenter newInstance(ExperimentConfig experimentConfig,
      ResourceHelper resourceHelper, PhoneUtils phoneUtils, ScheduleManager scheduleManager,
      LocaleUtils localeUtils,
      RestaurantConfigurationStore restaurantConfigurationStore,
      GuestSpendRepository guestSpendRepository, RestaurantManager restaurantManager,
      RestaurantPatchManager restaurantPatchManager, CreditCardUtils creditCardUtils,
      StaffManager staffManager, CurrencyUtils currencyUtils, DateTimeHelper dateTimeHelper,
      ReservationStateChangeUseCase stateChangeUseCase,
      ReservationDetailsAnalytics reservationDetailsAnalytics,
      ReservationUpdateTrackingUseCase analyticsTrackingUseCase,
      DiningAreaRepository diningAreaRepository, AvailabilityRepository availabilityRepository,
      ReservationDetailsUseCase useCase, ReservationManager reservationManager,
      RxSchedulers rxSchedulers, RxDefaultTransformations rxDefaultTransformations) {
    // Values pass through unchanged and in the same order; nothing is validated here, so null
    // arguments reach the presenter constructor as they are.
    return new ReservationDetailsPresenter(experimentConfig, resourceHelper, phoneUtils, scheduleManager, localeUtils, restaurantConfigurationStore, guestSpendRepository, restaurantManager, restaurantPatchManager, creditCardUtils, staffManager, currencyUtils, dateTimeHelper, stateChangeUseCase, reservationDetailsAnalytics, analyticsTrackingUseCase, diningAreaRepository, availabilityRepository, useCase, reservationManager, rxSchedulers, rxDefaultTransformations);
  }
}
