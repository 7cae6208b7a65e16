/*
 * Builds GlobalToggleRepository objects for Dagger from three providers: the network store for
 * global toggles, the preferences-backed toggle data store and the Rx schedulers. get() resolves
 * all three and forwards them to newInstance, which calls the repository constructor, and create
 * wraps the providers into a factory instance.
 */
package com.opentable.rallanix.data.toggles.global;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.lib.storage.TogglePrefsDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalToggleRepository_Factory implements Factory<GlobalToggleRepository> {
  private final Provider<GlobalToggleNetworkStore> globalToggleNetworkStoreProvider;

  private final Provider<TogglePrefsDataStore> togglePrefsDataStoreProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public GlobalToggleRepository_Factory(
      Provider<GlobalToggleNetworkStore> globalToggleNetworkStoreProvider,
      Provider<TogglePrefsDataStore> togglePrefsDataStoreProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.globalToggleNetworkStoreProvider = globalToggleNetworkStoreProvider;
    this.togglePrefsDataStoreProvider = togglePrefsDataStoreProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public GlobalToggleRepository get() {
    // Providers are resolved left to right, network store first, and an exception from any one of
    // them propagates out of get(), so no repository is built.
    return newInstance(globalToggleNetworkStoreProvider.get(), togglePrefsDataStoreProvider.get(), rxSchedulersProvider.get());
  }

  public static GlobalToggleRepository_Factory create(
      Provider<GlobalToggleNetworkStore> globalToggleNetworkStoreProvider,
      Provider<TogglePrefsDataStore> togglePrefsDataStoreProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new GlobalToggleRepository_Factory(globalToggleNetworkStoreProvider, togglePrefsDataStoreProvider, rxSchedulersProvider);
  }

  public static GlobalToggleRepository newInstance(
      GlobalToggleNetworkStore globalToggleNetworkStore,
      TogglePrefsDataStore togglePrefsDataStore, RxSchedulers rxSchedulers) {
    // Direct construction path that skips the providers when the three dependencies are already
    // resolved.
    return new GlobalToggleRepository(globalToggleNetworkStore, togglePrefsDataStore, rxSchedulers);
  }
}
