/*
 * Builds PrivateDiningSummaryViewModel.Factory objects from a repository, schedulers and a
 * reservation id, each drawn from its provider at the moment get is called. The static newInstance
 * lets callers that already hold the three values skip the providers.
 */
package com.opentable.rallanix.features.private_dining_summary;

import com.opentable.rallanix.lib.mvvm.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivateDiningSummaryViewModel_Factory_Factory implements Factory<PrivateDiningSummaryViewModel.Factory> {
  private final Provider<PrivateDiningSummaryRepository> repositoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<String> reservationIdProvider;

  public PrivateDiningSummaryViewModel_Factory_Factory(
      Provider<PrivateDiningSummaryRepository> repositoryProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<String> reservationIdProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.reservationIdProvider = reservationIdProvider;
  }

  @Override
  public PrivateDiningSummaryViewModel.Factory get() {
    // Nothing is cached here: every get constructs a new Factory and re-reads all three providers.
    // A cached repository provider therefore yields the same repository each time, while the
    // Factory object itself differs.
    return newInstance(repositoryProvider.get(), schedulersProvider.get(), reservationIdProvider.get());
  }

  public static PrivateDiningSummaryViewModel_Factory_Factory create(
      Provider<PrivateDiningSummaryRepository> repositoryProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<String> reservationIdProvider) {
    return new PrivateDiningSummaryViewModel_Factory_Factory(repositoryProvider, schedulersProvider, reservationIdProvider);
  }

  public static PrivateDiningSummaryViewModel.Factory newInstance(
      PrivateDiningSummaryRepository repository, RxSchedulers schedulers, String reservationId) {
    // reservationId is passed through as is and may be null when it came from a nullable provider.
    return new PrivateDiningSummaryViewModel.Factory(repository, schedulers, reservationId);
  }
}
