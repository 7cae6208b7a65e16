/*
 * Builds GuestVisitSpendViewModelFactory instances from four providers: params, repository, mapper
 * and schedulers. create only stores the providers, and nothing is resolved until get. Each get
 * reads all four providers in that order and calls the constructor, so every call yields a new
 * factory object. In DaggerGuestVisitSpendComponent this factory is not cached, and it runs only
 * when the cached view model provider first needs a factory.
 */
package com.opentable.rallanix.features.guest_visit_spend.di;

import com.opentable.rallanix.features.guest_visit_spend.GuestVisitSpendParams;
import com.opentable.rallanix.features.guest_visit_spend.model.GuestCheckModelMapper;
import com.opentable.rallanix.lib.guest_stream.GuestSpendRepository;
import com.opentable.rallanix.lib.mvvm.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestVisitSpendViewModelFactory_Factory implements Factory<GuestVisitSpendViewModelFactory> {
  private final Provider<GuestVisitSpendParams> paramsProvider;

  private final Provider<GuestSpendRepository> repositoryProvider;

  private final Provider<GuestCheckModelMapper> guestCheckMapperProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public GuestVisitSpendViewModelFactory_Factory(Provider<GuestVisitSpendParams> paramsProvider,
      Provider<GuestSpendRepository> repositoryProvider,
      Provider<GuestCheckModelMapper> guestCheckMapperProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.paramsProvider = paramsProvider;
    this.repositoryProvider = repositoryProvider;
    this.guestCheckMapperProvider = guestCheckMapperProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public GuestVisitSpendViewModelFactory get() {
    // Repository and schedulers come from uncached providers in the component, so each call asks
    // CoreComponent afresh, while params and mapper come back as the same objects.
    return newInstance(paramsProvider.get(), repositoryProvider.get(), guestCheckMapperProvider.get(), rxSchedulersProvider.get());
  }

  public static GuestVisitSpendViewModelFactory_Factory create(
      Provider<GuestVisitSpendParams> paramsProvider,
      Provider<GuestSpendRepository> repositoryProvider,
      Provider<GuestCheckModelMapper> guestCheckMapperProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new GuestVisitSpendViewModelFactory_Factory(paramsProvider, repositoryProvider, guestCheckMapperProvider, rxSchedulersProvider);
  }

  /**
   * This calls the constructor directly, with no checkNotNullFromProvides step, since a
   * constructor cannot return null. Its arguments go in unchecked, exactly as given.
   */
  public static GuestVisitSpendViewModelFactory newInstance(GuestVisitSpendParams params,
      GuestSpendRepository repository, GuestCheckModelMapper guestCheckMapper,
      RxSchedulers rxSchedulers) {
    return new GuestVisitSpendViewModelFactory(params, repository, guestCheckMapper, rxSchedulers);
  }
}
