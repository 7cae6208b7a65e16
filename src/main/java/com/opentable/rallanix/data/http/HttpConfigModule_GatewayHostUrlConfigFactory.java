/*
 * Dagger Factory that returns HttpConfigModule.gatewayHostUrlConfig(), an EnvironmentHostUrlConfig
 * needing no other bindings. Its only state is the module instance, and every get() calls the
 * module method again.
 */
package com.opentable.rallanix.data.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpConfigModule_GatewayHostUrlConfigFactory implements Factory<EnvironmentRemoteConfigHostUrlFactory.EnvironmentHostUrlConfig> {
  private final HttpConfigModule module;

  public HttpConfigModule_GatewayHostUrlConfigFactory(HttpConfigModule module) {
    this.module = module;
  }

  @Override
  public EnvironmentRemoteConfigHostUrlFactory.EnvironmentHostUrlConfig get() {
    return gatewayHostUrlConfig(module);
  }

  public static HttpConfigModule_GatewayHostUrlConfigFactory create(HttpConfigModule module) {
    return new HttpConfigModule_GatewayHostUrlConfigFactory(module);
  }

  public static EnvironmentRemoteConfigHostUrlFactory.EnvironmentHostUrlConfig gatewayHostUrlConfig(HttpConfigModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.gatewayHostUrlConfig());
  }
}
