/*
 * Obtains the DepositRefundsViewModel for an activity by passing the activity and a
 * DepositRefundsViewModelFactory to the module's companion viewModel method. get reads both
 * providers on each call. The component shown caches the result, so the activity receives one view
 * model per component.
 */
package com.opentable.rallanix.features.deposit_refunds.di;

import com.opentable.rallanix.features.deposit_refunds.DepositRefundsActivity;
import com.opentable.rallanix.features.deposit_refunds.DepositRefundsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepositRefundsComponent_Module_Companion_ViewModelFactory implements Factory<DepositRefundsViewModel> {
  private final Provider<DepositRefundsActivity> activityProvider;

  private final Provider<DepositRefundsViewModelFactory> factoryProvider;

  public DepositRefundsComponent_Module_Companion_ViewModelFactory(
      Provider<DepositRefundsActivity> activityProvider,
      Provider<DepositRefundsViewModelFactory> factoryProvider) {
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public DepositRefundsViewModel get() {
    return viewModel(activityProvider.get(), factoryProvider.get());
  }

  public static DepositRefundsComponent_Module_Companion_ViewModelFactory create(
      Provider<DepositRefundsActivity> activityProvider,
      Provider<DepositRefundsViewModelFactory> factoryProvider) {
    return new DepositRefundsComponent_Module_Companion_ViewModelFactory(activityProvider, factoryProvider);
  }

  public static DepositRefundsViewModel viewModel(DepositRefundsActivity activity,
      DepositRefundsViewModelFactory factory) {
    // A null return from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DepositRefundsComponent.Module.Companion.viewModel(activity, factory));
  }
}
