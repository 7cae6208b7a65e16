/*
 * Supplies the restaurant configuration sync polling interval as a Duration taken from
 * DataApiModule. get() delegates to the static helper, which calls the module each time and throws
 * NullPointerException on a null Duration. A missing interval therefore fails at injection instead
 * of where the value is used.
 */
package com.opentable.rallanix.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.threeten.bp.Duration;

public final class DataApiModule_ProvideRestaurantConfigurationSyncPollingIntervalFactory implements Factory<Duration> {
  private final DataApiModule module;

  public DataApiModule_ProvideRestaurantConfigurationSyncPollingIntervalFactory(
      DataApiModule module) {
    this.module = module;
  }

  @Override
  public Duration get() {
    return provideRestaurantConfigurationSyncPollingInterval(module);
  }

  public static DataApiModule_ProvideRestaurantConfigurationSyncPollingIntervalFactory create(
      DataApiModule module) {
    return new DataApiModule_ProvideRestaurantConfigurationSyncPollingIntervalFactory(module);
  }

  public static Duration provideRestaurantConfigurationSyncPollingInterval(DataApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRestaurantConfigurationSyncPollingInterval());
  }
}
