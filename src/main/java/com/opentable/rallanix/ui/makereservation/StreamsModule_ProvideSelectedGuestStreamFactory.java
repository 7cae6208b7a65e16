/*
 * Hands Dagger the SelectedGuestStream from StreamsModule. One fixed module backs every get call
 * on this factory.
 */
package com.opentable.rallanix.ui.makereservation;

import com.opentable.rallanix.ui.makereservation.guest.SelectedGuestStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamsModule_ProvideSelectedGuestStreamFactory implements Factory<SelectedGuestStream> {
  private final StreamsModule module;

  public StreamsModule_ProvideSelectedGuestStreamFactory(StreamsModule module) {
    this.module = module;
  }

  @Override
  public SelectedGuestStream get() {
    return provideSelectedGuestStream(module);
  }

  public static StreamsModule_ProvideSelectedGuestStreamFactory create(StreamsModule module) {
    return new StreamsModule_ProvideSelectedGuestStreamFactory(module);
  }

  /**
   * Calls the module each time and throws a NullPointerException if the provides method gives back
   * null.
   */
  public static SelectedGuestStream provideSelectedGuestStream(StreamsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSelectedGuestStream());
  }
}
