/*
 * Supplies MinimalRestaurantsRepo to Dagger by combining the auth network data store, the
 * MinimalRestaurantsPrefsStore and the RxSchedulers holder. get() resolves the three providers at
 * call time and hands them to newInstance, which calls the repo's constructor.
 */
package com.opentable.rallanix.data.auth;

import com.opentable.rallanix.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinimalRestaurantsRepo_Factory implements Factory<MinimalRestaurantsRepo> {
    private final Provider<AuthNetworkDataStore> authNetworkDataStoreProvider;

    /**
     * This is the same store type that LogoutHelperImpl_Factory takes. The repo and the logout
     * helper share one instance only if the binding behind this provider is scoped.
     */
    private final Provider<MinimalRestaurantsPrefsStore> minimalRestaurantsPrefsStoreProvider;

    private final Provider<RxSchedulers> rxSchedulersProvider;

    public MinimalRestaurantsRepo_Factory(Provider<AuthNetworkDataStore> authNetworkDataStoreProvider,
            Provider<MinimalRestaurantsPrefsStore> minimalRestaurantsPrefsStoreProvider,
            Provider<RxSchedulers> rxSchedulersProvider) {
        this.authNetworkDataStoreProvider = authNetworkDataStoreProvider;
        this.minimalRestaurantsPrefsStoreProvider = minimalRestaurantsPrefsStoreProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
    }

    @Override
    public MinimalRestaurantsRepo get() {
        // Argument order matches MinimalRestaurantsRepo's constructor: network store, then prefs
        // store, then schedulers. A new repo is built on every call.
        return newInstance(authNetworkDataStoreProvider.get(), minimalRestaurantsPrefsStoreProvider.get(), rxSchedulersProvider.get());
    }

    public static MinimalRestaurantsRepo_Factory create(
            Provider<AuthNetworkDataStore> authNetworkDataStoreProvider,
            Provider<MinimalRestaurantsPrefsStore> minimalRestaurantsPrefsStoreProvider,
            Provider<RxSchedulers> rxSchedulersProvider) {
        return new MinimalRestaurantsRepo_Factory(authNetworkDataStoreProvider, minimalRestaurantsPrefsStoreProvider, rxSchedulersProvider);
    }

    public static MinimalRestaurantsRepo newInstance(
            AuthNetworkDataStore authNetworkDataStore,
            MinimalRestaurantsPrefsStore minimalRestaurantsPrefsStore, RxSchedulers rxSchedulers) {
        return new MinimalRestaurantsRepo(authNetworkDataStore, minimalRestaurantsPrefsStore, rxSchedulers);
    }
}
