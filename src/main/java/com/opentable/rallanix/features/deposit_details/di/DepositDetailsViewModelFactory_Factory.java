/*
 * Builds a `DepositDetailsViewModelFactory` from a mixpanel service, a deposit repository, Rx
 * schedulers and a UI model mapper. `get` resolves all four providers at call time and passes them
 * to `newInstance`, which calls the constructor directly. This class does no caching; the
 * component relies on the cached view model above it so this runs once. `newInstance` lets callers
 * that already have the four values build the factory without providers.
 */
package com.opentable.rallanix.features.deposit_details.di;

import com.opentable.rallanix.features.deposit_details.model.DepositDetailsRepository;
import com.opentable.rallanix.features.deposit_details.model.UiModelMapper;
import com.opentable.rallanix.lib.analytics.MixpanelService;
import com.opentable.rallanix.lib.mvvm.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepositDetailsViewModelFactory_Factory implements Factory<DepositDetailsViewModelFactory> {
  private final Provider<MixpanelService> mixpanelServiceProvider;

  private final Provider<DepositDetailsRepository> repositoryProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<UiModelMapper> mapperProvider;

  public DepositDetailsViewModelFactory_Factory(Provider<MixpanelService> mixpanelServiceProvider,
      Provider<DepositDetailsRepository> repositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider, Provider<UiModelMapper> mapperProvider) {
    this.mixpanelServiceProvider = mixpanelServiceProvider;
    this.repositoryProvider = repositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public DepositDetailsViewModelFactory get() {
    // Providers are resolved left to right in constructor order: mixpanel first, then the
    // repository, which on first use triggers its own build from the config and the reservation
    // manager.
    return newInstance(mixpanelServiceProvider.get(), repositoryProvider.get(), rxSchedulersProvider.get(), mapperProvider.get());
  }

  public static DepositDetailsViewModelFactory_Factory create(
      Provider<MixpanelService> mixpanelServiceProvider,
      Provider<DepositDetailsRepository> repositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider, Provider<UiModelMapper> mapperProvider) {
    return new DepositDetailsViewModelFactory_Factory(mixpanelServiceProvider, repositoryProvider, rxSchedulersProvider, mapperProvider);
  }

  public static DepositDetailsViewModelFactory newInstance(MixpanelService mixpanelService,
      DepositDetailsRepository repository, RxSchedulers rxSchedulers, UiModelMapper mapper) {
    // Unlike the companion-based factories, there is no null check on the result, since a
    // constructor call cannot return null.
    return new DepositDetailsViewModelFactory(mixpanelService, repository, rxSchedulers, mapper);
  }
}
