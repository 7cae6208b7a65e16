/*
 * Supplies PendoWrapper objects, which need no dependencies; create() returns one shared factory
 * built on first use, and get() constructs a new wrapper on each call.
 */
package com.opentable.rallanix.data.engagement;

import dagger.internal.Factory;

public final class PendoWrapper_Factory implements Factory<PendoWrapper> {
  @Override
  public PendoWrapper get() {
    return newInstance();
  }

  public static PendoWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PendoWrapper newInstance() {
    return new PendoWrapper();
  }

  private static final class InstanceHolder {
    private static final PendoWrapper_Factory INSTANCE = new PendoWrapper_Factory();
  }
}
