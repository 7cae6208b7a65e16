/*
 * Builds the private dining summary repository from a reservation manager by delegating to the
 * module's repository method and rejecting a null result. When reached through the component's
 * cached provider, get runs at most once per component.
 */
package com.opentable.rallanix.features.private_dining_summary;

import com.opentable.rallanix.lib.reservation_stream.ReservationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrivateDiningSummaryComponent_Module_Companion_RepositoryFactory implements Factory<PrivateDiningSummaryRepository> {
  private final Provider<ReservationManager> reservationManagerProvider;

  public PrivateDiningSummaryComponent_Module_Companion_RepositoryFactory(
      Provider<ReservationManager> reservationManagerProvider) {
    this.reservationManagerProvider = reservationManagerProvider;
  }

  @Override
  public PrivateDiningSummaryRepository get() {
    // The reservation manager is resolved only when a repository is requested, not when this
    // factory is constructed.
    return repository(reservationManagerProvider.get());
  }

  public static PrivateDiningSummaryComponent_Module_Companion_RepositoryFactory create(
      Provider<ReservationManager> reservationManagerProvider) {
    return new PrivateDiningSummaryComponent_Module_Companion_RepositoryFactory(reservationManagerProvider);
  }

  public static PrivateDiningSummaryRepository repository(ReservationManager reservationManager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(PrivateDiningSummaryComponent.Module.Companion.repository(reservationManager));
  }
}
