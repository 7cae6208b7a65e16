/*
 * Produces DeviceTokenPrefsDataStore instances backed by the SharedPreferences supplied through a
 * single provider.
 */
package com.opentable.rallanix.data.notifications;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceTokenPrefsDataStore_Factory implements Factory<DeviceTokenPrefsDataStore> {
  private final Provider<SharedPreferences> prefsProvider;

  public DeviceTokenPrefsDataStore_Factory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  /**
   * The preferences object is fetched on every call, so each returned store wraps whatever
   * SharedPreferences the provider yields at that time.
   */
  @Override
  public DeviceTokenPrefsDataStore get() {
    return newInstance(prefsProvider.get());
  }

  public static DeviceTokenPrefsDataStore_Factory create(
      Provider<SharedPreferences> prefsProvider) {
    return new DeviceTokenPrefsDataStore_Factory(prefsProvider);
  }

  public static DeviceTokenPrefsDataStore newInstance(SharedPreferences prefs) {
    return new DeviceTokenPrefsDataStore(prefs);
  }
}
