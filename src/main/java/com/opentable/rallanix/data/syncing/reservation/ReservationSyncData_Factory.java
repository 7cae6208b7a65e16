/*
 * Creates ReservationSyncData for Dagger from a ReservationManager, a polling interval given as a
 * threetenbp Duration, and the Rx schedulers. Each get call pulls all three from their providers
 * and passes them to newInstance. The interval used is therefore whatever the Duration provider
 * returns at that moment.
 */
package com.opentable.rallanix.data.syncing.reservation;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.lib.reservation_stream.ReservationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.threeten.bp.Duration;

public final class ReservationSyncData_Factory implements Factory<ReservationSyncData> {
  private final Provider<ReservationManager> reservationManagerProvider;

  /**
   * The interval comes from a Duration binding rather than a constant, so changing it means
   * changing that binding.
   */
  private final Provider<Duration> pollIntervalProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public ReservationSyncData_Factory(Provider<ReservationManager> reservationManagerProvider,
      Provider<Duration> pollIntervalProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    this.reservationManagerProvider = reservationManagerProvider;
    this.pollIntervalProvider = pollIntervalProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public ReservationSyncData get() {
    return newInstance(reservationManagerProvider.get(), pollIntervalProvider.get(), rxSchedulersProvider.get());
  }

  public static ReservationSyncData_Factory create(
      Provider<ReservationManager> reservationManagerProvider, Provider<Duration> pollIntervalProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new ReservationSyncData_Factory(reservationManagerProvider, pollIntervalProvider, rxSchedulersProvider);
  }

  public static ReservationSyncData newInstance(ReservationManager reservationManager,
      Duration pollInterval, RxSchedulers rxSchedulers) {
    // The arguments go straight to the constructor in the same order as the providers.
    return new ReservationSyncData(reservationManager, pollInterval, rxSchedulers);
  }
}
