/*
 * Dagger factory for LocaleProvider, which takes no dependencies. create returns the same factory
 * instance every time, kept in a lazily loaded holder class. Each get constructs a fresh
 * LocaleProvider.
 */
package com.opentable.rallanix.utils;

import dagger.internal.Factory;

public final class LocaleProvider_Factory implements Factory<LocaleProvider> {
  @Override
  public LocaleProvider get() {
    return newInstance();
  }

  public static LocaleProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocaleProvider newInstance() {
    return new LocaleProvider();
  }

  private static final class InstanceHolder {
    private static final LocaleProvider_Factory INSTANCE = new LocaleProvider_Factory();
  }
}
