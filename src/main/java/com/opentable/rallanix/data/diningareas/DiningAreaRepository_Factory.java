/*
 * Supplies DiningAreaRepository objects through dagger's Factory interface: create() hands out one
 * shared factory instance, while get() builds a new repository on every call.
 */
package com.opentable.rallanix.data.diningareas;

import dagger.internal.Factory;

public final class DiningAreaRepository_Factory implements Factory<DiningAreaRepository> {
  @Override
  public DiningAreaRepository get() {
    return newInstance();
  }

  public static DiningAreaRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiningAreaRepository newInstance() {
    return new DiningAreaRepository();
  }

  private static final class InstanceHolder {
    private static final DiningAreaRepository_Factory INSTANCE = new DiningAreaRepository_Factory();
  }
}
