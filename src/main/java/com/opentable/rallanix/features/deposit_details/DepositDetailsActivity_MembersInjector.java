/*
 * Fills the viewModel and adapter fields of a DepositDetailsActivity from two providers.
 * injectMembers calls the two static inject methods, which assign the fields directly, so those
 * fields must be reachable from this package rather than private.
 */
package com.opentable.rallanix.features.deposit_details;

import com.opentable.rallanix.features.deposit_details.view.DepositDetailsListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepositDetailsActivity_MembersInjector implements MembersInjector<DepositDetailsActivity> {
  private final Provider<DepositDetailsViewModel> viewModelProvider;

  private final Provider<DepositDetailsListAdapter> adapterProvider;

  public DepositDetailsActivity_MembersInjector(Provider<DepositDetailsViewModel> viewModelProvider,
      Provider<DepositDetailsListAdapter> adapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<DepositDetailsActivity> create(
      Provider<DepositDetailsViewModel> viewModelProvider,
      Provider<DepositDetailsListAdapter> adapterProvider) {
    return new DepositDetailsActivity_MembersInjector(viewModelProvider, adapterProvider);
  }

  @Override
  public void injectMembers(DepositDetailsActivity instance) {
    // The view model is set before the adapter. Each call takes fresh values from the providers,
    // so injecting the same activity twice replaces both fields with whatever the providers return
    // at that time.
    injectViewModel(instance, viewModelProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectViewModel(DepositDetailsActivity instance,
      DepositDetailsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAdapter(DepositDetailsActivity instance,
      DepositDetailsListAdapter adapter) {
    instance.adapter = adapter;
  }
}
