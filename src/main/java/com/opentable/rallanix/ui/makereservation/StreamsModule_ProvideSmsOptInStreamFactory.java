/*
 * Hands out the SmsOptInStream built by StreamsModule, with get delegating to the static provider.
 */
package com.opentable.rallanix.ui.makereservation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamsModule_ProvideSmsOptInStreamFactory implements Factory<SmsOptInStream> {
  private final StreamsModule module;

  public StreamsModule_ProvideSmsOptInStreamFactory(StreamsModule module) {
    this.module = module;
  }

  @Override
  public SmsOptInStream get() {
    return provideSmsOptInStream(module);
  }

  public static StreamsModule_ProvideSmsOptInStreamFactory create(StreamsModule module) {
    return new StreamsModule_ProvideSmsOptInStreamFactory(module);
  }

  /**
   * Each call asks the module again; a null result becomes a NullPointerException.
   */
  public static SmsOptInStream provideSmsOptInStream(StreamsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSmsOptInStream());
  }
}
