/*
 * Sets the view model field of a DepositStatusFragment, either through injectMembers, which pulls
 * one instance from the held provider, or through the static injectViewModel, which a component
 * calls directly with a view model it already resolved.
 */
package com.opentable.rallanix.features.reservation_details.deposit_status;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepositStatusFragment_MembersInjector implements MembersInjector<DepositStatusFragment> {
  private final Provider<DepositStatusViewModel> viewModelProvider;

  public DepositStatusFragment_MembersInjector(Provider<DepositStatusViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DepositStatusFragment> create(
      Provider<DepositStatusViewModel> viewModelProvider) {
    return new DepositStatusFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(DepositStatusFragment instance) {
    // Each call reads the provider again, so caching depends on the provider passed in.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(DepositStatusFragment instance,
      DepositStatusViewModel viewModel) {
    // Writes the field directly with no null check, so the field must be reachable from this
    // package.
    instance.viewModel = viewModel;
  }
}
