/*
 * Builds the ReservationSyncData binding from a ReservationManager and an RxSchedulers instance,
 * passing both to the module's reservationSyncManager method. It asks for the ReservationManager
 * interface, not its implementation, so it receives whatever the ReservationManager binding
 * supplies. Both providers are read on every get(), and the argument order is the same in the
 * constructor, in create and in the static helper.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.data.syncing.reservation.ReservationSyncData;
import com.opentable.rallanix.lib.reservation_stream.ReservationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstPartyLibsModule_ReservationSyncManagerFactory implements Factory<ReservationSyncData> {
  private final FirstPartyLibsModule module;

  /**
   * Typed to the interface, so changing which implementation backs ReservationManager also changes
   * what this sync data receives.
   */
  private final Provider<ReservationManager> reservationManagerProvider;

  /**
   * Supplies the schedulers handed to the module with the manager.
   */
  private final Provider<RxSchedulers> rxSchedulersProvider;

  public FirstPartyLibsModule_ReservationSyncManagerFactory(FirstPartyLibsModule module,
      Provider<ReservationManager> reservationManagerProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.module = module;
    this.reservationManagerProvider = reservationManagerProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public ReservationSyncData get() {
    // The manager is obtained before the schedulers because arguments are evaluated left to right.
    return reservationSyncManager(module, reservationManagerProvider.get(), rxSchedulersProvider.get());
  }

  public static FirstPartyLibsModule_ReservationSyncManagerFactory create(
      FirstPartyLibsModule module, Provider<ReservationManager> reservationManagerProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new FirstPartyLibsModule_ReservationSyncManagerFactory(module, reservationManagerProvider, rxSchedulersProvider);
  }

  public static ReservationSyncData reservationSyncManager(FirstPartyLibsModule instance,
      ReservationManager reservationManager, RxSchedulers rxSchedulers) {
    // Fails with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.reservationSyncManager(reservationManager, rxSchedulers));
  }
}
