/*
 * Supplies a WaiveDepositViewModel by calling
 * GuestComponent.Module.Companion.waiveDepositViewModel with the fragment and a
 * GuestViewModelFactory, taking both from providers on each get. The static create and
 * waiveDepositViewModel methods let a component build or call this without holding an instance.
 */
package com.opentable.rallanix.features.make_reservation.guest.di;

import com.opentable.rallanix.features.make_reservation.guest.WaiveDepositFragment;
import com.opentable.rallanix.features.make_reservation.guest.WaiveDepositViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GuestComponent_Module_Companion_WaiveDepositViewModelFactory implements Factory<WaiveDepositViewModel> {
  private final Provider<WaiveDepositFragment> fragmentProvider;

  private final Provider<GuestViewModelFactory> factoryProvider;

  public GuestComponent_Module_Companion_WaiveDepositViewModelFactory(
      Provider<WaiveDepositFragment> fragmentProvider,
      Provider<GuestViewModelFactory> factoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public WaiveDepositViewModel get() {
    // Fetches the fragment first, then the factory. Nothing is cached here, so each get creates a
    // new view model unless the caller wraps this factory, as DaggerGuestComponent does with
    // DoubleCheck.
    return waiveDepositViewModel(fragmentProvider.get(), factoryProvider.get());
  }

  public static GuestComponent_Module_Companion_WaiveDepositViewModelFactory create(
      Provider<WaiveDepositFragment> fragmentProvider,
      Provider<GuestViewModelFactory> factoryProvider) {
    return new GuestComponent_Module_Companion_WaiveDepositViewModelFactory(fragmentProvider, factoryProvider);
  }

  public static WaiveDepositViewModel waiveDepositViewModel(WaiveDepositFragment fragment,
      GuestViewModelFactory factory) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null view model.
    return Preconditions.checkNotNullFromProvides(GuestComponent.Module.Companion.waiveDepositViewModel(fragment, factory));
  }
}
