/*
 * Dagger Factory that exposes HttpConfigModule.gatewayHostUrlFactory() as an
 * EnvironmentHostUrlFactory.DynamicHostConfig, the element type of the set consumed by the
 * EnvironmentHostUrlFactory factory. It depends on nothing but the module.
 */
package com.opentable.rallanix.data.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpConfigModule_GatewayHostUrlFactoryFactory implements Factory<EnvironmentHostUrlFactory.DynamicHostConfig> {
  private final HttpConfigModule module;

  public HttpConfigModule_GatewayHostUrlFactoryFactory(HttpConfigModule module) {
    this.module = module;
  }

  @Override
  public EnvironmentHostUrlFactory.DynamicHostConfig get() {
    return gatewayHostUrlFactory(module);
  }

  public static HttpConfigModule_GatewayHostUrlFactoryFactory create(HttpConfigModule module) {
    return new HttpConfigModule_GatewayHostUrlFactoryFactory(module);
  }

  public static EnvironmentHostUrlFactory.DynamicHostConfig gatewayHostUrlFactory(HttpConfigModule instance) {
    // Throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.gatewayHostUrlFactory());
  }
}
