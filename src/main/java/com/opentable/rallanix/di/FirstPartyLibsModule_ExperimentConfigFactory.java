/*
 * Supplies the ExperimentConfig interface for Dagger by resolving an ExperimentsConfigImpl and
 * handing it to FirstPartyLibsModule.experimentConfig. The two names differ in spelling: the
 * interface is ExperimentConfig and the implementation class is ExperimentsConfigImpl. get()
 * routes through the static helper, whose not-null check fails fast on a null module result.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.experiments.ExperimentsConfigImpl;
import com.opentable.rallanix.lib.xp_config.ExperimentConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstPartyLibsModule_ExperimentConfigFactory
    implements Factory<ExperimentConfig> {
  private final FirstPartyLibsModule module;

  private final Provider<ExperimentsConfigImpl> experimentsConfigImplProvider;

  public FirstPartyLibsModule_ExperimentConfigFactory(
      FirstPartyLibsModule module,
      Provider<ExperimentsConfigImpl> experimentsConfigImplProvider) {
    this.module = module;
    this.experimentsConfigImplProvider = experimentsConfigImplProvider;
  }

  @Override
  public ExperimentConfig get() {
    // Resolves the implementation again and reruns the module method on every call.
    return experimentConfig(module, experimentsConfigImplProvider.get());
  }

  public static FirstPartyLibsModule_ExperimentConfigFactory create(
      FirstPartyLibsModule module,
      Provider<ExperimentsConfigImpl> experimentsConfigImplProvider) {
    return new FirstPartyLibsModule_ExperimentConfigFactory(module, experimentsConfigImplProvider);
  }

  public static ExperimentConfig experimentConfig(
      FirstPartyLibsModule instance, ExperimentsConfigImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.experimentConfig(impl));
  }
}
