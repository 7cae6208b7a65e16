/*
 * Supplies LockoutPresenter instances to Dagger. The stored RxDefaultTransformations provider is
 * read on each get(), and its value goes to newInstance(), which calls the presenter constructor
 * directly.
 */
package com.opentable.rallanix.ui.lockout;

import com.opentable.rallanix.ui.RxDefaultTransformations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockoutPresenter_Factory implements Factory<LockoutPresenter> {
  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  public LockoutPresenter_Factory(
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
  }

  @Override
  public LockoutPresenter get() {
    // Nothing is cached here, so every call yields a separate LockoutPresenter.
    return newInstance(rxDefaultTransformationsProvider.get());
  }

  /**
   * Static form of the public constructor, with the same single parameter.
   */
  public static LockoutPresenter_Factory create(
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    return new LockoutPresenter_Factory(rxDefaultTransformationsProvider);
  }

  public static LockoutPresenter newInstance(RxDefaultTransformations rxDefaultTransformations) {
    return new LockoutPresenter(rxDefaultTransformations);
  }
}
