/*
 * Dagger Factory building an EnvironmentRemoteConfigHostUrlFactory from four inputs: RemoteConfig,
 * the OTEnvironmentProvider, an EnvironmentHostUrlConfig and the RestaurantConfigurationStore.
 * get() resolves every provider in declaration order and passes the values to
 * HttpConfigModule.environmentRemoteConfigHostUrlFactory through the static helper. The result is
 * one of the two candidate URL factories that the HostUrlFactory factory receives, alongside the
 * environment-based EnvironmentHostUrlFactory.
 */
package com.opentable.rallanix.data.http;

import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore;
import com.opentable.rallanix.lib.remote_config.RemoteConfig;
import com.opentable.rallanix.lib.storage.env.OTEnvironmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpConfigModule_EnvironmentRemoteConfigHostUrlFactoryFactory implements Factory<EnvironmentRemoteConfigHostUrlFactory> {
  private final HttpConfigModule module;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<OTEnvironmentProvider> otEnvironmentProvider;

  /**
   * Has the type that HttpConfigModule.gatewayHostUrlConfig returns, a binding with no
   * dependencies of its own.
   */
  private final Provider<EnvironmentRemoteConfigHostUrlFactory.EnvironmentHostUrlConfig> hostUrlConfigProvider;

  /**
   * The restaurant configuration store is handed straight to the module; this factory reads
   * nothing from it.
   */
  private final Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider;

  public HttpConfigModule_EnvironmentRemoteConfigHostUrlFactoryFactory(HttpConfigModule module,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<OTEnvironmentProvider> otEnvironmentProvider,
      Provider<EnvironmentRemoteConfigHostUrlFactory.EnvironmentHostUrlConfig> hostUrlConfigProvider,
      Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider) {
    this.module = module;
    this.remoteConfigProvider = remoteConfigProvider;
    this.otEnvironmentProvider = otEnvironmentProvider;
    this.hostUrlConfigProvider = hostUrlConfigProvider;
    this.restaurantConfigurationStoreProvider = restaurantConfigurationStoreProvider;
  }

  @Override
  public EnvironmentRemoteConfigHostUrlFactory get() {
    // All four providers are invoked on every get(), so any costly or side-effecting provider runs
    // again each time a new instance is requested.
    return environmentRemoteConfigHostUrlFactory(module, remoteConfigProvider.get(), otEnvironmentProvider.get(), hostUrlConfigProvider.get(), restaurantConfigurationStoreProvider.get());
  }

  public static HttpConfigModule_EnvironmentRemoteConfigHostUrlFactoryFactory create(
      HttpConfigModule module, Provider<RemoteConfig> remoteConfigProvider,
      Provider<OTEnvironmentProvider> otEnvironmentProvider,
      Provider<EnvironmentRemoteConfigHostUrlFactory.EnvironmentHostUrlConfig> hostUrlConfigProvider,
      Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider) {
    return new HttpConfigModule_EnvironmentRemoteConfigHostUrlFactoryFactory(module, remoteConfigProvider, otEnvironmentProvider, hostUrlConfigProvider, restaurantConfigurationStoreProvider);
  }

  public static EnvironmentRemoteConfigHostUrlFactory environmentRemoteConfigHostUrlFactory(
      HttpConfigModule instance, RemoteConfig remoteConfig,
      OTEnvironmentProvider otEnvironmentProvider,
      EnvironmentRemoteConfigHostUrlFactory.EnvironmentHostUrlConfig hostUrlConfig,
      RestaurantConfigurationStore restaurantConfigurationStore) {
    // The module result is checked for null; a null becomes a NullPointerException instead of
    // reaching HostUrlFactory construction.
    return Preconditions.checkNotNullFromProvides(instance.environmentRemoteConfigHostUrlFactory(remoteConfig, otEnvironmentProvider, hostUrlConfig, restaurantConfigurationStore));
  }
}
