/*
 * Dagger factory for VengaManager, whose only dependency is a VengaRepository; get() resolves the
 * repository provider and newInstance passes it to the constructor.
 */
package com.opentable.rallanix.data.venga;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VengaManager_Factory implements Factory<VengaManager> {
  private final Provider<VengaRepository> vengaRepositoryProvider;

  public VengaManager_Factory(Provider<VengaRepository> vengaRepositoryProvider) {
    this.vengaRepositoryProvider = vengaRepositoryProvider;
  }

  @Override
  public VengaManager get() {
    // A new VengaManager is constructed on every call to get().
    return newInstance(vengaRepositoryProvider.get());
  }

  public static VengaManager_Factory create(Provider<VengaRepository> vengaRepositoryProvider) {
    return new VengaManager_Factory(vengaRepositoryProvider);
  }

  public static VengaManager newInstance(VengaRepository vengaRepository) {
    return new VengaManager(vengaRepository);
  }
}
