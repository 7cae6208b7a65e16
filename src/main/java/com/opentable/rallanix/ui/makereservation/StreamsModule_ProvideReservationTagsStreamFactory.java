/*
 * Hands out the ReservationTagsStream built by StreamsModule. get delegates to the static provider
 * using the module captured at construction.
 */
package com.opentable.rallanix.ui.makereservation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamsModule_ProvideReservationTagsStreamFactory implements Factory<ReservationTagsStream> {
  private final StreamsModule module;

  public StreamsModule_ProvideReservationTagsStreamFactory(StreamsModule module) {
    this.module = module;
  }

  @Override
  public ReservationTagsStream get() {
    return provideReservationTagsStream(module);
  }

  public static StreamsModule_ProvideReservationTagsStreamFactory create(StreamsModule module) {
    return new StreamsModule_ProvideReservationTagsStreamFactory(module);
  }

  /**
   * The module is asked on every call; a null answer turns into a NullPointerException here.
   */
  public static ReservationTagsStream provideReservationTagsStream(StreamsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideReservationTagsStream());
  }
}
