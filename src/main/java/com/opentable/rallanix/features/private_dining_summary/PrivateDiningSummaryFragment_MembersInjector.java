/*
 * Sets the fragment's viewModel field from a provider, either through injectMembers or through the
 * static injectViewModel that the component calls directly.
 */
package com.opentable.rallanix.features.private_dining_summary;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivateDiningSummaryFragment_MembersInjector implements MembersInjector<PrivateDiningSummaryFragment> {
  private final Provider<PrivateDiningSummaryViewModel> viewModelProvider;

  public PrivateDiningSummaryFragment_MembersInjector(
      Provider<PrivateDiningSummaryViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PrivateDiningSummaryFragment> create(
      Provider<PrivateDiningSummaryViewModel> viewModelProvider) {
    return new PrivateDiningSummaryFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PrivateDiningSummaryFragment instance) {
    // A value is pulled on each injection, so whether repeated injections share a view model
    // depends on the provider passed to create.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(PrivateDiningSummaryFragment instance,
      PrivateDiningSummaryViewModel viewModel) {
    // This is a plain field write with no null check, and it needs viewModel to be visible at
    // package level or wider.
    instance.viewModel = viewModel;
  }
}
