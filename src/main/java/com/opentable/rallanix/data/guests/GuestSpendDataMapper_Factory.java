/*
 * Dagger factory for the dependency-free GuestSpendDataMapper; get() builds a new mapper per call.
 */
package com.opentable.rallanix.data.guests;

import dagger.internal.Factory;

public final class GuestSpendDataMapper_Factory implements Factory<GuestSpendDataMapper> {
  @Override
  public GuestSpendDataMapper get() {
    return newInstance();
  }

  public static GuestSpendDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GuestSpendDataMapper newInstance() {
    return new GuestSpendDataMapper();
  }

  /**
   * Class-holder idiom: INSTANCE is created on the first create() call, and class initialization
   * makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final GuestSpendDataMapper_Factory INSTANCE = new GuestSpendDataMapper_Factory();
  }
}
