/*
 * Supplies a Duration for Dagger by asking DataApiModule for its global reservation sync polling
 * interval. get() calls the static helper, which calls the module method and throws
 * NullPointerException if it returns null. The factory keeps no copy, so every get() runs the
 * module method again.
 */
package com.opentable.rallanix.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.threeten.bp.Duration;

public final class DataApiModule_ProvideGlobalReservationSyncPollingIntervalFactory implements Factory<Duration> {
  private final DataApiModule module;

  public DataApiModule_ProvideGlobalReservationSyncPollingIntervalFactory(DataApiModule module) {
    this.module = module;
  }

  @Override
  public Duration get() {
    return provideGlobalReservationSyncPollingInterval(module);
  }

  public static DataApiModule_ProvideGlobalReservationSyncPollingIntervalFactory create(DataApiModule module) {
    return new DataApiModule_ProvideGlobalReservationSyncPollingIntervalFactory(module);
  }

  public static Duration provideGlobalReservationSyncPollingInterval(DataApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGlobalReservationSyncPollingInterval());
  }
}
