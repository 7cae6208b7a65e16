/*
 * Supplies DateTimeHelper objects to Dagger; create hands out one shared factory, and get
 * delegates to newInstance, which builds a new DateTimeHelper each time.
 */
package com.opentable.rallanix.helpers;

import dagger.internal.Factory;

public final class DateTimeHelper_Factory implements Factory<DateTimeHelper> {
  @Override
  public DateTimeHelper get() {
    return newInstance();
  }

  public static DateTimeHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DateTimeHelper newInstance() {
    return new DateTimeHelper();
  }

  /**
   * The shared factory is built only when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final DateTimeHelper_Factory INSTANCE = new DateTimeHelper_Factory();
  }
}
