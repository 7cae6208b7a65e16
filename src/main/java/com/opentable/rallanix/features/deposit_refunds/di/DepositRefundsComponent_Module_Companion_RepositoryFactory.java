/*
 * Builds a DepositRefundsRepository from four providers: experiment config, reservation manager,
 * restaurant manager and the reservation refunds API. get takes one value from each provider in
 * that order and passes them to the static repository method. That method delegates to the
 * module's companion and rejects a null result. The component shown wraps this factory in
 * DoubleCheck, so its get runs at most once per component.
 */
package com.opentable.rallanix.features.deposit_refunds.di;

import com.opentable.rallanix.features.deposit_refunds.model.DepositRefundsRepository;
import com.opentable.rallanix.lib.api.ReservationRefundsApi;
import com.opentable.rallanix.lib.reservation_stream.ReservationManager;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;
import com.opentable.rallanix.lib.xp_config.ExperimentConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepositRefundsComponent_Module_Companion_RepositoryFactory implements Factory<DepositRefundsRepository> {
  private final Provider<ExperimentConfig> experimentConfigProvider;

  private final Provider<ReservationManager> reservationManagerProvider;

  private final Provider<RestaurantManager> restaurantManagerProvider;

  private final Provider<ReservationRefundsApi> reservationRefundsApiProvider;

  public DepositRefundsComponent_Module_Companion_RepositoryFactory(
      Provider<ExperimentConfig> experimentConfigProvider,
      Provider<ReservationManager> reservationManagerProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<ReservationRefundsApi> reservationRefundsApiProvider) {
    this.experimentConfigProvider = experimentConfigProvider;
    this.reservationManagerProvider = reservationManagerProvider;
    this.restaurantManagerProvider = restaurantManagerProvider;
    this.reservationRefundsApiProvider = reservationRefundsApiProvider;
  }

  @Override
  public DepositRefundsRepository get() {
    // Nothing is cached at this level: each get calls all four providers, so two calls build two
    // repositories and ask the parent components twice.
    return repository(experimentConfigProvider.get(), reservationManagerProvider.get(), restaurantManagerProvider.get(), reservationRefundsApiProvider.get());
  }

  public static DepositRefundsComponent_Module_Companion_RepositoryFactory create(
      Provider<ExperimentConfig> experimentConfigProvider,
      Provider<ReservationManager> reservationManagerProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<ReservationRefundsApi> reservationRefundsApiProvider) {
    return new DepositRefundsComponent_Module_Companion_RepositoryFactory(experimentConfigProvider, reservationManagerProvider, restaurantManagerProvider, reservationRefundsApiProvider);
  }

  /**
   * Usable without a factory instance when the four dependencies are already at hand; a null from
   * the module method becomes a NullPointerException from checkNotNullFromProvides.
   */
  public static DepositRefundsRepository repository(ExperimentConfig experimentConfig,
      ReservationManager reservationManager, RestaurantManager restaurantManager,
      ReservationRefundsApi reservationRefundsApi) {
    return Preconditions.checkNotNullFromProvides(DepositRefundsComponent.Module.Companion.repository(experimentConfig, reservationManager, restaurantManager, reservationRefundsApi));
  }
}
