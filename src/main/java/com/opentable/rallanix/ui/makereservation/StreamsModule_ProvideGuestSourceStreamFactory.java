/*
 * Supplies a GuestSourceStream from the StreamsModule held since construction. Instance and static
 * paths both end in one null-checked call to the module.
 */
package com.opentable.rallanix.ui.makereservation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamsModule_ProvideGuestSourceStreamFactory implements Factory<GuestSourceStream> {
  private final StreamsModule module;

  public StreamsModule_ProvideGuestSourceStreamFactory(StreamsModule module) {
    this.module = module;
  }

  @Override
  public GuestSourceStream get() {
    return provideGuestSourceStream(module);
  }

  public static StreamsModule_ProvideGuestSourceStreamFactory create(StreamsModule module) {
    return new StreamsModule_ProvideGuestSourceStreamFactory(module);
  }

  /**
   * A null from provideGuestSourceStream becomes a NullPointerException here rather than reaching
   * the code that asked for the stream.
   */
  public static GuestSourceStream provideGuestSourceStream(StreamsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGuestSourceStream());
  }
}
