/*
 * Supplies an OTEnvironment by passing an OTEnvironmentProvider, taken from its provider, to
 * DataApiModule.providesOTEnvironment. Unlike the Retrofit-backed factories beside it, the input
 * here is the environment source rather than a configured client. The result is the same enum type
 * that PaymentApiModule.providePaymentUrl switches on.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.lib.storage.env.OTEnvironment;
import com.opentable.rallanix.lib.storage.env.OTEnvironmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataApiModule_ProvidesOTEnvironmentFactory
    implements Factory<OTEnvironment> {
  private final DataApiModule module;

  private final Provider<OTEnvironmentProvider> otEnvironmentProvider;

  public DataApiModule_ProvidesOTEnvironmentFactory(
      DataApiModule module,
      Provider<OTEnvironmentProvider> otEnvironmentProvider) {
    this.module = module;
    this.otEnvironmentProvider = otEnvironmentProvider;
  }

  @Override
  public OTEnvironment get() {
    // Every call re-resolves the OTEnvironmentProvider and re-runs the module method, so the
    // environment returned reflects whatever that provider reports at call time.
    return providesOTEnvironment(module, otEnvironmentProvider.get());
  }

  public static DataApiModule_ProvidesOTEnvironmentFactory create(
      DataApiModule module,
      Provider<OTEnvironmentProvider> otEnvironmentProvider) {
    return new DataApiModule_ProvidesOTEnvironmentFactory(module, otEnvironmentProvider);
  }

  public static OTEnvironment providesOTEnvironment(
      DataApiModule instance, OTEnvironmentProvider otEnvironmentProvider) {
    // A null environment from the module is turned into a NullPointerException here rather than
    // reaching consumers.
    return Preconditions.checkNotNullFromProvides(
        instance.providesOTEnvironment(otEnvironmentProvider));
  }
}
