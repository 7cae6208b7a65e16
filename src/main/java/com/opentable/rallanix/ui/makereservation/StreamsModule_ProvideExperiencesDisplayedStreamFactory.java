/*
 * Provides ExperiencesDisplayedStream from StreamsModule. get() forwards to the static
 * provideExperiencesDisplayedStream, which calls the module and enforces a non-null result.
 */
package com.opentable.rallanix.ui.makereservation;

import com.opentable.rallanix.ui.makereservation.experience.ExperiencesDisplayedStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamsModule_ProvideExperiencesDisplayedStreamFactory implements Factory<ExperiencesDisplayedStream> {
  private final StreamsModule module;

  public StreamsModule_ProvideExperiencesDisplayedStreamFactory(StreamsModule module) {
    this.module = module;
  }

  @Override
  public ExperiencesDisplayedStream get() {
    return provideExperiencesDisplayedStream(module);
  }

  public static StreamsModule_ProvideExperiencesDisplayedStreamFactory create(StreamsModule module) {
    return new StreamsModule_ProvideExperiencesDisplayedStreamFactory(module);
  }

  public static ExperiencesDisplayedStream provideExperiencesDisplayedStream(StreamsModule instance) {
    // The module method runs again on every call, and a null return surfaces immediately as a
    // NullPointerException instead of later inside a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideExperiencesDisplayedStream());
  }
}
