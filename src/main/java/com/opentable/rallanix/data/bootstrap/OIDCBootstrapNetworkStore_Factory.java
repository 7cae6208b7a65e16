/*
 * Assembles OIDCBootstrapNetworkStore from three injected pieces: the OIDCBootstrapApi, an
 * OIDCBootstrapMapper and the Android PackageInfo. Each piece is held as a Provider and resolved
 * during get, so the factory carries no resolved objects and builds a new store on every request.
 */
package com.opentable.rallanix.data.bootstrap;

import android.content.pm.PackageInfo;

import com.opentable.rallanix.lib.api.OIDCBootstrapApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OIDCBootstrapNetworkStore_Factory implements Factory<OIDCBootstrapNetworkStore> {
    private final Provider<OIDCBootstrapApi> oidcBootstrapApiProvider;
    private final Provider<OIDCBootstrapMapper> oidcBootstrapMapperProvider;
    /**
     * PackageInfo is the platform type android.content.pm.PackageInfo, injected like any other
     * dependency rather than queried here.
     */
    private final Provider<PackageInfo> packageInfoProvider;

    public OIDCBootstrapNetworkStore_Factory(Provider<OIDCBootstrapApi> oidcBootstrapApiProvider, Provider<OIDCBootstrapMapper> oidcBootstrapMapperProvider, Provider<PackageInfo> packageInfoProvider) {
        this.oidcBootstrapApiProvider = oidcBootstrapApiProvider;
        this.oidcBootstrapMapperProvider = oidcBootstrapMapperProvider;
        this.packageInfoProvider = packageInfoProvider;
    }

    @Override
    public OIDCBootstrapNetworkStore get() {
        // Argument order must follow the store constructor: API, mapper, then package info.
        return new OIDCBootstrapNetworkStore(oidcBootstrapApiProvider.get(), oidcBootstrapMapperProvider.get(), packageInfoProvider.get());
    }

    public static OIDCBootstrapNetworkStore_Factory create(Provider<OIDCBootstrapApi> oidcBootstrapApiProvider, Provider<OIDCBootstrapMapper> oidcBootstrapMapperProvider, Provider<PackageInfo> packageInfoProvider) {
        return new OIDCBootstrapNetworkStore_Factory(oidcBootstrapApiProvider, oidcBootstrapMapperProvider, packageInfoProvider);
    }

    /**
     * Proxies {@link OIDCBootstrapNetworkStore#OIDCBootstrapNetworkStore(OIDCBootstrapApi, OIDCBootstrapMapper, PackageInfo)}.
     */
    public static OIDCBootstrapNetworkStore newInstance(OIDCBootstrapApi oidcBootstrapApi, OIDCBootstrapMapper oidcBootstrapMapper, PackageInfo packageInfo) {
        // Direct construction path with no provider lookups.
        return new OIDCBootstrapNetworkStore(oidcBootstrapApi, oidcBootstrapMapper, packageInfo);
    }
}
