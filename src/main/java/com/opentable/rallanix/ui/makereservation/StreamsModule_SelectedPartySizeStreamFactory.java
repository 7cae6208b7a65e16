/*
 * Supplies the selected-party-size stream on request by calling
 * StreamsModule.selectedPartySizeStream on the module captured at construction, and turns a null
 * result into an immediate failure.
 */
package com.opentable.rallanix.ui.makereservation;

import com.opentable.rallanix.features.make_reservation.streams.SelectedPartySizeStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamsModule_SelectedPartySizeStreamFactory implements Factory<SelectedPartySizeStream> {
  private final StreamsModule module;

  public StreamsModule_SelectedPartySizeStreamFactory(StreamsModule module) {
    this.module = module;
  }

  @Override
  public SelectedPartySizeStream get() {
    // Calls the module method on every get(), and this class keeps no cached copy.
    return selectedPartySizeStream(module);
  }

  public static StreamsModule_SelectedPartySizeStreamFactory create(StreamsModule module) {
    return new StreamsModule_SelectedPartySizeStreamFactory(module);
  }

  public static SelectedPartySizeStream selectedPartySizeStream(StreamsModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // consumer never receives a null stream.
    return Preconditions.checkNotNullFromProvides(instance.selectedPartySizeStream());
  }
}
