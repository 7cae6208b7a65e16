/*
 * Supplies AvailabilityMemoryDataStore objects, which need no dependencies, through one shared
 * stateless factory.
 */
package com.opentable.rallanix.data.shift;

import dagger.internal.Factory;

public final class AvailabilityMemoryDataStore_Factory implements Factory<AvailabilityMemoryDataStore> {
  @Override
  public AvailabilityMemoryDataStore get() {  
    return newInstance();
  }

  public static AvailabilityMemoryDataStore_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AvailabilityMemoryDataStore newInstance() {
    return new AvailabilityMemoryDataStore();
  }

  /**
   * The holder class delays creating the shared factory until create() first touches it; the JVM
   * initialises it only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final AvailabilityMemoryDataStore_Factory INSTANCE =
        new AvailabilityMemoryDataStore_Factory();
  }
}
