/*
 * Provides the SelectedPaymentWaivedStream that StreamsModule.providePaymentWaivedStream returns.
 * get and the static method share one code path, and the factory holds no state beyond the module.
 */
package com.opentable.rallanix.ui.makereservation;

import com.opentable.rallanix.ui.makereservation.paymentwaived.SelectedPaymentWaivedStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamsModule_ProvidePaymentWaivedStreamFactory implements Factory<SelectedPaymentWaivedStream> {
  private final StreamsModule module;

  public StreamsModule_ProvidePaymentWaivedStreamFactory(StreamsModule module) {
    this.module = module;
  }

  @Override
  public SelectedPaymentWaivedStream get() {
    return providePaymentWaivedStream(module);
  }

  public static StreamsModule_ProvidePaymentWaivedStreamFactory create(StreamsModule module) {
    return new StreamsModule_ProvidePaymentWaivedStreamFactory(module);
  }

  /**
   * Throws a NullPointerException if the module returns null, so injected code never sees a null
   * stream.
   */
  public static SelectedPaymentWaivedStream providePaymentWaivedStream(StreamsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentWaivedStream());
  }
}
