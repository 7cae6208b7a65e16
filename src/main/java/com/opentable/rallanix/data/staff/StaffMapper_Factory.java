/*
 * Hands out StaffMapper instances through one lazily created shared factory; the mapper takes no
 * dependencies, so each get just constructs a new one.
 */
package com.opentable.rallanix.data.staff;

import dagger.internal.Factory;

public final class StaffMapper_Factory implements Factory<StaffMapper> {
  @Override
  public StaffMapper get() {
    return newInstance();
  }

  public static StaffMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StaffMapper newInstance() {
    return new StaffMapper();
  }

  private static final class InstanceHolder {
    private static final StaffMapper_Factory INSTANCE = new StaffMapper_Factory();
  }
}
