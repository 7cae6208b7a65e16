/*
 * Provides the SelectedReferralStream that StreamsModule builds. The static method lets callers
 * supply any module, while get always uses the one stored at construction.
 */
package com.opentable.rallanix.ui.makereservation;

import com.opentable.rallanix.ui.makereservation.referral.SelectedReferralStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamsModule_ProvideSelectedReferralStreamFactory implements Factory<SelectedReferralStream> {
  private final StreamsModule module;

  public StreamsModule_ProvideSelectedReferralStreamFactory(StreamsModule module) {
    this.module = module;
  }

  @Override
  public SelectedReferralStream get() {
    return provideSelectedReferralStream(module);
  }

  public static StreamsModule_ProvideSelectedReferralStreamFactory create(StreamsModule module) {
    return new StreamsModule_ProvideSelectedReferralStreamFactory(module);
  }

  /**
   * A null result from the module raises a NullPointerException here instead of being passed
   * along.
   */
  public static SelectedReferralStream provideSelectedReferralStream(StreamsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSelectedReferralStream());
  }
}
