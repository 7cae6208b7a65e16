/*
 * Supplies ClearCacheManager to Dagger by passing a ClearCacheManagerImpl from
 * clearCacheManagerProvider into FirstPartyLibsModule.clearCacheManager. The factory holds only
 * the module and that provider; get() resolves the impl and defers to the static helper, which
 * rejects a null result.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.lib.core.ClearCacheManager;
import com.opentable.rallanix.utils.ClearCacheManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstPartyLibsModule_ClearCacheManagerFactory
    implements Factory<ClearCacheManager> {
  private final FirstPartyLibsModule module;

  private final Provider<ClearCacheManagerImpl> clearCacheManagerProvider;

  public FirstPartyLibsModule_ClearCacheManagerFactory(
      FirstPartyLibsModule module, Provider<ClearCacheManagerImpl> clearCacheManagerProvider) {
    this.module = module;
    this.clearCacheManagerProvider = clearCacheManagerProvider;
  }

  @Override
  public ClearCacheManager get() {
    // Nothing is cached, so each call resolves the impl again and asks the module for its result
    // again.
    return clearCacheManager(module, clearCacheManagerProvider.get());
  }

  public static FirstPartyLibsModule_ClearCacheManagerFactory create(
      FirstPartyLibsModule module, Provider<ClearCacheManagerImpl> clearCacheManagerProvider) {
    // Resolves nothing; dependencies are looked up only when get() runs.
    return new FirstPartyLibsModule_ClearCacheManagerFactory(module, clearCacheManagerProvider);
  }

  public static ClearCacheManager clearCacheManager(
      FirstPartyLibsModule instance, ClearCacheManagerImpl clearCacheManagerImpl) {
    return Preconditions.checkNotNullFromProvides(
        instance.clearCacheManager(clearCacheManagerImpl));
  }
}
