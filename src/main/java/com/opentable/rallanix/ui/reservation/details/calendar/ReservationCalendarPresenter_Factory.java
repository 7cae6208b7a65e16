/*
 * Builds ReservationCalendarPresenter objects for Dagger: the factory holds a Provider for
 * RxDefaultTransformations, and each get() call pulls a value from it and passes that value to the
 * presenter constructor through newInstance.
 */
package com.opentable.rallanix.ui.reservation.details.calendar;

import com.opentable.rallanix.ui.RxDefaultTransformations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationCalendarPresenter_Factory implements Factory<ReservationCalendarPresenter> {
  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  public ReservationCalendarPresenter_Factory(
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
  }

  @Override
  public ReservationCalendarPresenter get() {
    // The provider is asked again on every call, so each call builds a new presenter; whether the
    // transformations object is shared between presenters depends on how that provider is bound.
    return newInstance(rxDefaultTransformationsProvider.get());
  }

  public static ReservationCalendarPresenter_Factory create(
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    return new ReservationCalendarPresenter_Factory(rxDefaultTransformationsProvider);
  }

  public static ReservationCalendarPresenter newInstance(
      RxDefaultTransformations rxDefaultTransformations) {
    return new ReservationCalendarPresenter(rxDefaultTransformations);
  }
}
