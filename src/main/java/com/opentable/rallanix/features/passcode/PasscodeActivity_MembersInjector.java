/*
 * Fills a PasscodeActivity's view model and adapter fields. injectMembers pulls one value from
 * each provider per call and assigns them. The static injectViewModel and injectAdapter methods
 * let a component assign values it already holds.
 */
package com.opentable.rallanix.features.passcode;

import com.opentable.rallanix.features.passcode.view.PasscodeListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasscodeActivity_MembersInjector implements MembersInjector<PasscodeActivity> {
  private final Provider<PasscodeViewModel> viewModelProvider;

  private final Provider<PasscodeListAdapter> adapterProvider;

  public PasscodeActivity_MembersInjector(Provider<PasscodeViewModel> viewModelProvider,
      Provider<PasscodeListAdapter> adapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<PasscodeActivity> create(
      Provider<PasscodeViewModel> viewModelProvider,
      Provider<PasscodeListAdapter> adapterProvider) {
    return new PasscodeActivity_MembersInjector(viewModelProvider, adapterProvider);
  }

  @Override
  public void injectMembers(PasscodeActivity instance) {
    // Assigns the view model before the adapter. Each call asks both providers again, so whether a
    // repeated injection gives fresh objects depends on how the providers are scoped.
    injectViewModel(instance, viewModelProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectViewModel(PasscodeActivity instance, PasscodeViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAdapter(PasscodeActivity instance, PasscodeListAdapter adapter) {
    // Like the view model, the adapter is written straight into the field with no null check, so
    // the field must stay accessible from this package.
    instance.adapter = adapter;
  }
}
