/*
 * Maps a ReservationManagerImpl to the ReservationManager interface through the module's
 * reservationManager method. get() fetches the implementation from its provider each time and
 * passes it on. The static helper exposes the same null-checked call for callers that already hold
 * the module and an implementation.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.data.reservations.ReservationManagerImpl;
import com.opentable.rallanix.lib.reservation_stream.ReservationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstPartyLibsModule_ReservationManagerFactory implements Factory<ReservationManager> {
  private final FirstPartyLibsModule module;

  /**
   * Despite its name, this provider yields the implementation class, not the ReservationManager
   * interface.
   */
  private final Provider<ReservationManagerImpl> reservationManagerProvider;

  public FirstPartyLibsModule_ReservationManagerFactory(
      FirstPartyLibsModule module, Provider<ReservationManagerImpl> reservationManagerProvider) {
    this.module = module;
    this.reservationManagerProvider = reservationManagerProvider;
  }

  @Override
  public ReservationManager get() {
    // The implementation is obtained first, so an error in building it appears before the module
    // call.
    return reservationManager(module, reservationManagerProvider.get());
  }

  public static FirstPartyLibsModule_ReservationManagerFactory create(
      FirstPartyLibsModule module, Provider<ReservationManagerImpl> reservationManagerProvider) {
    return new FirstPartyLibsModule_ReservationManagerFactory(module, reservationManagerProvider);
  }

  public static ReservationManager reservationManager(FirstPartyLibsModule instance,
      ReservationManagerImpl implementation) {
    // A null manager raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.reservationManager(implementation));
  }
}
