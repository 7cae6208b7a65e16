/*
 * Builds a `DepositDetailsRepository` from an experiment config and a reservation manager via the
 * module companion, failing with `NullPointerException` if it returns null. `get` resolves both
 * providers at call time, which in the component means reading them from `CoreComponent`. The
 * component wraps this factory in `DoubleCheck`, so one repository is shared across the screen's
 * object graph.
 */
package com.opentable.rallanix.features.deposit_details.di;

import com.opentable.rallanix.features.deposit_details.model.DepositDetailsRepository;
import com.opentable.rallanix.lib.reservation_stream.ReservationManager;
import com.opentable.rallanix.lib.xp_config.ExperimentConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepositDetailsComponent_Module_Companion_RepositoryFactory implements Factory<DepositDetailsRepository> {
  private final Provider<ExperimentConfig> experimentConfigProvider;

  private final Provider<ReservationManager> reservationManagerProvider;

  public DepositDetailsComponent_Module_Companion_RepositoryFactory(
      Provider<ExperimentConfig> experimentConfigProvider,
      Provider<ReservationManager> reservationManagerProvider) {
    this.experimentConfigProvider = experimentConfigProvider;
    this.reservationManagerProvider = reservationManagerProvider;
  }

  @Override
  public DepositDetailsRepository get() {
    // Argument order matches `repository(experimentConfig, reservationManager)`; both providers
    // are called on every `get`, with no caching in this class.
    return repository(experimentConfigProvider.get(), reservationManagerProvider.get());
  }

  public static DepositDetailsComponent_Module_Companion_RepositoryFactory create(
      Provider<ExperimentConfig> experimentConfigProvider,
      Provider<ReservationManager> reservationManagerProvider) {
    return new DepositDetailsComponent_Module_Companion_RepositoryFactory(experimentConfigProvider, reservationManagerProvider);
  }

  public static DepositDetailsRepository repository(ExperimentConfig experimentConfig,
      ReservationManager reservationManager) {
    // Only the returned repository is null-checked; a null config or manager would already have
    // been rejected by the component's core-backed providers.
    return Preconditions.checkNotNullFromProvides(DepositDetailsComponent.Module.Companion.repository(experimentConfig, reservationManager));
  }
}
