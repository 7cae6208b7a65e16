/*
 * Produces LocaleUtils for Dagger from a LocaleProvider and a LocaleTimeHelper. Both providers
 * stay unresolved until get(), which fetches them in that order and constructs a new LocaleUtils
 * through newInstance.
 */
package com.opentable.rallanix.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocaleUtils_Factory implements Factory<LocaleUtils> {
  private final Provider<LocaleProvider> localeProvider;

  private final Provider<LocaleTimeHelper> localeTimeFormatterProvider;

  public LocaleUtils_Factory(Provider<LocaleProvider> localeProvider,
      Provider<LocaleTimeHelper> localeTimeFormatterProvider) {
    this.localeProvider = localeProvider;
    this.localeTimeFormatterProvider = localeTimeFormatterProvider;
  }

  @Override
  public LocaleUtils get() {
    // The argument order must match the LocaleUtils constructor: the locale provider first, the
    // time helper second.
    return newInstance(localeProvider.get(), localeTimeFormatterProvider.get());
  }

  public static LocaleUtils_Factory create(Provider<LocaleProvider> localeProvider,
      Provider<LocaleTimeHelper> localeTimeFormatterProvider) {
    return new LocaleUtils_Factory(localeProvider, localeTimeFormatterProvider);
  }

  public static LocaleUtils newInstance(LocaleProvider localeProvider,
      LocaleTimeHelper localeTimeFormatter) {
    return new LocaleUtils(localeProvider, localeTimeFormatter);
  }
}
