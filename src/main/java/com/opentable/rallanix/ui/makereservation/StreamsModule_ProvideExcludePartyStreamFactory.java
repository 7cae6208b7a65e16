/*
 * Yields ExcludePartyStream by delegating each get() to the stored StreamsModule instance.
 */
package com.opentable.rallanix.ui.makereservation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamsModule_ProvideExcludePartyStreamFactory implements Factory<ExcludePartyStream> {
  /**
   * The module is the factory's only state and is fixed at construction.
   */
  private final StreamsModule module;

  public StreamsModule_ProvideExcludePartyStreamFactory(StreamsModule module) {
    this.module = module;
  }

  @Override
  public ExcludePartyStream get() {
    return provideExcludePartyStream(module);
  }

  public static StreamsModule_ProvideExcludePartyStreamFactory create(StreamsModule module) {
    return new StreamsModule_ProvideExcludePartyStreamFactory(module);
  }

  public static ExcludePartyStream provideExcludePartyStream(StreamsModule instance) {
    // Passes the module's result through checkNotNullFromProvides, which throws a
    // NullPointerException when it is null.
    return Preconditions.checkNotNullFromProvides(instance.provideExcludePartyStream());
  }
}
