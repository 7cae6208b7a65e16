/*
 * Provides the IsPermissionToTextEnabledStream for Dagger by delegating to StreamsModule. get uses
 * the module passed to the constructor, while the static method takes any module instance, so
 * callers without a factory can reach the same logic.
 */
package com.opentable.rallanix.ui.makereservation;

import com.opentable.rallanix.ui.makereservation.guest.IsPermissionToTextEnabledStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamsModule_ProvideIsPermissionToTextEnabledStreamFactory implements Factory<IsPermissionToTextEnabledStream> {
  private final StreamsModule module;

  public StreamsModule_ProvideIsPermissionToTextEnabledStreamFactory(StreamsModule module) {
    this.module = module;
  }

  @Override
  public IsPermissionToTextEnabledStream get() {
    return provideIsPermissionToTextEnabledStream(module);
  }

  public static StreamsModule_ProvideIsPermissionToTextEnabledStreamFactory create(StreamsModule module) {
    return new StreamsModule_ProvideIsPermissionToTextEnabledStreamFactory(module);
  }

  /**
   * Enforces a non-null result: if the module's provides method yields null, a
   * NullPointerException is thrown here.
   */
  public static IsPermissionToTextEnabledStream provideIsPermissionToTextEnabledStream(StreamsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIsPermissionToTextEnabledStream());
  }
}
