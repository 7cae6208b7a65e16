/*
 * Supplies the SelectedExperienceStream by delegating to
 * StreamsModule.provideSelectedExperienceStream. create builds a factory around one module, and
 * get forwards to the static provider.
 */
package com.opentable.rallanix.ui.makereservation;

import com.opentable.rallanix.ui.makereservation.experience.SelectedExperienceStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamsModule_ProvideSelectedExperienceStreamFactory implements Factory<SelectedExperienceStream> {
  private final StreamsModule module;

  public StreamsModule_ProvideSelectedExperienceStreamFactory(StreamsModule module) {
    this.module = module;
  }

  @Override
  public SelectedExperienceStream get() {
    return provideSelectedExperienceStream(module);
  }

  public static StreamsModule_ProvideSelectedExperienceStreamFactory create(StreamsModule module) {
    return new StreamsModule_ProvideSelectedExperienceStreamFactory(module);
  }

  /**
   * Keeps no instance and rejects a null from the module with a NullPointerException.
   */
  public static SelectedExperienceStream provideSelectedExperienceStream(StreamsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSelectedExperienceStream());
  }
}
