/*
 * Hands Dagger a GroupStatisticsStream taken from a StreamsModule. The module is fixed at
 * construction, and get, create and the static provider all lead to the same module call.
 */
package com.opentable.rallanix.ui.makereservation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamsModule_ProvideGroupStatisticsStreamFactory implements Factory<GroupStatisticsStream> {
  private final StreamsModule module;

  public StreamsModule_ProvideGroupStatisticsStreamFactory(StreamsModule module) {
    this.module = module;
  }

  @Override
  public GroupStatisticsStream get() {
    return provideGroupStatisticsStream(module);
  }

  public static StreamsModule_ProvideGroupStatisticsStreamFactory create(StreamsModule module) {
    return new StreamsModule_ProvideGroupStatisticsStreamFactory(module);
  }

  /**
   * Asks the module anew on every call and throws a NullPointerException if its provides method
   * returns null.
   */
  public static GroupStatisticsStream provideGroupStatisticsStream(StreamsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGroupStatisticsStream());
  }
}
