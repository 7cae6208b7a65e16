/*
 * Dagger factory that builds a GlobalToggleNetworkStore from a single GlobalTogglesApi provider;
 * get() resolves the API and passes it to newInstance, which invokes the store's constructor.
 */
package com.opentable.rallanix.data.toggles.global;

import com.opentable.rallanix.lib.api.GlobalTogglesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalToggleNetworkStore_Factory implements Factory<GlobalToggleNetworkStore> {
  private final Provider<GlobalTogglesApi> globalTogglesApiProvider;

  public GlobalToggleNetworkStore_Factory(Provider<GlobalTogglesApi> globalTogglesApiProvider) {
    this.globalTogglesApiProvider = globalTogglesApiProvider;
  }

  @Override
  public GlobalToggleNetworkStore get() {
    // The API is fetched from its provider on every call, so each call yields a new store object.
    return newInstance(globalTogglesApiProvider.get());
  }

  public static GlobalToggleNetworkStore_Factory create(
      Provider<GlobalTogglesApi> globalTogglesApiProvider) {
    return new GlobalToggleNetworkStore_Factory(globalTogglesApiProvider);
  }

  public static GlobalToggleNetworkStore newInstance(GlobalTogglesApi globalTogglesApi) {
    return new GlobalToggleNetworkStore(globalTogglesApi);
  }
}
