/*
 * Builds VengaRepository objects for Dagger from a network data store, an in-memory cache of
 * VengaViewModel values keyed by String, and a notes mapper. get() resolves the three providers in
 * that order, and newInstance passes them straight to the repository constructor. create is the
 * static way to wrap the providers.
 */
package com.opentable.rallanix.data.venga;

import com.opentable.rallanix.utils.MemoryDataCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VengaRepository_Factory implements Factory<VengaRepository> {
  private final Provider<VengaNetworkDataStore> networkDataStoreProvider;

  /**
   * The provider is typed with both generic parameters, so the graph must bind exactly
   * MemoryDataCache<String, VengaViewModel> for this factory to be satisfied.
   */
  private final Provider<MemoryDataCache<String, VengaViewModel>> memoryDataStoreProvider;

  private final Provider<VengaNotesMapper> vengaNotesMapperProvider;

  public VengaRepository_Factory(Provider<VengaNetworkDataStore> networkDataStoreProvider,
      Provider<MemoryDataCache<String, VengaViewModel>> memoryDataStoreProvider,
      Provider<VengaNotesMapper> vengaNotesMapperProvider) {
    this.networkDataStoreProvider = networkDataStoreProvider;
    this.memoryDataStoreProvider = memoryDataStoreProvider;
    this.vengaNotesMapperProvider = vengaNotesMapperProvider;
  }

  @Override
  public VengaRepository get() {
    // Argument order here mirrors newInstance's parameters: network store, then cache, then
    // mapper.
    return newInstance(networkDataStoreProvider.get(), memoryDataStoreProvider.get(), vengaNotesMapperProvider.get());
  }

  public static VengaRepository_Factory create(
      Provider<VengaNetworkDataStore> networkDataStoreProvider,
      Provider<MemoryDataCache<String, VengaViewModel>> memoryDataStoreProvider,
      Provider<VengaNotesMapper> vengaNotesMapperProvider) {
    return new VengaRepository_Factory(networkDataStoreProvider, memoryDataStoreProvider, vengaNotesMapperProvider);
  }

  public static VengaRepository newInstance(VengaNetworkDataStore networkDataStore,
      MemoryDataCache<String, VengaViewModel> memoryDataStore, VengaNotesMapper vengaNotesMapper) {
    return new VengaRepository(networkDataStore, memoryDataStore, vengaNotesMapper);
  }
}
