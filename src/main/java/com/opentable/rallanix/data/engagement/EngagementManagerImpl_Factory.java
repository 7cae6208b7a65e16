/*
 * Builds EngagementManagerImpl from a PendoWrapper and an EngagementConfig, each resolved through
 * a Provider. get() pulls both dependencies at call time and hands them to newInstance. Callers
 * that already hold the two objects can call newInstance directly to build a manager without any
 * providers.
 */
package com.opentable.rallanix.data.engagement;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EngagementManagerImpl_Factory implements Factory<EngagementManagerImpl> {
  private final Provider<PendoWrapper> pendoProvider;

  private final Provider<EngagementConfig> engagementConfigProvider;

  public EngagementManagerImpl_Factory(Provider<PendoWrapper> pendoProvider,
      Provider<EngagementConfig> engagementConfigProvider) {
    this.pendoProvider = pendoProvider;
    this.engagementConfigProvider = engagementConfigProvider;
  }

  @Override
  public EngagementManagerImpl get() {
    // Nothing is cached here, so each get() yields a new manager instance.
    return newInstance(pendoProvider.get(), engagementConfigProvider.get());
  }

  public static EngagementManagerImpl_Factory create(Provider<PendoWrapper> pendoProvider,
      Provider<EngagementConfig> engagementConfigProvider) {
    return new EngagementManagerImpl_Factory(pendoProvider, engagementConfigProvider);
  }

  public static EngagementManagerImpl newInstance(PendoWrapper pendo,
      EngagementConfig engagementConfig) {
    return new EngagementManagerImpl(pendo, engagementConfig);
  }
}
