/*
 * Supplies the SelectedStaffStream from the StreamsModule passed to the constructor, routing get
 * through the static provider.
 */
package com.opentable.rallanix.ui.makereservation;

import com.opentable.rallanix.ui.makereservation.staff.SelectedStaffStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamsModule_ProvideSelectedStaffStreamFactory implements Factory<SelectedStaffStream> {
  private final StreamsModule module;

  public StreamsModule_ProvideSelectedStaffStreamFactory(StreamsModule module) {
    this.module = module;
  }

  @Override
  public SelectedStaffStream get() {
    return provideSelectedStaffStream(module);
  }

  public static StreamsModule_ProvideSelectedStaffStreamFactory create(StreamsModule module) {
    return new StreamsModule_ProvideSelectedStaffStreamFactory(module);
  }

  /**
   * Nothing is cached; a null from provideSelectedStaffStream turns into a NullPointerException at
   * injection time.
   */
  public static SelectedStaffStream provideSelectedStaffStream(StreamsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSelectedStaffStream());
  }
}
