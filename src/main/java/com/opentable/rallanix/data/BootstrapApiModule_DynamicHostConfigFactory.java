/*
 * Hands out the module's EnvironmentHostUrlFactory.DynamicHostConfig. It needs nothing but the
 * BootstrapApiModule, so get() simply calls module.dynamicHostConfig() and rejects a null result.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.data.http.EnvironmentHostUrlFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BootstrapApiModule_DynamicHostConfigFactory implements Factory<EnvironmentHostUrlFactory.DynamicHostConfig> {
  private final BootstrapApiModule module;

  public BootstrapApiModule_DynamicHostConfigFactory(BootstrapApiModule module) {
    this.module = module;
  }

  @Override
  public EnvironmentHostUrlFactory.DynamicHostConfig get() {
    // Calls the module method on every request, so whether the same config object is returned
    // depends on that method alone.
    return dynamicHostConfig(module);
  }

  public static BootstrapApiModule_DynamicHostConfigFactory create(BootstrapApiModule module) {
    return new BootstrapApiModule_DynamicHostConfigFactory(module);
  }

  public static EnvironmentHostUrlFactory.DynamicHostConfig dynamicHostConfig(BootstrapApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.dynamicHostConfig());
  }
}
