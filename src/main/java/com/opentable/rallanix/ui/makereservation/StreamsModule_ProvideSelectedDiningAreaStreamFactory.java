/*
 * Serves the SelectedDiningAreaStream from the StreamsModule given at construction. Instance get
 * and the static provider differ only in where the module comes from.
 */
package com.opentable.rallanix.ui.makereservation;

import com.opentable.rallanix.ui.makereservation.diningarea.SelectedDiningAreaStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamsModule_ProvideSelectedDiningAreaStreamFactory implements Factory<SelectedDiningAreaStream> {
  private final StreamsModule module;

  public StreamsModule_ProvideSelectedDiningAreaStreamFactory(StreamsModule module) {
    this.module = module;
  }

  @Override
  public SelectedDiningAreaStream get() {
    return provideSelectedDiningAreaStream(module);
  }

  public static StreamsModule_ProvideSelectedDiningAreaStreamFactory create(StreamsModule module) {
    return new StreamsModule_ProvideSelectedDiningAreaStreamFactory(module);
  }

  /**
   * Each call asks the module again; a null result raises a NullPointerException before it can be
   * injected.
   */
  public static SelectedDiningAreaStream provideSelectedDiningAreaStream(StreamsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSelectedDiningAreaStream());
  }
}
