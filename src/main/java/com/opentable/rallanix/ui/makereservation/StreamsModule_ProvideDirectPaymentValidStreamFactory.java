/*
 * Supplies SelectedDirectPaymentValidStream through
 * StreamsModule.provideDirectPaymentValidStream(). The factory and method names drop the word
 * Selected that the type carries, so search by type when tracing where this stream comes from.
 */
package com.opentable.rallanix.ui.makereservation;

import com.opentable.rallanix.ui.makereservation.directpaymentvalid.SelectedDirectPaymentValidStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamsModule_ProvideDirectPaymentValidStreamFactory implements Factory<SelectedDirectPaymentValidStream> {
  private final StreamsModule module;

  public StreamsModule_ProvideDirectPaymentValidStreamFactory(StreamsModule module) {
    this.module = module;
  }

  @Override
  public SelectedDirectPaymentValidStream get() {
    return provideDirectPaymentValidStream(module);
  }

  public static StreamsModule_ProvideDirectPaymentValidStreamFactory create(StreamsModule module) {
    return new StreamsModule_ProvideDirectPaymentValidStreamFactory(module);
  }

  public static SelectedDirectPaymentValidStream provideDirectPaymentValidStream(StreamsModule instance) {
    // Rejects a null result from the module with a NullPointerException before it reaches a
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideDirectPaymentValidStream());
  }
}
