/*
 * Resolves the SelectedScheduleItemStream through StreamsModule for Dagger. get, create and the
 * static provider all share the one null-checked call to the module.
 */
package com.opentable.rallanix.ui.makereservation;

import com.opentable.rallanix.ui.makereservation.time.SelectedScheduleItemStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamsModule_ProvideSelectedScheduleItemStreamFactory implements Factory<SelectedScheduleItemStream> {
  private final StreamsModule module;

  public StreamsModule_ProvideSelectedScheduleItemStreamFactory(StreamsModule module) {
    this.module = module;
  }

  @Override
  public SelectedScheduleItemStream get() {
    return provideSelectedScheduleItemStream(module);
  }

  public static StreamsModule_ProvideSelectedScheduleItemStreamFactory create(StreamsModule module) {
    return new StreamsModule_ProvideSelectedScheduleItemStreamFactory(module);
  }

  /**
   * Consults the module on every request; whether the same stream is returned each time depends on
   * the module. A null result throws.
   */
  public static SelectedScheduleItemStream provideSelectedScheduleItemStream(StreamsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSelectedScheduleItemStream());
  }
}
