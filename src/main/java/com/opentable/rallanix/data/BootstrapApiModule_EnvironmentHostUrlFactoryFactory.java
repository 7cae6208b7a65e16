/*
 * Builds the DynamicHostInterceptor.HostUrlFactory from an OTEnvironmentProvider and a Set of
 * DynamicHostConfig values via BootstrapApiModule.environmentHostUrlFactory. Its output has the
 * type BootstrapApiModule_DynamicHostInterceptorFactory consumes. Its Set holds the element type
 * BootstrapApiModule_DynamicHostConfigFactory returns. Together these types line up as configs,
 * then HostUrlFactory, then interceptor.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.data.http.DynamicHostInterceptor;
import com.opentable.rallanix.data.http.EnvironmentHostUrlFactory;
import com.opentable.rallanix.lib.storage.env.OTEnvironmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class BootstrapApiModule_EnvironmentHostUrlFactoryFactory implements Factory<DynamicHostInterceptor.HostUrlFactory> {
  private final BootstrapApiModule module;

  private final Provider<OTEnvironmentProvider> envProvider;

  /**
   * The whole Set is passed through as received. The factory does no filtering, and an empty set
   * is not rejected here, so handling zero configs is up to the module method.
   */
  private final Provider<Set<EnvironmentHostUrlFactory.DynamicHostConfig>> hostConfigProvider;

  public BootstrapApiModule_EnvironmentHostUrlFactoryFactory(BootstrapApiModule module,
      Provider<OTEnvironmentProvider> envProvider,
      Provider<Set<EnvironmentHostUrlFactory.DynamicHostConfig>> hostConfigProvider) {
    this.module = module;
    this.envProvider = envProvider;
    this.hostConfigProvider = hostConfigProvider;
  }

  @Override
  public DynamicHostInterceptor.HostUrlFactory get() {
    // The environment provider is resolved before the config set, and both are resolved on every
    // call.
    return environmentHostUrlFactory(module, envProvider.get(), hostConfigProvider.get());
  }

  public static BootstrapApiModule_EnvironmentHostUrlFactoryFactory create(BootstrapApiModule module,
      Provider<OTEnvironmentProvider> envProvider,
      Provider<Set<EnvironmentHostUrlFactory.DynamicHostConfig>> hostConfigProvider) {
    return new BootstrapApiModule_EnvironmentHostUrlFactoryFactory(module, envProvider, hostConfigProvider);
  }

  /**
   * Forwards both values positionally to the module. A null HostUrlFactory from the module throws
   * NullPointerException.
   */
  public static DynamicHostInterceptor.HostUrlFactory environmentHostUrlFactory(BootstrapApiModule instance,
      OTEnvironmentProvider envProvider, Set<EnvironmentHostUrlFactory.DynamicHostConfig> hostConfig) {
    return Preconditions.checkNotNullFromProvides(instance.environmentHostUrlFactory(envProvider, hostConfig));
  }
}
