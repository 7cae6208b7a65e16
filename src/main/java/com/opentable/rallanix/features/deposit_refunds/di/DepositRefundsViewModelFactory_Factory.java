/*
 * Supplies DepositRefundsViewModelFactory instances for Dagger. get() pulls one value from each of
 * three providers, in the order schedulers, use case, analytics service, and passes them to
 * newInstance, which calls the constructor. create only wraps the providers and does not call
 * them, so nothing is resolved until get() runs. Each get() call builds a new factory object, so
 * any sharing depends on what the providers themselves return.
 */
package com.opentable.rallanix.features.deposit_refunds.di;

import com.opentable.rallanix.features.deposit_refunds.model.DepositRefundsUseCase;
import com.opentable.rallanix.lib.analytics.MixpanelService;
import com.opentable.rallanix.lib.mvvm.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepositRefundsViewModelFactory_Factory implements Factory<DepositRefundsViewModelFactory> {
  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<DepositRefundsUseCase> useCaseProvider;

  private final Provider<MixpanelService> mixpanelServiceProvider;

  public DepositRefundsViewModelFactory_Factory(Provider<RxSchedulers> rxSchedulersProvider,
      Provider<DepositRefundsUseCase> useCaseProvider,
      Provider<MixpanelService> mixpanelServiceProvider) {
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.useCaseProvider = useCaseProvider;
    this.mixpanelServiceProvider = mixpanelServiceProvider;
  }

  @Override
  public DepositRefundsViewModelFactory get() {
    // Each call resolves all three providers afresh and builds a new object, and no result is
    // cached here.
    return newInstance(rxSchedulersProvider.get(), useCaseProvider.get(), mixpanelServiceProvider.get());
  }

  public static DepositRefundsViewModelFactory_Factory create(
      Provider<RxSchedulers> rxSchedulersProvider, Provider<DepositRefundsUseCase> useCaseProvider,
      Provider<MixpanelService> mixpanelServiceProvider) {
    return new DepositRefundsViewModelFactory_Factory(rxSchedulersProvider, useCaseProvider, mixpanelServiceProvider);
  }

  /**
   * This static entry lets a caller that already holds the three values build the factory without
   * going through providers.
   */
  public static DepositRefundsViewModelFactory newInstance(RxSchedulers rxSchedulers,
      DepositRefundsUseCase useCase, MixpanelService mixpanelService) {
    return new DepositRefundsViewModelFactory(rxSchedulers, useCase, mixpanelService);
  }
}
