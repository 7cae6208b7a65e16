/*
 * Builds a DepositStatusViewModel from a fragment and a DepositStatusViewModelFactory by calling
 * the module companion's viewModel method. get pulls one value from each held provider and passes
 * both to the static viewModel, which a component may also call directly with values it already
 * has. Providers are read on every get, and this class caches nothing itself.
 */
package com.opentable.rallanix.features.reservation_details.deposit_status.di;

import com.opentable.rallanix.features.reservation_details.deposit_status.DepositStatusFragment;
import com.opentable.rallanix.features.reservation_details.deposit_status.DepositStatusViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepositStatusComponent_Module_Companion_ViewModelFactory implements Factory<DepositStatusViewModel> {
  private final Provider<DepositStatusFragment> fragmentProvider;

  private final Provider<DepositStatusViewModelFactory> factoryProvider;

  public DepositStatusComponent_Module_Companion_ViewModelFactory(
      Provider<DepositStatusFragment> fragmentProvider,
      Provider<DepositStatusViewModelFactory> factoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public DepositStatusViewModel get() {
    // The fragment is resolved before the factory, so if the fragment provider throws, the factory
    // is never built.
    return viewModel(fragmentProvider.get(), factoryProvider.get());
  }

  public static DepositStatusComponent_Module_Companion_ViewModelFactory create(
      Provider<DepositStatusFragment> fragmentProvider,
      Provider<DepositStatusViewModelFactory> factoryProvider) {
    return new DepositStatusComponent_Module_Companion_ViewModelFactory(fragmentProvider, factoryProvider);
  }

  public static DepositStatusViewModel viewModel(DepositStatusFragment fragment,
      DepositStatusViewModelFactory factory) {
    // A null from the module method is turned into an exception here, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(DepositStatusComponent.Module.Companion.viewModel(fragment, factory));
  }
}
