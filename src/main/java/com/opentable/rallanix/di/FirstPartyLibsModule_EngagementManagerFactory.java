/*
 * Provides EngagementManager by resolving an EngagementManagerImpl through implProvider and
 * passing it to FirstPartyLibsModule.engagementManager. The static engagementManager helper is the
 * one call site of the module method here and throws NullPointerException if it returns null.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.data.engagement.EngagementManagerImpl;
import com.opentable.rallanix.lib.engagement.EngagementManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstPartyLibsModule_EngagementManagerFactory
    implements Factory<EngagementManager> {
  private final FirstPartyLibsModule module;

  private final Provider<EngagementManagerImpl> implProvider;

  public FirstPartyLibsModule_EngagementManagerFactory(
      FirstPartyLibsModule module, Provider<EngagementManagerImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EngagementManager get() {
    // Both the impl lookup and the module call repeat on every invocation; this class keeps no
    // result.
    return engagementManager(module, implProvider.get());
  }

  public static FirstPartyLibsModule_EngagementManagerFactory create(
      FirstPartyLibsModule module, Provider<EngagementManagerImpl> implProvider) {
    // Only stores the arguments; the impl provider is first used in get().
    return new FirstPartyLibsModule_EngagementManagerFactory(module, implProvider);
  }

  public static EngagementManager engagementManager(
      FirstPartyLibsModule instance, EngagementManagerImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.engagementManager(impl));
  }
}
