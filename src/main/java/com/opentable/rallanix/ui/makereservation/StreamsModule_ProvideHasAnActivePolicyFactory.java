/*
 * Serves the CancellationPolicyStream that StreamsModule.provideHasAnActivePolicy returns. The
 * factory keeps only the module and holds no stream of its own.
 */
package com.opentable.rallanix.ui.makereservation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamsModule_ProvideHasAnActivePolicyFactory implements Factory<CancellationPolicyStream> {
  private final StreamsModule module;

  public StreamsModule_ProvideHasAnActivePolicyFactory(StreamsModule module) {
    this.module = module;
  }

  @Override
  public CancellationPolicyStream get() {
    return provideHasAnActivePolicy(module);
  }

  public static StreamsModule_ProvideHasAnActivePolicyFactory create(StreamsModule module) {
    return new StreamsModule_ProvideHasAnActivePolicyFactory(module);
  }

  /**
   * Each call goes back to the module; a null result raises a NullPointerException here.
   */
  public static CancellationPolicyStream provideHasAnActivePolicy(StreamsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHasAnActivePolicy());
  }
}
