/*
 * Supplies the VisitNotesStream from StreamsModule. The factory holds only the module reference
 * fixed at construction.
 */
package com.opentable.rallanix.ui.makereservation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamsModule_ProvideVisitNotesStreamFactory implements Factory<VisitNotesStream> {
  private final StreamsModule module;

  public StreamsModule_ProvideVisitNotesStreamFactory(StreamsModule module) {
    this.module = module;
  }

  @Override
  public VisitNotesStream get() {
    return provideVisitNotesStream(module);
  }

  public static StreamsModule_ProvideVisitNotesStreamFactory create(StreamsModule module) {
    return new StreamsModule_ProvideVisitNotesStreamFactory(module);
  }

  /**
   * The module's result must be non-null; null makes this throw a NullPointerException.
   */
  public static VisitNotesStream provideVisitNotesStream(StreamsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideVisitNotesStream());
  }
}
