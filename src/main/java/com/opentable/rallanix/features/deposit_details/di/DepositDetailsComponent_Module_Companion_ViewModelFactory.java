/*
 * Produces the screen's `DepositDetailsViewModel` by passing the activity and a
 * `DepositDetailsViewModelFactory` to the module companion's `viewModel` method, which must not
 * return null. In the component the activity provider always returns the activity given to
 * `create`, and the result is cached. So a component builds its view model once, on the first
 * `inject`.
 */
package com.opentable.rallanix.features.deposit_details.di;

import com.opentable.rallanix.features.deposit_details.DepositDetailsActivity;
import com.opentable.rallanix.features.deposit_details.DepositDetailsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepositDetailsComponent_Module_Companion_ViewModelFactory implements Factory<DepositDetailsViewModel> {
  private final Provider<DepositDetailsActivity> activityProvider;

  private final Provider<DepositDetailsViewModelFactory> factoryProvider;

  public DepositDetailsComponent_Module_Companion_ViewModelFactory(
      Provider<DepositDetailsActivity> activityProvider,
      Provider<DepositDetailsViewModelFactory> factoryProvider) {
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public DepositDetailsViewModel get() {
    // Getting the factory here pulls in all four of its dependencies; the activity is resolved
    // first, matching the parameter order of `viewModel`.
    return viewModel(activityProvider.get(), factoryProvider.get());
  }

  public static DepositDetailsComponent_Module_Companion_ViewModelFactory create(
      Provider<DepositDetailsActivity> activityProvider,
      Provider<DepositDetailsViewModelFactory> factoryProvider) {
    return new DepositDetailsComponent_Module_Companion_ViewModelFactory(activityProvider, factoryProvider);
  }

  public static DepositDetailsViewModel viewModel(DepositDetailsActivity activity,
      DepositDetailsViewModelFactory factory) {
    // A null from the companion throws `NullPointerException` here, which surfaces during `inject`
    // in the activity.
    return Preconditions.checkNotNullFromProvides(DepositDetailsComponent.Module.Companion.viewModel(activity, factory));
  }
}
