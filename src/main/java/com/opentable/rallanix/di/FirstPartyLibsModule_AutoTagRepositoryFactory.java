/*
 * Builds AutoTagRepository for Dagger from three dependencies, an ExperimentConfig, an AutoTagApi
 * and an AutoTagMapper, each held as a Provider. get() resolves them and passes them, with the
 * module, to the static autoTagRepository helper, which calls
 * FirstPartyLibsModule.autoTagRepository and rejects a null result.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.features.tags.model.AutoTagMapper;
import com.opentable.rallanix.features.tags.model.AutoTagRepository;
import com.opentable.rallanix.lib.api.AutoTagApi;
import com.opentable.rallanix.lib.xp_config.ExperimentConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstPartyLibsModule_AutoTagRepositoryFactory
    implements Factory<AutoTagRepository> {
  private final FirstPartyLibsModule module;

  private final Provider<ExperimentConfig> experimentConfigProvider;

  private final Provider<AutoTagApi> autoTagApiProvider;

  private final Provider<AutoTagMapper> mapperProvider;

  public FirstPartyLibsModule_AutoTagRepositoryFactory(
      FirstPartyLibsModule module,
      Provider<ExperimentConfig> experimentConfigProvider,
      Provider<AutoTagApi> autoTagApiProvider,
      Provider<AutoTagMapper> mapperProvider) {
    this.module = module;
    this.experimentConfigProvider = experimentConfigProvider;
    this.autoTagApiProvider = autoTagApiProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AutoTagRepository get() {
    // Java evaluates the arguments left to right, so the experiment config, then the API, then the
    // mapper are resolved before the module method runs; a failure in an earlier provider stops
    // the later ones from being asked, and every call repeats all three lookups.
    return autoTagRepository(
        module, experimentConfigProvider.get(), autoTagApiProvider.get(), mapperProvider.get());
  }

  public static FirstPartyLibsModule_AutoTagRepositoryFactory create(
      FirstPartyLibsModule module,
      Provider<ExperimentConfig> experimentConfigProvider,
      Provider<AutoTagApi> autoTagApiProvider,
      Provider<AutoTagMapper> mapperProvider) {
    return new FirstPartyLibsModule_AutoTagRepositoryFactory(
        module, experimentConfigProvider, autoTagApiProvider, mapperProvider);
  }

  /**
   * The static form lets a caller that already holds all three values skip the providers while
   * keeping the same null check.
   */
  public static AutoTagRepository autoTagRepository(
      FirstPartyLibsModule instance,
      ExperimentConfig experimentConfig,
      AutoTagApi autoTagApi,
      AutoTagMapper mapper) {
    return Preconditions.checkNotNullFromProvides(
        instance.autoTagRepository(experimentConfig, autoTagApi, mapper));
  }
}
