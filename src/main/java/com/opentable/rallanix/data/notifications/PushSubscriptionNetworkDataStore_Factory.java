/*
 * Builds a PushSubscriptionNetworkDataStore from a PushSubscriptionApi, a PushSubscriptionMapper
 * and a DeviceTokenPrefsDataStore, each drawn from its provider when get() runs.
 * PushSubscriptionManager_Factory takes a provider of this store among its inputs.
 */
package com.opentable.rallanix.data.notifications;

import com.opentable.rallanix.lib.api.PushSubscriptionApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushSubscriptionNetworkDataStore_Factory implements Factory<PushSubscriptionNetworkDataStore> {
  private final Provider<PushSubscriptionApi> pushSubscriptionApiProvider;

  private final Provider<PushSubscriptionMapper> mapperProvider;

  /**
   * Despite its name, this provider yields a DeviceTokenPrefsDataStore, the same type that
   * PushSubscriptionManager_Factory also receives directly.
   */
  private final Provider<DeviceTokenPrefsDataStore> deviceTokenManagerProvider;

  public PushSubscriptionNetworkDataStore_Factory(
      Provider<PushSubscriptionApi> pushSubscriptionApiProvider,
      Provider<PushSubscriptionMapper> mapperProvider,
      Provider<DeviceTokenPrefsDataStore> deviceTokenManagerProvider) {
    this.pushSubscriptionApiProvider = pushSubscriptionApiProvider;
    this.mapperProvider = mapperProvider;
    this.deviceTokenManagerProvider = deviceTokenManagerProvider;
  }

  /**
   * The three providers are queried in constructor-argument order on every call, producing a
   * separate store each time.
   */
  @Override
  public PushSubscriptionNetworkDataStore get() {
    return newInstance(pushSubscriptionApiProvider.get(), mapperProvider.get(), deviceTokenManagerProvider.get());
  }

  public static PushSubscriptionNetworkDataStore_Factory create(
      Provider<PushSubscriptionApi> pushSubscriptionApiProvider,
      Provider<PushSubscriptionMapper> mapperProvider,
      Provider<DeviceTokenPrefsDataStore> deviceTokenManagerProvider) {
    return new PushSubscriptionNetworkDataStore_Factory(pushSubscriptionApiProvider, mapperProvider, deviceTokenManagerProvider);
  }

  public static PushSubscriptionNetworkDataStore newInstance(
      PushSubscriptionApi pushSubscriptionApi,
      PushSubscriptionMapper mapper,
      DeviceTokenPrefsDataStore deviceTokenManager) {
    return new PushSubscriptionNetworkDataStore(pushSubscriptionApi, mapper, deviceTokenManager);
  }
}
