/*
 * Supplies the HostUrlFactory by calling AuthApiModule.environmentHostUrlFactory with a resolved
 * OTEnvironmentProvider and the resolved set of DynamicHostConfig entries. Each get() resolves
 * both providers and builds a new EnvironmentHostUrlFactory, because this class caches nothing.
 * checkNotNullFromProvides turns a null result from the module method into a NullPointerException.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.data.http.DynamicHostInterceptor;
import com.opentable.rallanix.data.http.EnvironmentHostUrlFactory;
import com.opentable.rallanix.lib.storage.env.OTEnvironmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class AuthApiModule_EnvironmentHostUrlFactoryFactory implements Factory<DynamicHostInterceptor.HostUrlFactory> {
  private final AuthApiModule module;

  private final Provider<OTEnvironmentProvider> envProvider;

  /**
   * Yields the whole multibound set at once, so this factory needs no knowledge of how many
   * configs were contributed or by which methods.
   */
  private final Provider<Set<EnvironmentHostUrlFactory.DynamicHostConfig>> hostConfigProvider;

  public AuthApiModule_EnvironmentHostUrlFactoryFactory(AuthApiModule module,
      Provider<OTEnvironmentProvider> envProvider,
      Provider<Set<EnvironmentHostUrlFactory.DynamicHostConfig>> hostConfigProvider) {
    this.module = module;
    this.envProvider = envProvider;
    this.hostConfigProvider = hostConfigProvider;
  }

  @Override
  public DynamicHostInterceptor.HostUrlFactory get() {
    return environmentHostUrlFactory(module, envProvider.get(), hostConfigProvider.get());
  }

  public static AuthApiModule_EnvironmentHostUrlFactoryFactory create(AuthApiModule module,
      Provider<OTEnvironmentProvider> envProvider,
      Provider<Set<EnvironmentHostUrlFactory.DynamicHostConfig>> hostConfigProvider) {
    return new AuthApiModule_EnvironmentHostUrlFactoryFactory(module, envProvider, hostConfigProvider);
  }

  /**
   * Static path for callers that already hold the environment provider and the config set.
   */
  public static DynamicHostInterceptor.HostUrlFactory environmentHostUrlFactory(AuthApiModule instance,
      OTEnvironmentProvider provider, Set<EnvironmentHostUrlFactory.DynamicHostConfig> hostConfig) {
    return Preconditions.checkNotNullFromProvides(instance.environmentHostUrlFactory(provider, hostConfig));
  }
}
