/*
 * Supplies the SearchGuestStream from StreamsModule to Dagger. Whether callers share one stream is
 * decided inside the module, since this factory stores only the module.
 */
package com.opentable.rallanix.ui.makereservation;

import com.opentable.rallanix.ui.makereservation.guest.SearchGuestStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamsModule_ProvideSearchGuestStreamFactory implements Factory<SearchGuestStream> {
  private final StreamsModule module;

  public StreamsModule_ProvideSearchGuestStreamFactory(StreamsModule module) {
    this.module = module;
  }

  @Override
  public SearchGuestStream get() {
    return provideSearchGuestStream(module);
  }

  public static StreamsModule_ProvideSearchGuestStreamFactory create(StreamsModule module) {
    return new StreamsModule_ProvideSearchGuestStreamFactory(module);
  }

  /**
   * The module's result passes a null check, and a null becomes a NullPointerException.
   */
  public static SearchGuestStream provideSearchGuestStream(StreamsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchGuestStream());
  }
}
