/*
 * Gives Dagger the SelectedEmailStream produced by
 * StreamsModule.provideIsSelectedEmailValidStream. The stored module feeds get, and create only
 * wraps a module in a new factory.
 */
package com.opentable.rallanix.ui.makereservation;

import com.opentable.rallanix.features.make_reservation.streams.SelectedEmailStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamsModule_ProvideIsSelectedEmailValidStreamFactory implements Factory<SelectedEmailStream> {
  private final StreamsModule module;

  public StreamsModule_ProvideIsSelectedEmailValidStreamFactory(StreamsModule module) {
    this.module = module;
  }

  @Override
  public SelectedEmailStream get() {
    return provideIsSelectedEmailValidStream(module);
  }

  public static StreamsModule_ProvideIsSelectedEmailValidStreamFactory create(StreamsModule module) {
    return new StreamsModule_ProvideIsSelectedEmailValidStreamFactory(module);
  }

  /**
   * Calls the module each time, so whether one stream is shared depends on the module, not on this
   * class; a null result throws.
   */
  public static SelectedEmailStream provideIsSelectedEmailValidStream(StreamsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIsSelectedEmailValidStream());
  }
}
