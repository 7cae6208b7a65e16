/*
 * Dagger Factory building the EnvironmentHostUrlFactory from the current OTEnvironmentProvider and
 * a Set of DynamicHostConfig entries. Each get() resolves both providers and lets
 * HttpConfigModule.environmentHostUrlFactory combine them. The result is one of the inputs that
 * the HostUrlFactory factory takes, which in turn feeds the dynamic host interceptor.
 */
package com.opentable.rallanix.data.http;

import com.opentable.rallanix.lib.storage.env.OTEnvironmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class HttpConfigModule_EnvironmentHostUrlFactoryFactory implements Factory<EnvironmentHostUrlFactory> {
  private final HttpConfigModule module;

  private final Provider<OTEnvironmentProvider> otEnvironmentProvider;

  /**
   * A Set binding whose element type matches what HttpConfigModule.gatewayHostUrlFactory returns;
   * this factory does no check on the set, so an empty set reaches the module as is.
   */
  private final Provider<Set<EnvironmentHostUrlFactory.DynamicHostConfig>> dynamicHostConfigsProvider;

  public HttpConfigModule_EnvironmentHostUrlFactoryFactory(HttpConfigModule module,
      Provider<OTEnvironmentProvider> otEnvironmentProvider,
      Provider<Set<EnvironmentHostUrlFactory.DynamicHostConfig>> dynamicHostConfigsProvider) {
    this.module = module;
    this.otEnvironmentProvider = otEnvironmentProvider;
    this.dynamicHostConfigsProvider = dynamicHostConfigsProvider;
  }

  @Override
  public EnvironmentHostUrlFactory get() {
    // Providers are resolved in argument order: environment first, then the config set.
    return environmentHostUrlFactory(module, otEnvironmentProvider.get(), dynamicHostConfigsProvider.get());
  }

  public static HttpConfigModule_EnvironmentHostUrlFactoryFactory create(
      HttpConfigModule module, Provider<OTEnvironmentProvider> otEnvironmentProvider,
      Provider<Set<EnvironmentHostUrlFactory.DynamicHostConfig>> dynamicHostConfigsProvider) {
    return new HttpConfigModule_EnvironmentHostUrlFactoryFactory(module, otEnvironmentProvider, dynamicHostConfigsProvider);
  }

  public static EnvironmentHostUrlFactory environmentHostUrlFactory(HttpConfigModule instance,
      OTEnvironmentProvider otEnvironmentProvider,
      Set<EnvironmentHostUrlFactory.DynamicHostConfig> dynamicHostConfigs) {
    // A null from the module throws NullPointerException rather than reaching the HostUrlFactory
    // factory.
    return Preconditions.checkNotNullFromProvides(instance.environmentHostUrlFactory(otEnvironmentProvider, dynamicHostConfigs));
  }
}
