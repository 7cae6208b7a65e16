/*
 * Gives Dagger the SelectedPhoneStream produced by
 * StreamsModule.provideIsSelectedPhoneValidStream. get forwards to the static method with the
 * module captured at construction.
 */
package com.opentable.rallanix.ui.makereservation;

import com.opentable.rallanix.features.make_reservation.streams.SelectedPhoneStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamsModule_ProvideIsSelectedPhoneValidStreamFactory implements Factory<SelectedPhoneStream> {
  private final StreamsModule module;

  public StreamsModule_ProvideIsSelectedPhoneValidStreamFactory(StreamsModule module) {
    this.module = module;
  }

  @Override
  public SelectedPhoneStream get() {
    return provideIsSelectedPhoneValidStream(module);
  }

  public static StreamsModule_ProvideIsSelectedPhoneValidStreamFactory create(StreamsModule module) {
    return new StreamsModule_ProvideIsSelectedPhoneValidStreamFactory(module);
  }

  /**
   * Does no caching itself and rejects a null from the module with a NullPointerException.
   */
  public static SelectedPhoneStream provideIsSelectedPhoneValidStream(StreamsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIsSelectedPhoneValidStream());
  }
}
