/*
 * Hands out DirectPaymentEnabledStream by calling the stored StreamsModule's provider method on
 * each get(), so whether instances repeat depends only on that module method.
 */
package com.opentable.rallanix.ui.makereservation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamsModule_ProvideDirectPaymentEnabledStreamFactory implements Factory<DirectPaymentEnabledStream> {
  private final StreamsModule module;

  public StreamsModule_ProvideDirectPaymentEnabledStreamFactory(StreamsModule module) {
    this.module = module;
  }

  @Override
  public DirectPaymentEnabledStream get() {
    return provideDirectPaymentEnabledStream(module);
  }

  public static StreamsModule_ProvideDirectPaymentEnabledStreamFactory create(StreamsModule module) {
    return new StreamsModule_ProvideDirectPaymentEnabledStreamFactory(module);
  }

  public static DirectPaymentEnabledStream provideDirectPaymentEnabledStream(StreamsModule instance) {
    // A null from the module becomes a NullPointerException here rather than a null handed on to a
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideDirectPaymentEnabledStream());
  }
}
