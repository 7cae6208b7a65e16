/*
 * Builds ExperimentsConfigImpl objects for Dagger from four providers: an OTEnvironmentProvider, a
 * RemoteConfig, a RestaurantConfigurationStore and a DataStore of ExperimentConfigData. create
 * wraps the providers in a factory, and get pulls one value from each provider and hands them to
 * newInstance. newInstance calls the constructor directly, so code that already holds the four
 * objects can skip the providers.
 */
package com.opentable.rallanix.experiments;

import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore;
import com.opentable.rallanix.lib.remote_config.RemoteConfig;
import com.opentable.rallanix.lib.storage.DataStore;
import com.opentable.rallanix.lib.storage.ExperimentConfigData;
import com.opentable.rallanix.lib.storage.env.OTEnvironmentProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperimentsConfigImpl_Factory implements Factory<ExperimentsConfigImpl> {
  /**
   * The factory keeps the providers rather than their values, so each get call asks them again;
   * whether that returns a shared object depends on how each provider is scoped.
   */
  private final Provider<OTEnvironmentProvider> environmentProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider;

  private final Provider<DataStore<ExperimentConfigData>> experimentConfigDataStoreProvider;

  public ExperimentsConfigImpl_Factory(Provider<OTEnvironmentProvider> environmentProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider,
      Provider<DataStore<ExperimentConfigData>> experimentConfigDataStoreProvider) {
    this.environmentProvider = environmentProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.restaurantConfigurationStoreProvider = restaurantConfigurationStoreProvider;
    this.experimentConfigDataStoreProvider = experimentConfigDataStoreProvider;
  }

  @Override
  public ExperimentsConfigImpl get() {
    // Providers are read in constructor-argument order: environment, remote config, restaurant
    // store, then experiment data store. Nothing is cached here, so two get calls build two
    // distinct ExperimentsConfigImpl objects.
    return newInstance(environmentProvider.get(), remoteConfigProvider.get(), restaurantConfigurationStoreProvider.get(), experimentConfigDataStoreProvider.get());
  }

  public static ExperimentsConfigImpl_Factory create(
      Provider<OTEnvironmentProvider> environmentProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider,
      Provider<DataStore<ExperimentConfigData>> experimentConfigDataStoreProvider) {
    return new ExperimentsConfigImpl_Factory(environmentProvider, remoteConfigProvider, restaurantConfigurationStoreProvider, experimentConfigDataStoreProvider);
  }

  public static ExperimentsConfigImpl newInstance(OTEnvironmentProvider environmentProvider,
      RemoteConfig remoteConfig, RestaurantConfigurationStore restaurantConfigurationStore,
      DataStore<ExperimentConfigData> experimentConfigDataStore) {
    return new ExperimentsConfigImpl(environmentProvider, remoteConfig, restaurantConfigurationStore, experimentConfigDataStore);
  }
}
