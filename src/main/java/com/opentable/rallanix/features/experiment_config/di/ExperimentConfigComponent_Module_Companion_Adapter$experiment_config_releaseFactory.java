/*
 * Provides the ExperimentsRecyclerViewAdapter for the experiment-config component. get() pulls the
 * view model from its provider and hands it to the static method, which delegates to
 * ExperimentConfigComponent.Module.Companion and rejects a null result.
 */
package com.opentable.rallanix.features.experiment_config.di;

import com.opentable.rallanix.features.experiment_config.ExperimentConfigViewModel;
import com.opentable.rallanix.features.experiment_config.view.ExperimentsRecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperimentConfigComponent_Module_Companion_Adapter$experiment_config_releaseFactory implements Factory<ExperimentsRecyclerViewAdapter> {
  private final Provider<ExperimentConfigViewModel> viewModelProvider;

  public ExperimentConfigComponent_Module_Companion_Adapter$experiment_config_releaseFactory(Provider<ExperimentConfigViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ExperimentsRecyclerViewAdapter get() {
    // Resolves the view model on each call, and any sharing comes from the scoped provider the
    // component passes in.
    return adapter$experiment_config_release(viewModelProvider.get());
  }

  public static ExperimentConfigComponent_Module_Companion_Adapter$experiment_config_releaseFactory create(
      Provider<ExperimentConfigViewModel> viewModelProvider) {
    return new ExperimentConfigComponent_Module_Companion_Adapter$experiment_config_releaseFactory(viewModelProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
   * callers never receive a null adapter.
   */
  public static ExperimentsRecyclerViewAdapter adapter$experiment_config_release(ExperimentConfigViewModel viewModel) {
    return Preconditions.checkNotNullFromProvides(ExperimentConfigComponent.Module.Companion.adapter$experiment_config_release(viewModel));
  }
}
