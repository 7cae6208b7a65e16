/*
 * Provides the SelectedDateStream returned by StreamsModule.selectedDateStream. Unlike its
 * siblings, the provider method and module call carry no "provide" prefix, but the flow is the
 * same: get forwards the stored module to the static method.
 */
package com.opentable.rallanix.ui.makereservation;

import com.opentable.rallanix.features.make_reservation.streams.SelectedDateStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamsModule_SelectedDateStreamFactory implements Factory<SelectedDateStream> {
  private final StreamsModule module;

  public StreamsModule_SelectedDateStreamFactory(StreamsModule module) {
    this.module = module;
  }

  @Override
  public SelectedDateStream get() {
    return selectedDateStream(module);
  }

  public static StreamsModule_SelectedDateStreamFactory create(StreamsModule module) {
    return new StreamsModule_SelectedDateStreamFactory(module);
  }

  /**
   * Calls the module on every request and throws a NullPointerException when it returns null.
   */
  public static SelectedDateStream selectedDateStream(StreamsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.selectedDateStream());
  }
}
