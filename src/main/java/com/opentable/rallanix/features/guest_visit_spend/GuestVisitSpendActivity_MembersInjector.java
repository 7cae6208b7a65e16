/*
 * Fills the viewModel and adapter fields of a GuestVisitSpendActivity from two providers held by
 * the injector. injectMembers asks each provider for a value once per call and hands it to a
 * static setter, so the providers decide whether an instance is shared or new. The static setters
 * can also be called directly with ready values.
 */
package com.opentable.rallanix.features.guest_visit_spend;

import com.opentable.rallanix.features.guest_visit_spend.view.GuestCheckListAdapter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GuestVisitSpendActivity_MembersInjector implements MembersInjector<GuestVisitSpendActivity> {
  private final Provider<GuestVisitSpendViewModel> viewModelProvider;

  private final Provider<GuestCheckListAdapter> adapterProvider;

  public GuestVisitSpendActivity_MembersInjector(Provider<GuestVisitSpendViewModel> viewModelProvider,
      Provider<GuestCheckListAdapter> adapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<GuestVisitSpendActivity> create(
      Provider<GuestVisitSpendViewModel> viewModelProvider,
      Provider<GuestCheckListAdapter> adapterProvider) {
    return new GuestVisitSpendActivity_MembersInjector(viewModelProvider, adapterProvider);
  }

  @Override
  public void injectMembers(GuestVisitSpendActivity instance) {
    // The view model is written before the adapter, and each call to injectMembers fetches both
    // values again from the providers.
    injectViewModel(instance, viewModelProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.opentable.rallanix.features.guest_visit_spend.GuestVisitSpendActivity.viewModel")
  public static void injectViewModel(GuestVisitSpendActivity instance,
      GuestVisitSpendViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("com.opentable.rallanix.features.guest_visit_spend.GuestVisitSpendActivity.adapter")
  public static void injectAdapter(GuestVisitSpendActivity instance,
      GuestCheckListAdapter adapter) {
    instance.adapter = adapter;
  }
}
