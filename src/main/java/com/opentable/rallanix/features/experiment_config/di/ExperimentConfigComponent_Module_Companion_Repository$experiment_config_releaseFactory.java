/*
 * Provides the ExperimentsRepository from the experiment config and the experiment data store.
 * get() resolves the config first, then the data store, and hands both to the module's companion
 * method, and a null result raises a NullPointerException. In DaggerExperimentConfigComponent, the
 * config provider reads from CoreComponent each time and the data-store provider is scoped. This
 * factory is itself wrapped in DoubleCheck there, so one repository is shared per component.
 */
package com.opentable.rallanix.features.experiment_config.di;

import com.opentable.rallanix.features.experiment_config.model.ExperimentsRepository;
import com.opentable.rallanix.lib.storage.DataStore;
import com.opentable.rallanix.lib.storage.ExperimentConfigData;
import com.opentable.rallanix.lib.xp_config.ExperimentConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperimentConfigComponent_Module_Companion_Repository$experiment_config_releaseFactory implements Factory<ExperimentsRepository> {
  private final Provider<ExperimentConfig> experimentConfigProvider;

  private final Provider<DataStore<ExperimentConfigData>> datastoreProvider;

  public ExperimentConfigComponent_Module_Companion_Repository$experiment_config_releaseFactory(Provider<ExperimentConfig> experimentConfigProvider,
      Provider<DataStore<ExperimentConfigData>> datastoreProvider) {
    this.experimentConfigProvider = experimentConfigProvider;
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public ExperimentsRepository get() {
    // Both dependencies are resolved on each call, and on its first call the data-store provider
    // in turn builds the preferences and the Gson instance.
    return repository$experiment_config_release(experimentConfigProvider.get(), datastoreProvider.get());
  }

  public static ExperimentConfigComponent_Module_Companion_Repository$experiment_config_releaseFactory create(
      Provider<ExperimentConfig> experimentConfigProvider,
      Provider<DataStore<ExperimentConfigData>> datastoreProvider) {
    return new ExperimentConfigComponent_Module_Companion_Repository$experiment_config_releaseFactory(experimentConfigProvider, datastoreProvider);
  }

  public static ExperimentsRepository repository$experiment_config_release(ExperimentConfig experimentConfig,
      DataStore<ExperimentConfigData> datastore) {
    return Preconditions.checkNotNullFromProvides(ExperimentConfigComponent.Module.Companion.repository$experiment_config_release(experimentConfig, datastore));
  }
}
