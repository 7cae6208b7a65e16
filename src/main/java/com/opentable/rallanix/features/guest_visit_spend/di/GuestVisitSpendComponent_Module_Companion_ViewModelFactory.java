/*
 * Produces the GuestVisitSpendViewModel by passing the activity and a
 * GuestVisitSpendViewModelFactory to the module method. The providers are stored by create and
 * resolved only on get. Every get resolves both and calls the module again. The component wraps
 * this factory in DoubleCheck, so one view model exists per component.
 */
package com.opentable.rallanix.features.guest_visit_spend.di;

import com.opentable.rallanix.features.guest_visit_spend.GuestVisitSpendActivity;
import com.opentable.rallanix.features.guest_visit_spend.GuestVisitSpendViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GuestVisitSpendComponent_Module_Companion_ViewModelFactory implements Factory<GuestVisitSpendViewModel> {
  private final Provider<GuestVisitSpendActivity> activityProvider;

  private final Provider<GuestVisitSpendViewModelFactory> factoryProvider;

  public GuestVisitSpendComponent_Module_Companion_ViewModelFactory(
      Provider<GuestVisitSpendActivity> activityProvider,
      Provider<GuestVisitSpendViewModelFactory> factoryProvider) {
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public GuestVisitSpendViewModel get() {
    // The activity is read before the factory. Resolving the factory provider builds a new
    // GuestVisitSpendViewModelFactory, which pulls params, repository, mapper and schedulers at
    // that moment.
    return viewModel(activityProvider.get(), factoryProvider.get());
  }

  public static GuestVisitSpendComponent_Module_Companion_ViewModelFactory create(
      Provider<GuestVisitSpendActivity> activityProvider,
      Provider<GuestVisitSpendViewModelFactory> factoryProvider) {
    return new GuestVisitSpendComponent_Module_Companion_ViewModelFactory(activityProvider, factoryProvider);
  }

  public static GuestVisitSpendViewModel viewModel(GuestVisitSpendActivity activity,
      GuestVisitSpendViewModelFactory factory) {
    // A null view model from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(GuestVisitSpendComponent.Module.Companion.viewModel(activity, factory));
  }
}
