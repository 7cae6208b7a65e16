/*
 * Dagger Factory assembling the DynamicHostInterceptor.HostUrlFactory. It gathers two candidate
 * URL factories, the environment-based one and the remote-config-based one, plus an
 * ExperimentConfig, and hands all three to HttpConfigModule.hostUrlFactory. Its output type is
 * what the DynamicHostInterceptor factory takes as input, so it sits between the two host URL
 * factories and the interceptor.
 */
package com.opentable.rallanix.data.http;

import com.opentable.rallanix.lib.xp_config.ExperimentConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpConfigModule_HostUrlFactoryFactory implements Factory<DynamicHostInterceptor.HostUrlFactory> {
  private final HttpConfigModule module;

  private final Provider<EnvironmentHostUrlFactory> environmentHostUrlFactoryProvider;

  private final Provider<EnvironmentRemoteConfigHostUrlFactory> environmentRemoteConfigHostUrlFactoryProvider;

  /**
   * ExperimentConfig is passed only to the module; any choice between the two URL factories
   * happens inside hostUrlFactory, not here.
   */
  private final Provider<ExperimentConfig> experimentConfigProvider;

  public HttpConfigModule_HostUrlFactoryFactory(HttpConfigModule module,
      Provider<EnvironmentHostUrlFactory> environmentHostUrlFactoryProvider,
      Provider<EnvironmentRemoteConfigHostUrlFactory> environmentRemoteConfigHostUrlFactoryProvider,
      Provider<ExperimentConfig> experimentConfigProvider) {
    this.module = module;
    this.environmentHostUrlFactoryProvider = environmentHostUrlFactoryProvider;
    this.environmentRemoteConfigHostUrlFactoryProvider = environmentRemoteConfigHostUrlFactoryProvider;
    this.experimentConfigProvider = experimentConfigProvider;
  }

  @Override
  public DynamicHostInterceptor.HostUrlFactory get() {
    // Both candidate factories, and all of their upstream dependencies, are built on each call,
    // even if the module ends up using only one of them.
    return hostUrlFactory(module, environmentHostUrlFactoryProvider.get(), environmentRemoteConfigHostUrlFactoryProvider.get(), experimentConfigProvider.get());
  }

  public static HttpConfigModule_HostUrlFactoryFactory create(HttpConfigModule module,
      Provider<EnvironmentHostUrlFactory> environmentHostUrlFactoryProvider,
      Provider<EnvironmentRemoteConfigHostUrlFactory> environmentRemoteConfigHostUrlFactoryProvider,
      Provider<ExperimentConfig> experimentConfigProvider) {
    return new HttpConfigModule_HostUrlFactoryFactory(module, environmentHostUrlFactoryProvider, environmentRemoteConfigHostUrlFactoryProvider, experimentConfigProvider);
  }

  public static DynamicHostInterceptor.HostUrlFactory hostUrlFactory(HttpConfigModule instance,
      EnvironmentHostUrlFactory environmentHostUrlFactory,
      EnvironmentRemoteConfigHostUrlFactory environmentRemoteConfigHostUrlFactory,
      ExperimentConfig experimentConfig) {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.hostUrlFactory(environmentHostUrlFactory, environmentRemoteConfigHostUrlFactory, experimentConfig));
  }
}
