/*
 * Sets a WaiveDepositFragment's view model field. injectMembers asks the provider for a value on
 * every call, while the static injectViewModel assigns a value the caller already holds, which is
 * how DaggerGuestComponent uses it.
 */
package com.opentable.rallanix.features.make_reservation.guest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaiveDepositFragment_MembersInjector implements MembersInjector<WaiveDepositFragment> {
  private final Provider<WaiveDepositViewModel> viewModelProvider;

  public WaiveDepositFragment_MembersInjector(Provider<WaiveDepositViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<WaiveDepositFragment> create(
      Provider<WaiveDepositViewModel> viewModelProvider) {
    return new WaiveDepositFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(WaiveDepositFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(WaiveDepositFragment instance,
      WaiveDepositViewModel viewModel) {
    // Writes the field directly, so it must stay accessible from this package. A null argument is
    // stored as is, with no check.
    instance.viewModel = viewModel;
  }
}
