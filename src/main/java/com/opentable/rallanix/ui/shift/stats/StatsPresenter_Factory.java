/*
 * Builds StatsPresenter objects for Dagger from eight stored providers, one per constructor
 * dependency. The constructor and create() only store providers, so nothing is resolved until
 * get() runs. Each get() asks every provider afresh and passes the results, in constructor order,
 * to newInstance, the single place that calls the StatsPresenter constructor.
 */
package com.opentable.rallanix.ui.shift.stats;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.analytics.StatsAnalytics;
import com.opentable.rallanix.data.shift.ScheduleManager;
import com.opentable.rallanix.data.shift.ShiftManager;
import com.opentable.rallanix.data.shift.ShiftStream;
import com.opentable.rallanix.ui.RxDefaultTransformations;
import com.opentable.rallanix.ui.shift.services.ReservationGroupsService;
import com.opentable.rallanix.utils.ResourceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatsPresenter_Factory implements Factory<StatsPresenter> {
  /**
   * Providers follow the order of StatsPresenter's constructor parameters; adding a dependency
   * means a field, a constructor parameter and a slot at the same position in the constructor,
   * create(), get() and newInstance argument lists.
   */
  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  private final Provider<ScheduleManager> scheduleManagerProvider;

  private final Provider<ShiftManager> shiftManagerProvider;

  private final Provider<StatsAnalytics> analyticsProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<ReservationGroupsService> reservationGroupsServiceProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<ShiftStream> shiftStreamProvider;

  public StatsPresenter_Factory(
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<ShiftManager> shiftManagerProvider, Provider<StatsAnalytics> analyticsProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<ReservationGroupsService> reservationGroupsServiceProvider,
      Provider<RxSchedulers> rxSchedulersProvider, Provider<ShiftStream> shiftStreamProvider) {
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
    this.scheduleManagerProvider = scheduleManagerProvider;
    this.shiftManagerProvider = shiftManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.reservationGroupsServiceProvider = reservationGroupsServiceProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.shiftStreamProvider = shiftStreamProvider;
  }

  @Override
  public StatsPresenter get() {
    // All eight providers are called on every invocation; whether two presenters share a
    // dependency depends on that provider's scope, but the presenter itself is always a new
    // object.
    return newInstance(rxDefaultTransformationsProvider.get(), scheduleManagerProvider.get(), shiftManagerProvider.get(), analyticsProvider.get(), resourceHelperProvider.get(), reservationGroupsServiceProvider.get(), rxSchedulersProvider.get(), shiftStreamProvider.get());
  }

  /**
   * Returns a new factory on every call and invokes none of the providers, unlike a
   * dependency-free factory that can share one instance through a holder class.
   */
  public static StatsPresenter_Factory create(
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<ShiftManager> shiftManagerProvider, Provider<StatsAnalytics> analyticsProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<ReservationGroupsService> reservationGroupsServiceProvider,
      Provider<RxSchedulers> rxSchedulersProvider, Provider<ShiftStream> shiftStreamProvider) {
    return new StatsPresenter_Factory(rxDefaultTransformationsProvider, scheduleManagerProvider, shiftManagerProvider, analyticsProvider, resourceHelperProvider, reservationGroupsServiceProvider, rxSchedulersProvider, shiftStreamProvider);
  }

  /**
   * Passes its arguments straight to the constructor without checks, so callers holding ready-made
   * dependencies rather than providers can build a presenter too.
   */
  public static StatsPresenter newInstance(RxDefaultTransformations rxDefaultTransformations,
      ScheduleManager scheduleManager, ShiftManager shiftManager, StatsAnalytics analytics,
      ResourceHelper resourceHelper, ReservationGroupsService reservationGroupsService,
      RxSchedulers rxSchedulers, ShiftStream shiftStream) {
    return new StatsPresenter(rxDefaultTransformations, scheduleManager, shiftManager, analytics, resourceHelper, reservationGroupsService, rxSchedulers, shiftStream);
  }
}
