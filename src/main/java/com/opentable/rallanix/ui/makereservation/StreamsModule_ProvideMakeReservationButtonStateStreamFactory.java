/*
 * Resolves a MakeReservationButtonStateStream for Dagger from StreamsModule. The module reference
 * is final, so one factory always asks the same module.
 */
package com.opentable.rallanix.ui.makereservation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamsModule_ProvideMakeReservationButtonStateStreamFactory implements Factory<MakeReservationButtonStateStream> {
  private final StreamsModule module;

  public StreamsModule_ProvideMakeReservationButtonStateStreamFactory(StreamsModule module) {
    this.module = module;
  }

  @Override
  public MakeReservationButtonStateStream get() {
    return provideMakeReservationButtonStateStream(module);
  }

  public static StreamsModule_ProvideMakeReservationButtonStateStreamFactory create(StreamsModule module) {
    return new StreamsModule_ProvideMakeReservationButtonStateStreamFactory(module);
  }

  /**
   * Repeats the module call on each request and refuses a null result with a NullPointerException.
   */
  public static MakeReservationButtonStateStream provideMakeReservationButtonStateStream(StreamsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMakeReservationButtonStateStream());
  }
}
