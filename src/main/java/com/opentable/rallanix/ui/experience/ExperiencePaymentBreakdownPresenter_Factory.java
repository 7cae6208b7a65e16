/*
 * Supplies ExperiencePaymentBreakdownPresenter instances through Dagger's Factory interface. It
 * keeps one RxDefaultTransformations provider, reads it on each get(), and passes the value to
 * newInstance().
 */
package com.opentable.rallanix.ui.experience;

import com.opentable.rallanix.ui.RxDefaultTransformations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperiencePaymentBreakdownPresenter_Factory
    implements Factory<ExperiencePaymentBreakdownPresenter> {
  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  public ExperiencePaymentBreakdownPresenter_Factory(
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
  }

  @Override
  public ExperiencePaymentBreakdownPresenter get() {
    // A new presenter is built on every call. The provider is asked each time, and its value is
    // never cached in this factory.
    return newInstance(rxDefaultTransformationsProvider.get());
  }

  public static ExperiencePaymentBreakdownPresenter_Factory create(
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    return new ExperiencePaymentBreakdownPresenter_Factory(rxDefaultTransformationsProvider);
  }

  /**
   * Takes an already resolved transformations object, so a presenter can be built with no provider
   * lookup at all.
   */
  public static ExperiencePaymentBreakdownPresenter newInstance(
      RxDefaultTransformations rxDefaultTransformations) {
    return new ExperiencePaymentBreakdownPresenter(rxDefaultTransformations);
  }
}
