/*
 * Supplies the IsWaivingDepositSelectedStream by asking the StreamsModule it was built with.
 * create and the constructor both produce a factory bound to one module, and every get routes
 * through the static null-checked provider.
 */
package com.opentable.rallanix.ui.makereservation;

import com.opentable.rallanix.features.make_reservation.streams.IsWaivingDepositSelectedStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamsModule_ProvideIsWaivingDepositSelectedStreamFactory implements Factory<IsWaivingDepositSelectedStream> {
  private final StreamsModule module;

  public StreamsModule_ProvideIsWaivingDepositSelectedStreamFactory(StreamsModule module) {
    this.module = module;
  }

  @Override
  public IsWaivingDepositSelectedStream get() {
    return provideIsWaivingDepositSelectedStream(module);
  }

  public static StreamsModule_ProvideIsWaivingDepositSelectedStreamFactory create(StreamsModule module) {
    return new StreamsModule_ProvideIsWaivingDepositSelectedStreamFactory(module);
  }

  /**
   * A module that returns null here causes a NullPointerException at the point of injection
   * instead of a null stream.
   */
  public static IsWaivingDepositSelectedStream provideIsWaivingDepositSelectedStream(StreamsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIsWaivingDepositSelectedStream());
  }
}
