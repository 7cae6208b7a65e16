/*
 * Builds ReservationUpdateTrackingUseCase objects for Dagger from a single
 * ReservationDetailsAnalytics provider. get resolves that provider on every call and passes the
 * result to newInstance. Each call therefore returns a new use case, and the analytics object is
 * shared only if its provider shares it.
 */
package com.opentable.rallanix.ui.reservation;

import com.opentable.rallanix.analytics.ReservationDetailsAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationUpdateTrackingUseCase_Factory implements Factory<ReservationUpdateTrackingUseCase> {
  private final Provider<ReservationDetailsAnalytics> reservationDetailsAnalyticsProvider;

  public ReservationUpdateTrackingUseCase_Factory(
      Provider<ReservationDetailsAnalytics> reservationDetailsAnalyticsProvider) {
    this.reservationDetailsAnalyticsProvider = reservationDetailsAnalyticsProvider;
  }

  @Override
  public ReservationUpdateTrackingUseCase get() {
    return newInstance(reservationDetailsAnalyticsProvider.get());
  }

  public static ReservationUpdateTrackingUseCase_Factory create(
      Provider<ReservationDetailsAnalytics> reservationDetailsAnalyticsProvider) {
    return new ReservationUpdateTrackingUseCase_Factory(reservationDetailsAnalyticsProvider);
  }

  /**
   * Direct construction path for callers already holding the analytics object.
   */
  public static ReservationUpdateTrackingUseCase newInstance(
      ReservationDetailsAnalytics reservationDetailsAnalytics) {
    return new ReservationUpdateTrackingUseCase(reservationDetailsAnalytics);
  }
}
