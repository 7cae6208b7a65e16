/*
 * Creates AuthManager instances for Dagger from five dependencies: the auth network data store, a
 * DataStore of OAuthObject, the user preference store, login analytics and the engagement manager.
 * The constructor and create() only keep the providers. Each get() pulls one value from every
 * provider and hands them to newInstance, which calls the AuthManager constructor.
 */
package com.opentable.rallanix.data.auth;

import com.opentable.rallanix.data.model.OAuthObject;
import com.opentable.rallanix.lib.analytics.login.LoginAnalytics;
import com.opentable.rallanix.lib.engagement.EngagementManager;
import com.opentable.rallanix.lib.storage.DataStore;
import com.opentable.rallanix.lib.storage.UserPrefsDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthManager_Factory implements Factory<AuthManager> {
    private final Provider<AuthNetworkDataStore> authNetworkDataStoreProvider;

    /**
     * Declared as the generic DataStore<OAuthObject> rather than a concrete class, so whichever
     * binding Dagger holds for that exact generic type decides which store AuthManager receives.
     */
    private final Provider<DataStore<OAuthObject>> authPrefsDataStoreProvider;

    private final Provider<UserPrefsDataStore> userPrefsDataStoreProvider;

    private final Provider<LoginAnalytics> loginAnalyticsProvider;

    private final Provider<EngagementManager> engagementManagerProvider;

    public AuthManager_Factory(Provider<AuthNetworkDataStore> authNetworkDataStoreProvider,
            Provider<DataStore<OAuthObject>> authPrefsDataStoreProvider,
            Provider<UserPrefsDataStore> userPrefsDataStoreProvider,
            Provider<LoginAnalytics> loginAnalyticsProvider,
            Provider<EngagementManager> engagementManagerProvider) {
        this.authNetworkDataStoreProvider = authNetworkDataStoreProvider;
        this.authPrefsDataStoreProvider = authPrefsDataStoreProvider;
        this.userPrefsDataStoreProvider = userPrefsDataStoreProvider;
        this.loginAnalyticsProvider = loginAnalyticsProvider;
        this.engagementManagerProvider = engagementManagerProvider;
    }

    @Override
    public AuthManager get() {
        // A new AuthManager is made on every call. Providers are read in the order of the
        // AuthManager constructor parameters, and all five have distinct types, so a mismatched
        // order fails to compile instead of passing the wrong store.
        return newInstance(authNetworkDataStoreProvider.get(), authPrefsDataStoreProvider.get(), userPrefsDataStoreProvider.get(), loginAnalyticsProvider.get(), engagementManagerProvider.get());
    }

    public static AuthManager_Factory create(Provider<AuthNetworkDataStore> authNetworkDataStoreProvider,
            Provider<DataStore<OAuthObject>> authPrefsDataStoreProvider,
            Provider<UserPrefsDataStore> userPrefsDataStoreProvider,
            Provider<LoginAnalytics> loginAnalyticsProvider,
            Provider<EngagementManager> engagementManagerProvider) {
        return new AuthManager_Factory(authNetworkDataStoreProvider, authPrefsDataStoreProvider, userPrefsDataStoreProvider, loginAnalyticsProvider, engagementManagerProvider);
    }

    /**
     * Static path that skips the providers entirely, for callers that already hold the five
     * dependencies as ready-made objects.
     */
    public static AuthManager newInstance(AuthNetworkDataStore authNetworkDataStore,
            DataStore<OAuthObject> authPrefsDataStore, UserPrefsDataStore userPrefsDataStore,
            LoginAnalytics loginAnalytics, EngagementManager engagementManager) {
        return new AuthManager(authNetworkDataStore, authPrefsDataStore, userPrefsDataStore, loginAnalytics, engagementManager);
    }
}
