/*
 * Produces OIDCBootstrapRepository objects, whose single dependency, the
 * OIDCBootstrapNetworkStore, is fetched from a Provider at build time.
 */
package com.opentable.rallanix.data.bootstrap;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OIDCBootstrapRepository_Factory implements Factory<OIDCBootstrapRepository> {
    private final Provider<OIDCBootstrapNetworkStore> oidcBootstrapNetworkStoreProvider;

    public OIDCBootstrapRepository_Factory(Provider<OIDCBootstrapNetworkStore> oidcBootstrapNetworkStoreProvider) {
        this.oidcBootstrapNetworkStoreProvider = oidcBootstrapNetworkStoreProvider;
    }

    @Override
    public OIDCBootstrapRepository get() {
        // Because the network store is requested here and not in the factory constructor, the
        // repository receives whatever instance the provider gives at the moment of each call.
        return new OIDCBootstrapRepository(oidcBootstrapNetworkStoreProvider.get());
    }

    public static OIDCBootstrapRepository_Factory create(Provider<OIDCBootstrapNetworkStore> oidcBootstrapNetworkStoreProvider) {
        return new OIDCBootstrapRepository_Factory(oidcBootstrapNetworkStoreProvider);
    }

    /**
     * Proxies {@link OIDCBootstrapRepository#OIDCBootstrapRepository(OIDCBootstrapNetworkStore)}.
     */
    public static OIDCBootstrapRepository newInstance(OIDCBootstrapNetworkStore oidcBootstrapNetworkStore) {
        // Same construction without a provider lookup.
        return new OIDCBootstrapRepository(oidcBootstrapNetworkStore);
    }
}
