/*
 * Supplies CreditCardWarningStream to Dagger by calling
 * StreamsModule.provideCreditCardWarningStream() on the stored module on each get(). create wraps
 * a module, and the static method accepts a module directly.
 */
package com.opentable.rallanix.ui.makereservation;

import com.opentable.rallanix.ui.makereservation.creditcard.CreditCardWarningStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamsModule_ProvideCreditCardWarningStreamFactory implements Factory<CreditCardWarningStream> {
  private final StreamsModule module;

  public StreamsModule_ProvideCreditCardWarningStreamFactory(StreamsModule module) {
    this.module = module;
  }

  @Override
  public CreditCardWarningStream get() {
    return provideCreditCardWarningStream(module);
  }

  public static StreamsModule_ProvideCreditCardWarningStreamFactory create(StreamsModule module) {
    return new StreamsModule_ProvideCreditCardWarningStreamFactory(module);
  }

  public static CreditCardWarningStream provideCreditCardWarningStream(StreamsModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive a null stream.
    return Preconditions.checkNotNullFromProvides(instance.provideCreditCardWarningStream());
  }
}
