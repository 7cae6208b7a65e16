/*
 * Builds a GuestViewModelFactory from an RxSchedulers provider and a WaiveDepositUseCase provider.
 * get pulls one value from each provider and passes both to the constructor through newInstance.
 * create only stores the two providers, so nothing is fetched until get is called.
 */
package com.opentable.rallanix.features.make_reservation.guest.di;

import com.opentable.rallanix.features.make_reservation.guest.WaiveDepositUseCase;
import com.opentable.rallanix.lib.mvvm.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestViewModelFactory_Factory implements Factory<GuestViewModelFactory> {
  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<WaiveDepositUseCase> useCaseProvider;

  public GuestViewModelFactory_Factory(Provider<RxSchedulers> rxSchedulersProvider,
      Provider<WaiveDepositUseCase> useCaseProvider) {
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public GuestViewModelFactory get() {
    // No caching: every call asks both providers again and constructs a new GuestViewModelFactory.
    // Schedulers are fetched before the use case.
    return newInstance(rxSchedulersProvider.get(), useCaseProvider.get());
  }

  public static GuestViewModelFactory_Factory create(Provider<RxSchedulers> rxSchedulersProvider,
      Provider<WaiveDepositUseCase> useCaseProvider) {
    return new GuestViewModelFactory_Factory(rxSchedulersProvider, useCaseProvider);
  }

  /**
   * A plain constructor call that adds no null checks of its own.
   */
  public static GuestViewModelFactory newInstance(RxSchedulers rxSchedulers,
      WaiveDepositUseCase useCase) {
    return new GuestViewModelFactory(rxSchedulers, useCase);
  }
}
