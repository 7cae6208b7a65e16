/*
 * Produces the summary view model by handing the fragment and a view model factory to the module's
 * viewModel method, and fails fast on a null result. Both inputs are read from their providers
 * only inside get, so creating this factory does no work.
 */
package com.opentable.rallanix.features.private_dining_summary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrivateDiningSummaryComponent_Module_Companion_ViewModelFactory implements Factory<PrivateDiningSummaryViewModel> {
  private final Provider<PrivateDiningSummaryFragment> fragmentProvider;

  private final Provider<PrivateDiningSummaryViewModel.Factory> factoryProvider;

  public PrivateDiningSummaryComponent_Module_Companion_ViewModelFactory(
      Provider<PrivateDiningSummaryFragment> fragmentProvider,
      Provider<PrivateDiningSummaryViewModel.Factory> factoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PrivateDiningSummaryViewModel get() {
    // Each call asks both providers again, so a fresh view model factory is built per call unless
    // its provider caches. The component avoids repeat calls by caching this factory's output.
    return viewModel(fragmentProvider.get(), factoryProvider.get());
  }

  public static PrivateDiningSummaryComponent_Module_Companion_ViewModelFactory create(
      Provider<PrivateDiningSummaryFragment> fragmentProvider,
      Provider<PrivateDiningSummaryViewModel.Factory> factoryProvider) {
    return new PrivateDiningSummaryComponent_Module_Companion_ViewModelFactory(fragmentProvider, factoryProvider);
  }

  public static PrivateDiningSummaryViewModel viewModel(PrivateDiningSummaryFragment fragment,
      PrivateDiningSummaryViewModel.Factory factory) {
    // Throws NullPointerException when the module returns null instead of passing null on to the
    // fragment.
    return Preconditions.checkNotNullFromProvides(PrivateDiningSummaryComponent.Module.Companion.viewModel(fragment, factory));
  }
}
