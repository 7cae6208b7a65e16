/*
 * Supplies ExperiencesInMemoryCache objects, which need no dependencies; create() returns the
 * single factory held in InstanceHolder, whose static field is set on first access, and get()
 * returns a new cache each call.
 */
package com.opentable.rallanix.data.experiences;

import dagger.internal.Factory;

public final class ExperiencesInMemoryCache_Factory implements Factory<ExperiencesInMemoryCache> {
  @Override
  public ExperiencesInMemoryCache get() {
    return newInstance();
  }

  public static ExperiencesInMemoryCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExperiencesInMemoryCache newInstance() {
    return new ExperiencesInMemoryCache();
  }

  private static final class InstanceHolder {
    private static final ExperiencesInMemoryCache_Factory INSTANCE = new ExperiencesInMemoryCache_Factory();
  }
}
