/*
 * Creates GuestHistoryPresenter objects through Dagger's Factory interface from eleven
 * dependencies. These cover reservation and restaurant data, staff, experiences, analytics, locale
 * and resource helpers, and Rx scheduling. The factory keeps one provider per dependency. get()
 * asks each provider for a value and forwards the eleven results to newInstance, which passes them
 * to the presenter constructor in the same order. create is a static shortcut for the constructor,
 * and newInstance can be called on its own when the dependencies are already in hand. Providers
 * are consulted only inside get(), so building the factory builds no dependency.
 */
package com.opentable.rallanix.ui.reservation.guest_history;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.analytics.ReservationDetailsAnalytics;
import com.opentable.rallanix.data.experiences.ExperiencesRepository;
import com.opentable.rallanix.data.reservations.ReservationRepository;
import com.opentable.rallanix.data.staff.StaffManager;
import com.opentable.rallanix.lib.reservation_stream.ReservationManager;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;
import com.opentable.rallanix.ui.ExperienceUtils;
import com.opentable.rallanix.ui.RxDefaultTransformations;
import com.opentable.rallanix.utils.LocaleUtils;
import com.opentable.rallanix.utils.ResourceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestHistoryPresenter_Factory implements Factory<GuestHistoryPresenter> {
  /**
   * The fields follow the parameter order of the GuestHistoryPresenter constructor, which keeps
   * get(), create and newInstance aligned argument for argument.
   */
  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<RestaurantManager> restaurantManagerProvider;

  private final Provider<ReservationManager> reservationManagerProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<LocaleUtils> localeUtilsProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  private final Provider<ReservationDetailsAnalytics> reservationDetailsAnalyticsProvider;

  private final Provider<StaffManager> staffManagerProvider;

  private final Provider<ExperiencesRepository> experiencesRepositoryProvider;

  private final Provider<ExperienceUtils> experienceUtilsProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  /**
   * Only stores the providers and calls none of them. An expensive or not-yet-ready dependency is
   * therefore not created until a presenter is requested.
   */
  public GuestHistoryPresenter_Factory(
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<ReservationManager> reservationManagerProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<LocaleUtils> localeUtilsProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
      Provider<ReservationDetailsAnalytics> reservationDetailsAnalyticsProvider,
      Provider<StaffManager> staffManagerProvider,
      Provider<ExperiencesRepository> experiencesRepositoryProvider,
      Provider<ExperienceUtils> experienceUtilsProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.restaurantManagerProvider = restaurantManagerProvider;
    this.reservationManagerProvider = reservationManagerProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.localeUtilsProvider = localeUtilsProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
    this.reservationDetailsAnalyticsProvider = reservationDetailsAnalyticsProvider;
    this.staffManagerProvider = staffManagerProvider;
    this.experiencesRepositoryProvider = experiencesRepositoryProvider;
    this.experienceUtilsProvider = experienceUtilsProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  /**
   * Every call constructs a separate presenter. The eleven provider calls run left to right in
   * argument order, from reservationRepositoryProvider to rxSchedulersProvider, so a provider with
   * side effects runs in that sequence. Whether two presenters share, for example, the same
   * StaffManager depends on what staffManagerProvider returns, not on this factory.
   */
  @Override
  public GuestHistoryPresenter get() {
    return newInstance(reservationRepositoryProvider.get(), restaurantManagerProvider.get(), reservationManagerProvider.get(), resourceHelperProvider.get(), localeUtilsProvider.get(), rxDefaultTransformationsProvider.get(), reservationDetailsAnalyticsProvider.get(), staffManagerProvider.get(), experiencesRepositoryProvider.get(), experienceUtilsProvider.get(), rxSchedulersProvider.get());
  }

  /**
   * Adding or removing a presenter dependency means changing this parameter list, the constructor,
   * the fields, get() and newInstance together, because all five repeat the same eleven positions.
   */
  public static GuestHistoryPresenter_Factory create(
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<ReservationManager> reservationManagerProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<LocaleUtils> localeUtilsProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
      Provider<ReservationDetailsAnalytics> reservationDetailsAnalyticsProvider,
      Provider<StaffManager> staffManagerProvider,
      Provider<ExperiencesRepository> experiencesRepositoryProvider,
      Provider<ExperienceUtils> experienceUtilsProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new GuestHistoryPresenter_Factory(reservationRepositoryProvider, restaurantManagerProvider, reservationManagerProvider, resourceHelperProvider, localeUtilsProvider, rxDefaultTransformationsProvider, reservationDetailsAnalyticsProvider, staffManagerProvider, experiencesRepositoryProvider, experienceUtilsProvider, rxSchedulersProvider);
  }

  /**
   * All eleven parameter types are distinct, so an argument in the wrong position is a compile
   * error rather than a silent miswiring.
   */
  public static GuestHistoryPresenter newInstance(
      ReservationRepository reservationRepository, RestaurantManager restaurantManager,
      ReservationManager reservationManager, ResourceHelper resourceHelper,
      LocaleUtils localeUtils, RxDefaultTransformations rxDefaultTransformations,
      ReservationDetailsAnalytics reservationDetailsAnalytics, StaffManager staffManager,
      ExperiencesRepository experiencesRepository, ExperienceUtils experienceUtils,
      RxSchedulers rxSchedulers) {
    return new GuestHistoryPresenter(reservationRepository, restaurantManager, reservationManager, resourceHelper, localeUtils, rxDefaultTransformations, reservationDetailsAnalytics, staffManager, experiencesRepository, experienceUtils, rxSchedulers);
  }
}
