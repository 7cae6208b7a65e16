/*
 * Builds an AutoTagRepositoryImpl from an experiment config, the auto-tag API client and an
 * AutoTagMapper, each pulled from its own provider.
 */
package com.opentable.rallanix.features.tags.model;

import com.opentable.rallanix.lib.api.AutoTagApi;
import com.opentable.rallanix.lib.xp_config.ExperimentConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AutoTagRepositoryImpl_Factory implements Factory<AutoTagRepositoryImpl> {
  private final Provider<ExperimentConfig> experimentConfigProvider;

  private final Provider<AutoTagApi> autoTagApiProvider;

  private final Provider<AutoTagMapper> mapperProvider;

  public AutoTagRepositoryImpl_Factory(Provider<ExperimentConfig> experimentConfigProvider,
      Provider<AutoTagApi> autoTagApiProvider, Provider<AutoTagMapper> mapperProvider) {
    this.experimentConfigProvider = experimentConfigProvider;
    this.autoTagApiProvider = autoTagApiProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AutoTagRepositoryImpl get() {
    // Providers are read in constructor order on every get: config, then API, then mapper. Each
    // call therefore returns a fresh repository, and unless a provider caches, fresh dependencies
    // too.
    return newInstance(experimentConfigProvider.get(), autoTagApiProvider.get(), mapperProvider.get());
  }

  public static AutoTagRepositoryImpl_Factory create(
      Provider<ExperimentConfig> experimentConfigProvider, Provider<AutoTagApi> autoTagApiProvider,
      Provider<AutoTagMapper> mapperProvider) {
    return new AutoTagRepositoryImpl_Factory(experimentConfigProvider, autoTagApiProvider, mapperProvider);
  }

  // This static path takes ready-made dependencies in the same order the constructor expects and
  // skips the providers. It adds no null checks of its own.
  public static AutoTagRepositoryImpl newInstance(ExperimentConfig experimentConfig,
      AutoTagApi autoTagApi, AutoTagMapper mapper) {
    return new AutoTagRepositoryImpl(experimentConfig, autoTagApi, mapper);
  }
}
