/*
 * Supplies CountryManager instances for Dagger by pairing a LocaleUtils with the Android
 * TelephonyManager. get() resolves both providers on every call and forwards them to newInstance,
 * while create() only wraps the providers and does no lookup.
 */
package com.opentable.rallanix.utils;

import android.telephony.TelephonyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryManager_Factory implements Factory<CountryManager> {
  private final Provider<LocaleUtils> localeUtilsProvider;

  private final Provider<TelephonyManager> telephonyManagerProvider;

  public CountryManager_Factory(Provider<LocaleUtils> localeUtilsProvider,
      Provider<TelephonyManager> telephonyManagerProvider) {
    this.localeUtilsProvider = localeUtilsProvider;
    this.telephonyManagerProvider = telephonyManagerProvider;
  }

  @Override
  public CountryManager get() {
    // Nothing is cached here, so two get() calls yield two CountryManager objects, though the
    // dependencies may be shared if their bindings are scoped.
    return newInstance(localeUtilsProvider.get(), telephonyManagerProvider.get());
  }

  public static CountryManager_Factory create(Provider<LocaleUtils> localeUtilsProvider,
      Provider<TelephonyManager> telephonyManagerProvider) {
    return new CountryManager_Factory(localeUtilsProvider, telephonyManagerProvider);
  }

  public static CountryManager newInstance(LocaleUtils localeUtils,
      TelephonyManager telephonyManager) {
    return new CountryManager(localeUtils, telephonyManager);
  }
}
