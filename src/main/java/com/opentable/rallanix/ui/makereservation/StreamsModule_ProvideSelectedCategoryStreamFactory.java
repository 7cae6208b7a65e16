/*
 * Gives Dagger the SelectedCategoryStream that StreamsModule creates. The factory's only state is
 * the final module reference that get passes to the static provider.
 */
package com.opentable.rallanix.ui.makereservation;

import com.opentable.rallanix.ui.makereservation.category.SelectedCategoryStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamsModule_ProvideSelectedCategoryStreamFactory implements Factory<SelectedCategoryStream> {
  private final StreamsModule module;

  public StreamsModule_ProvideSelectedCategoryStreamFactory(StreamsModule module) {
    this.module = module;
  }

  @Override
  public SelectedCategoryStream get() {
    return provideSelectedCategoryStream(module);
  }

  public static StreamsModule_ProvideSelectedCategoryStreamFactory create(StreamsModule module) {
    return new StreamsModule_ProvideSelectedCategoryStreamFactory(module);
  }

  /**
   * Rejects a null from provideSelectedCategoryStream with a NullPointerException rather than
   * injecting it.
   */
  public static SelectedCategoryStream provideSelectedCategoryStream(StreamsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSelectedCategoryStream());
  }
}
