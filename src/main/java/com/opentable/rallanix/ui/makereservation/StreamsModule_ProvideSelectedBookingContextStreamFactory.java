/*
 * Provides the SelectedBookingContextStream through
 * StreamsModule.provideSelectedBookingContextStream. The constructor and create both bind a single
 * module, and get and the static method reach the same null-checked call.
 */
package com.opentable.rallanix.ui.makereservation;

import com.opentable.rallanix.ui.makereservation.bookingcontext.SelectedBookingContextStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamsModule_ProvideSelectedBookingContextStreamFactory implements Factory<SelectedBookingContextStream> {
  private final StreamsModule module;

  public StreamsModule_ProvideSelectedBookingContextStreamFactory(StreamsModule module) {
    this.module = module;
  }

  @Override
  public SelectedBookingContextStream get() {
    return provideSelectedBookingContextStream(module);
  }

  public static StreamsModule_ProvideSelectedBookingContextStreamFactory create(StreamsModule module) {
    return new StreamsModule_ProvideSelectedBookingContextStreamFactory(module);
  }

  /**
   * No stream is kept here; each call consults the module and throws if it returns null.
   */
  public static SelectedBookingContextStream provideSelectedBookingContextStream(StreamsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSelectedBookingContextStream());
  }
}
