/*
 * Gives Dagger the SelectedTimeStream that StreamsModule.provideSelectedTimeStream returns, using
 * the module stored when the factory was made.
 */
package com.opentable.rallanix.ui.makereservation;

import com.opentable.rallanix.features.make_reservation.streams.SelectedTimeStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamsModule_ProvideSelectedTimeStreamFactory implements Factory<SelectedTimeStream> {
  private final StreamsModule module;

  public StreamsModule_ProvideSelectedTimeStreamFactory(StreamsModule module) {
    this.module = module;
  }

  @Override
  public SelectedTimeStream get() {
    return provideSelectedTimeStream(module);
  }

  public static StreamsModule_ProvideSelectedTimeStreamFactory create(StreamsModule module) {
    return new StreamsModule_ProvideSelectedTimeStreamFactory(module);
  }

  /**
   * Checks the module's result for null on each call and throws a NullPointerException if it is
   * missing.
   */
  public static SelectedTimeStream provideSelectedTimeStream(StreamsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSelectedTimeStream());
  }
}
