/*
 * Creates ServerErrorPresenter objects for Dagger from one RxDefaultTransformations provider. The
 * constructor or create stores that provider, and each get() queries it once.
 */
package com.opentable.rallanix.ui.servererror;

import com.opentable.rallanix.ui.RxDefaultTransformations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerErrorPresenter_Factory implements Factory<ServerErrorPresenter> {
  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  public ServerErrorPresenter_Factory(
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
  }

  @Override
  public ServerErrorPresenter get() {
    // A new presenter is built on every call, so code that needs one shared instance must cache or
    // scope it outside this factory.
    return newInstance(rxDefaultTransformationsProvider.get());
  }

  public static ServerErrorPresenter_Factory create(
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    return new ServerErrorPresenter_Factory(rxDefaultTransformationsProvider);
  }

  public static ServerErrorPresenter newInstance(
      RxDefaultTransformations rxDefaultTransformations) {
    return new ServerErrorPresenter(rxDefaultTransformations);
  }
}
