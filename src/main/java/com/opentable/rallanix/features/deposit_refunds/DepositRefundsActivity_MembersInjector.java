/*
 * Fills the viewModel field of a DepositRefundsActivity. injectMembers takes one view model from
 * the provider and passes it to the static injectViewModel, which only assigns the field. The
 * component can also call injectViewModel directly with a view model it already holds.
 */
package com.opentable.rallanix.features.deposit_refunds;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepositRefundsActivity_MembersInjector implements MembersInjector<DepositRefundsActivity> {
  private final Provider<DepositRefundsViewModel> viewModelProvider;

  public DepositRefundsActivity_MembersInjector(Provider<DepositRefundsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DepositRefundsActivity> create(
      Provider<DepositRefundsViewModel> viewModelProvider) {
    return new DepositRefundsActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(DepositRefundsActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(DepositRefundsActivity instance, DepositRefundsViewModel viewModel) {
    // Assigns the field directly, so the field must be visible within this package; any earlier
    // value is overwritten.
    instance.viewModel = viewModel;
  }
}
