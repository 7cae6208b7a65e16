/*
 * Produces LogoutHelperImpl for Dagger from eight collaborators. These are an
 * AuthenticationManagerFactory, several preference-backed stores (restaurant, minimal restaurants,
 * review filters, push subscriptions), login analytics, the engagement manager and the application
 * object. The factory keeps one Provider per collaborator; get() dereferences them all and passes
 * them through newInstance to the LogoutHelperImpl constructor. create() and the public
 * constructor build identical factories, so either can be used.
 */
package com.opentable.rallanix.data.auth;

import com.opentable.rallanix.OpenTableApplication;
import com.opentable.rallanix.data.reviews.filters.RestaurantReviewsFilterPrefsDataStore;
import com.opentable.rallanix.lib.analytics.login.LoginAnalytics;
import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory;
import com.opentable.rallanix.lib.engagement.EngagementManager;
import com.opentable.rallanix.lib.storage.PushSubscriptionPrefsDataStore;
import com.opentable.rallanix.lib.storage.RestaurantPrefsDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutHelperImpl_Factory implements Factory<LogoutHelperImpl> {
    private final Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider;

    private final Provider<RestaurantPrefsDataStore> restaurantPrefsDataStoreProvider;

    private final Provider<LoginAnalytics> loginAnalyticsProvider;

    /**
     * Supplies the concrete application class rather than a plain Android Context, so
     * LogoutHelperImpl receives whatever binding provides that specific type.
     */
    private final Provider<OpenTableApplication> appProvider;

    /**
     * The same MinimalRestaurantsPrefsStore type that MinimalRestaurantsPrefsStore_Factory builds
     * from SharedPreferences and Gson. Whether the logout helper and the repo see one shared store
     * depends on that binding's scope.
     */
    private final Provider<MinimalRestaurantsPrefsStore> minimalRestaurantsPrefsStoreProvider;

    private final Provider<RestaurantReviewsFilterPrefsDataStore> restaurantReviewsFilterPrefsDataStoreProvider;

    private final Provider<PushSubscriptionPrefsDataStore> pushSubscriptionPrefsDataStoreProvider;

    private final Provider<EngagementManager> engagementManagerProvider;

    /**
     * Only stores providers; nothing is resolved here, so building the factory triggers no
     * construction of any collaborator.
     */
    public LogoutHelperImpl_Factory(
            Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider,
            Provider<RestaurantPrefsDataStore> restaurantPrefsDataStoreProvider,
            Provider<LoginAnalytics> loginAnalyticsProvider,
            Provider<OpenTableApplication> appProvider,
            Provider<MinimalRestaurantsPrefsStore> minimalRestaurantsPrefsStoreProvider,
            Provider<RestaurantReviewsFilterPrefsDataStore> restaurantReviewsFilterPrefsDataStoreProvider,
            Provider<PushSubscriptionPrefsDataStore> pushSubscriptionPrefsDataStoreProvider,
            Provider<EngagementManager> engagementManagerProvider) {
        this.authenticationManagerFactoryProvider = authenticationManagerFactoryProvider;
        this.restaurantPrefsDataStoreProvider = restaurantPrefsDataStoreProvider;
        this.loginAnalyticsProvider = loginAnalyticsProvider;
        this.appProvider = appProvider;
        this.minimalRestaurantsPrefsStoreProvider = minimalRestaurantsPrefsStoreProvider;
        this.restaurantReviewsFilterPrefsDataStoreProvider = restaurantReviewsFilterPrefsDataStoreProvider;
        this.pushSubscriptionPrefsDataStoreProvider = pushSubscriptionPrefsDataStoreProvider;
        this.engagementManagerProvider = engagementManagerProvider;
    }

    @Override
    public LogoutHelperImpl get() {
        // Resolves each provider once per call, in the exact parameter order of LogoutHelperImpl's
        // constructor. All eight argument types are distinct, so a misordered argument would fail
        // to compile rather than silently swap two stores.
        return newInstance(authenticationManagerFactoryProvider.get(), restaurantPrefsDataStoreProvider.get(), loginAnalyticsProvider.get(), appProvider.get(), minimalRestaurantsPrefsStoreProvider.get(), restaurantReviewsFilterPrefsDataStoreProvider.get(), pushSubscriptionPrefsDataStoreProvider.get(), engagementManagerProvider.get());
    }

    public static LogoutHelperImpl_Factory create(
            Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider,
            Provider<RestaurantPrefsDataStore> restaurantPrefsDataStoreProvider,
            Provider<LoginAnalytics> loginAnalyticsProvider,
            Provider<OpenTableApplication> appProvider,
            Provider<MinimalRestaurantsPrefsStore> minimalRestaurantsPrefsStoreProvider,
            Provider<RestaurantReviewsFilterPrefsDataStore> restaurantReviewsFilterPrefsDataStoreProvider,
            Provider<PushSubscriptionPrefsDataStore> pushSubscriptionPrefsDataStoreProvider,
            Provider<EngagementManager> engagementManagerProvider) {
        return new LogoutHelperImpl_Factory(authenticationManagerFactoryProvider, restaurantPrefsDataStoreProvider, loginAnalyticsProvider, appProvider, minimalRestaurantsPrefsStoreProvider, restaurantReviewsFilterPrefsDataStoreProvider, pushSubscriptionPrefsDataStoreProvider, engagementManagerProvider);
    }

    /**
     * Direct constructor wrapper that skips the providers, usable by callers that already hold all
     * eight collaborators.
     */
    public static LogoutHelperImpl newInstance(
            AuthenticationManagerFactory authenticationManagerFactory,
            RestaurantPrefsDataStore restaurantPrefsDataStore, LoginAnalytics loginAnalytics,
            OpenTableApplication app, MinimalRestaurantsPrefsStore minimalRestaurantsPrefsStore,
            RestaurantReviewsFilterPrefsDataStore restaurantReviewsFilterPrefsDataStore,
            PushSubscriptionPrefsDataStore pushSubscriptionPrefsDataStore,
            EngagementManager engagementManager) {
        return new LogoutHelperImpl(authenticationManagerFactory, restaurantPrefsDataStore, loginAnalytics, app, minimalRestaurantsPrefsStore, restaurantReviewsFilterPrefsDataStore, pushSubscriptionPrefsDataStore, engagementManager);
    }
}
