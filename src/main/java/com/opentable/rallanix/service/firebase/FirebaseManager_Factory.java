/*
 * Supplies FirebaseManager instances to Dagger from a single DeviceTokenPrefsDataStore provider;
 * get() resolves the provider and calls newInstance, which constructs the manager directly.
 */
package com.opentable.rallanix.service.firebase;

import com.opentable.rallanix.data.notifications.DeviceTokenPrefsDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseManager_Factory implements Factory<FirebaseManager> {
  private final Provider<DeviceTokenPrefsDataStore> deviceTokenPrefsDataStoreProvider;

  public FirebaseManager_Factory(
      Provider<DeviceTokenPrefsDataStore> deviceTokenPrefsDataStoreProvider) {
    this.deviceTokenPrefsDataStoreProvider = deviceTokenPrefsDataStoreProvider;
  }

  @Override
  public FirebaseManager get() {
    // Nothing is cached here, so each get() builds a new manager, and the data store is shared
    // only if its provider returns the same one.
    return newInstance(deviceTokenPrefsDataStoreProvider.get());
  }

  public static FirebaseManager_Factory create(
      Provider<DeviceTokenPrefsDataStore> deviceTokenPrefsDataStoreProvider) {
    return new FirebaseManager_Factory(deviceTokenPrefsDataStoreProvider);
  }

  public static FirebaseManager newInstance(DeviceTokenPrefsDataStore deviceTokenPrefsDataStore) {
    return new FirebaseManager(deviceTokenPrefsDataStore);
  }
}
