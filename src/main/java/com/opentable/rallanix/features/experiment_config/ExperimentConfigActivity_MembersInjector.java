/*
 * Fills the viewModel and adapter fields of an ExperimentConfigActivity from two providers.
 * injectMembers sets the view model first and the adapter second. The static inject methods let a
 * component assign each field directly, as DaggerExperimentConfigComponent does.
 */
package com.opentable.rallanix.features.experiment_config;

import com.opentable.rallanix.features.experiment_config.view.ExperimentsRecyclerViewAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExperimentConfigActivity_MembersInjector implements MembersInjector<ExperimentConfigActivity> {
  private final Provider<ExperimentConfigViewModel> viewModelProvider;

  private final Provider<ExperimentsRecyclerViewAdapter> adapterProvider;

  public ExperimentConfigActivity_MembersInjector(
      Provider<ExperimentConfigViewModel> viewModelProvider,
      Provider<ExperimentsRecyclerViewAdapter> adapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ExperimentConfigActivity> create(
      Provider<ExperimentConfigViewModel> viewModelProvider,
      Provider<ExperimentsRecyclerViewAdapter> adapterProvider) {
    return new ExperimentConfigActivity_MembersInjector(viewModelProvider, adapterProvider);
  }

  /**
   * Each call asks both providers again, so a repeated injection gets whatever the providers hand
   * out, whether a fresh or a shared instance.
   */
  @Override
  public void injectMembers(ExperimentConfigActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package, and no null check
   * is made here.
   */
  public static void injectViewModel(ExperimentConfigActivity instance,
      ExperimentConfigViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAdapter(ExperimentConfigActivity instance,
      ExperimentsRecyclerViewAdapter adapter) {
    instance.adapter = adapter;
  }
}
