package com.opentable.rallanix.di;

import com.opentable.rallanix.AuthAppWrapper;
import com.opentable.rallanix.AuthAppWrapper_Factory;
import com.opentable.rallanix.analytics.LoginAnalyticsImpl;
import com.opentable.rallanix.analytics.LoginAnalyticsImpl_Factory;
import com.opentable.rallanix.appauth.AppAuthModule;
import com.opentable.rallanix.appauth.AppAuthModule_AuthStateFactory;
import com.opentable.rallanix.appauth.AuthStateSerialization;
import com.opentable.rallanix.auth.AuthenticationManagerFactoryImpl;
import com.opentable.rallanix.auth.AuthenticationManagerFactoryImpl_Factory;
import com.opentable.rallanix.data.AuthApiModule;
import com.opentable.rallanix.data.AuthApiModule_DynamicHostInterceptorFactory;
import com.opentable.rallanix.data.AuthApiModule_EnvironmentHostUrlFactoryFactory;
import com.opentable.rallanix.data.AuthApiModule_OauthHostUrlFactoryFactory;
import com.opentable.rallanix.data.AuthApiModule_PaymentHostUrlFactoryFactory;
import com.opentable.rallanix.data.AuthApiModule_ProvideAuthApiFactory;
import com.opentable.rallanix.data.AuthApiModule_ProvideBaseOAUTHUrlFactory;
import com.opentable.rallanix.data.AuthApiModule_ProvideOAuthApiFactory;
import com.opentable.rallanix.data.AuthApiModule_ProvideOAuthOkHttpClientFactory;
import com.opentable.rallanix.data.BootstrapApiModule;
import com.opentable.rallanix.data.DataApiModule;
import com.opentable.rallanix.data.DataApiModule_GatewayUrlFactory;
import com.opentable.rallanix.data.DataApiModule_ProvideApiCloudRetrofitFactory;
import com.opentable.rallanix.data.DataApiModule_ProvideClientIDFactory;
import com.opentable.rallanix.data.DataApiModule_ProvideCookieJarFactory;
import com.opentable.rallanix.data.DataApiModule_ProvideHttpLoggingInterceptorFactory;
import com.opentable.rallanix.data.DataApiModule_ProvideOkHttpClientFactory;
import com.opentable.rallanix.data.DataApiModule_ProvideRestaurantPermissionsApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvideUserAgentFactory;
import com.opentable.rallanix.data.DataApiModule_ProvideUserRestaurantPrefsFactory;
import com.opentable.rallanix.data.DataApiModule_ProvidesGsonFactory;
import com.opentable.rallanix.data.DataApiModule_ProvidesOTEnvironmentFactory;
import com.opentable.rallanix.data.DataApiModule_ProvidesPosRestaurantApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvidesRestaurantApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvidesTagApiFactory;
import com.opentable.rallanix.data.PaymentApiModule;
import com.opentable.rallanix.data.ShiftApiModule;
import com.opentable.rallanix.data.ShiftApiModule_ProvideShiftStatsApiFactory;
import com.opentable.rallanix.data.ShiftApiModule_ProvideShiftsApiFactory;
import com.opentable.rallanix.data.auth.AuthExceptionMapper;
import com.opentable.rallanix.data.auth.AuthExceptionMapper_Factory;
import com.opentable.rallanix.data.auth.AuthNetworkDataStore;
import com.opentable.rallanix.data.auth.AuthNetworkDataStore_Factory;
import com.opentable.rallanix.data.auth.LogoutHelperImpl;
import com.opentable.rallanix.data.auth.LogoutHelperImpl_Factory;
import com.opentable.rallanix.data.auth.MinimalRestaurantsPrefsStore;
import com.opentable.rallanix.data.auth.MinimalRestaurantsPrefsStore_Factory;
import com.opentable.rallanix.data.auth.OAuthMapper;
import com.opentable.rallanix.data.auth.OAuthMapper_Factory;
import com.opentable.rallanix.data.auth.UserMapper_Factory;
import com.opentable.rallanix.data.bootstrap.OIDCBootstrapItem;
import com.opentable.rallanix.data.engagement.EngagementConfig;
import com.opentable.rallanix.data.engagement.EngagementConfig_Factory;
import com.opentable.rallanix.data.engagement.EngagementManagerImpl;
import com.opentable.rallanix.data.engagement.EngagementManagerImpl_Factory;
import com.opentable.rallanix.data.engagement.PendoWrapper;
import com.opentable.rallanix.data.engagement.PendoWrapper_Factory;
import com.opentable.rallanix.data.experiences.ExperiencesInMemoryCache;
import com.opentable.rallanix.data.experiences.ExperiencesInMemoryCache_Factory;
import com.opentable.rallanix.data.http.AuthorizationHeadersFactory;
import com.opentable.rallanix.data.http.AuthorizationHeadersFactory_Factory;
import com.opentable.rallanix.data.http.DynamicHostInterceptor;
import com.opentable.rallanix.data.http.EnvironmentHostUrlFactory;
import com.opentable.rallanix.data.http.EnvironmentRemoteConfigHostUrlFactory;
import com.opentable.rallanix.data.http.HttpConfigModule;
import com.opentable.rallanix.data.http.HttpConfigModule_AuthTokenProviderFactory;
import com.opentable.rallanix.data.http.HttpConfigModule_DynamicHostInterceptorFactory;
import com.opentable.rallanix.data.http.HttpConfigModule_EnvironmentFactory;
import com.opentable.rallanix.data.http.HttpConfigModule_EnvironmentHostUrlFactoryFactory;
import com.opentable.rallanix.data.http.HttpConfigModule_EnvironmentRemoteConfigHostUrlFactoryFactory;
import com.opentable.rallanix.data.http.HttpConfigModule_GatewayHostUrlConfigFactory;
import com.opentable.rallanix.data.http.HttpConfigModule_GatewayHostUrlFactoryFactory;
import com.opentable.rallanix.data.http.HttpConfigModule_HostUrlFactoryFactory;
import com.opentable.rallanix.data.http.OTAuthTokenProvider;
import com.opentable.rallanix.data.http.OkHttpAuthInterceptor;
import com.opentable.rallanix.data.http.OkHttpAuthInterceptor_Factory;
import com.opentable.rallanix.data.http.OkHttpAuthenticator;
import com.opentable.rallanix.data.http.OkHttpAuthenticator_Factory;
import com.opentable.rallanix.data.network.LocaleListProvider;
import com.opentable.rallanix.data.network.NetworkCallHistoryLoggingInterceptor;
import com.opentable.rallanix.data.network.NetworkCallHistoryLoggingInterceptor_Factory;
import com.opentable.rallanix.data.network.NetworkCallHistoryLogs;
import com.opentable.rallanix.data.network.NetworkPrefsDataStore;
import com.opentable.rallanix.data.network.NetworkPrefsDataStore_Factory;
import com.opentable.rallanix.data.network.NetworkTimeouts_Factory;
import com.opentable.rallanix.data.network.StandardHeadersInterceptor_Factory;
import com.opentable.rallanix.data.preferences.AppFeatureSet;
import com.opentable.rallanix.data.preferences.AuthStatePrefsDataStoreV3;
import com.opentable.rallanix.data.preferences.AuthStatePrefsDataStoreV3_Factory;
import com.opentable.rallanix.data.preferences.BootstrapConfigurationPrefsDataStoreV2;
import com.opentable.rallanix.data.preferences.BootstrapConfigurationPrefsDataStoreV2_Factory;
import com.opentable.rallanix.data.preferences.DataStoreModule;
import com.opentable.rallanix.data.preferences.DataStoreModule_AuthStateDataStoreFactory;
import com.opentable.rallanix.data.preferences.DataStoreModule_ExperimentConfigDataStoreFactory;
import com.opentable.rallanix.data.preferences.DataStoreModule_FeaturePrefsDataStoreFactory;
import com.opentable.rallanix.data.preferences.DataStoreModule_OidcBootstrapDataStoreFactory;
import com.opentable.rallanix.data.preferences.DataStoreModule_ProvidePushSubscriptionPrefsDataStoreFactory;
import com.opentable.rallanix.data.preferences.DataStoreModule_ProvideRestaurantPrefsDataStoreFactory;
import com.opentable.rallanix.data.preferences.DataStoreModule_ProvideTogglePrefsDataStoreFactory;
import com.opentable.rallanix.data.preferences.FeaturePrefsDataStoreV2;
import com.opentable.rallanix.data.preferences.FeaturePrefsDataStoreV2_Factory;
import com.opentable.rallanix.data.restaurant.RestaurantNetworkDataStore_Factory;
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore_Factory;
import com.opentable.rallanix.data.restaurant.pos.PosRestaurantRepositoryImpl;
import com.opentable.rallanix.data.restaurant.pos.PosRestaurantRepositoryImpl_Factory;
import com.opentable.rallanix.data.restaurant.search.RestaurantSearchResultsMapper_Factory;
import com.opentable.rallanix.data.reviews.filters.RestaurantReviewsFilterPrefsDataStore_Factory;
import com.opentable.rallanix.data.shift.AvailabilityMemoryDataStore;
import com.opentable.rallanix.data.shift.AvailabilityMemoryDataStore_Factory;
import com.opentable.rallanix.data.shift.AvailabilityNetworkDataStore;
import com.opentable.rallanix.data.shift.AvailabilityNetworkDataStore_Factory;
import com.opentable.rallanix.data.shift.ShiftModule;
import com.opentable.rallanix.experiments.ExperimentsConfigImpl;
import com.opentable.rallanix.experiments.ExperimentsConfigImpl_Factory;
import com.opentable.rallanix.features.tags.legacy.TagMapper_Factory;
import com.opentable.rallanix.features.tags.legacy.TagRepository_Factory;
import com.opentable.rallanix.helpers.BuildHelper_Factory;
import com.opentable.rallanix.lib.analytics.login.LoginAnalytics;
import com.opentable.rallanix.lib.api.AuthApi;
import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory;
import com.opentable.rallanix.lib.auth.LogoutHelper;
import com.opentable.rallanix.lib.build_config.BuildConfigHelper;
import com.opentable.rallanix.lib.engagement.EngagementManager;
import com.opentable.rallanix.lib.jwt.JwtParser;
import com.opentable.rallanix.lib.storage.DataStore;
import com.opentable.rallanix.lib.storage.ExperimentConfigData;
import com.opentable.rallanix.lib.storage.env.OTEnvironmentProvider;
import com.opentable.rallanix.lib.xp_config.ExperimentConfig;
import com.opentable.rallanix.lifecycle.ActivityLifecycleManager;
import com.opentable.rallanix.orchestrators.OIDStateManager;
import com.opentable.rallanix.orchestrators.OIDStateManager_Factory;
import com.opentable.rallanix.ui.makereservation.StreamsModule;
import com.opentable.rallanix.utils.UriUtils_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;

import java.util.Set;

import javax.inject.Provider;

import net.openid.appauth.AuthState;
import okhttp3.HttpUrl;

import retrofit2.Retrofit;

/**
 * Holds the application object graph; all binding wiring is done in AppComponentImpl.initialize.
 */
public final class DaggerAppComponent {

  /**
   * Holds one Provider field per binding. initialize fills each field once, in dependency order. A
   * factory created with a field that has not been assigned yet keeps that null reference, so a
   * dependency must be assigned before anything that takes it.
   */
  private static final class AppComponentImpl implements AppComponent {

    private Provider<AuthAppWrapper> authAppWrapperProvider;

    private Provider<AuthExceptionMapper> authExceptionMapperProvider;

    private Provider<AuthNetworkDataStore> authNetworkDataStoreProvider;

    private Provider<DataStore<AuthState>> authStateDataStoreProvider;

    private Provider<AuthStatePrefsDataStoreV3> authStatePrefsDataStoreV3Provider;

    private Provider<AuthStateSerialization> authStateProvider;

    private Provider<OTAuthTokenProvider> authTokenProvider;

    private Provider<AuthenticationManagerFactoryImpl> authenticationManagerFactoryImplProvider;

    private Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider;

    private Provider<AuthorizationHeadersFactory> authorizationHeadersFactoryProvider;

    private Provider<AvailabilityMemoryDataStore> availabilityMemoryDataStoreProvider;

    private Provider<AvailabilityNetworkDataStore> availabilityNetworkDataStoreProvider;

    private Provider<BootstrapConfigurationPrefsDataStoreV2> bootstrapConfigurationPrefsDataStoreV2Provider;

    private Provider<BuildConfigHelper> buildConfigHelperProvider;

    /**
     * Host interceptor for the OAuth client only, built over the OAuth and payment host configs.
     * dynamicHostInterceptorProvider2 is the gateway client's interceptor. Swapping the two would
     * send each client's requests through the other client's host configs.
     */
    private Provider<DynamicHostInterceptor> dynamicHostInterceptorProvider;

    private Provider<DynamicHostInterceptor> dynamicHostInterceptorProvider2;

    private Provider<EngagementConfig> engagementConfigProvider;

    private Provider<EngagementManagerImpl> engagementManagerImplProvider;

    private Provider<EngagementManager> engagementManagerProvider;

    /**
     * OAuth-side host factory over namedSetOfDynamicHostConfigProvider.
     * environmentHostUrlFactoryProvider2 is the gateway-side factory over
     * setOfDynamicHostConfigProvider.
     */
    private Provider<DynamicHostInterceptor.HostUrlFactory> environmentHostUrlFactoryProvider;

    private Provider<EnvironmentHostUrlFactory> environmentHostUrlFactoryProvider2;

    private Provider<OTEnvironmentProvider> environmentProvider;

    private Provider<EnvironmentRemoteConfigHostUrlFactory> environmentRemoteConfigHostUrlFactoryProvider;

    private Provider<ExperiencesInMemoryCache> experiencesInMemoryCacheProvider;

    private Provider<DataStore<ExperimentConfigData>> experimentConfigDataStoreProvider;

    private Provider<ExperimentConfig> experimentConfigProvider;

    private Provider<ExperimentsConfigImpl> experimentsConfigImplProvider;

    private Provider<DataStore<AppFeatureSet>> featurePrefsDataStoreProvider;

    private Provider<FeaturePrefsDataStoreV2> featurePrefsDataStoreV2Provider;

    private Provider<EnvironmentRemoteConfigHostUrlFactory.EnvironmentHostUrlConfig> gatewayHostUrlConfigProvider;

    private Provider<EnvironmentHostUrlFactory.DynamicHostConfig> gatewayHostUrlFactoryProvider;

    private Provider<HttpUrl> gatewayUrlProvider;

    private Provider<DynamicHostInterceptor.HostUrlFactory> hostUrlFactoryProvider;

    private Provider<JwtParser> jwtParserProvider;

    private Provider<LocaleListProvider> localeListProvider;

    private Provider<LoginAnalyticsImpl> loginAnalyticsImplProvider;

    private Provider<LoginAnalytics> loginAnalyticsProvider;

    private Provider<LogoutHelperImpl> logoutHelperImplProvider;

    private Provider<LogoutHelper> logoutHelperProvider;

    private Provider<MinimalRestaurantsPrefsStore> minimalRestaurantsPrefsStoreProvider;

    /**
     * Holds only the OAuth and payment host configs. The gateway config goes in a separate set.
     */
    private Provider<Set<EnvironmentHostUrlFactory.DynamicHostConfig>> namedSetOfDynamicHostConfigProvider;

    private Provider<NetworkCallHistoryLoggingInterceptor> networkCallHistoryLoggingInterceptorProvider;

    private Provider<NetworkCallHistoryLogs> networkHistoryLogsProvider;

    private Provider<NetworkPrefsDataStore> networkPrefsDataStoreProvider;

    private Provider<OAuthMapper> oAuthMapperProvider;

    private Provider<OIDStateManager> oIDStateManagerProvider;

    private Provider<EnvironmentHostUrlFactory.DynamicHostConfig> oauthHostUrlFactoryProvider;

    private Provider<DataStore<OIDCBootstrapItem>> oidcBootstrapDataStoreProvider;

    private Provider<OkHttpAuthInterceptor> okHttpAuthInterceptorProvider;

    private Provider<OkHttpAuthenticator> okHttpAuthenticatorProvider;

    private Provider<EnvironmentHostUrlFactory.DynamicHostConfig> paymentHostUrlFactoryProvider;

    private Provider<PendoWrapper> pendoWrapperProvider;

    private Provider<PosRestaurantRepositoryImpl> posRestaurantRepositoryImplProvider;

    private Provider<Retrofit> provideApiCloudRetrofitProvider;

    private Provider<ActivityLifecycleManager> provideAppLifecycleProvider;

    private Provider<AuthApi> provideAuthApiProvider;

    /**
     * Only wires providers: every call here is a create, a DoubleCheck or SingleCheck wrap, or a
     * set build, so no dependency is constructed until a get(). DoubleCheck providers create their
     * instance once, on first get(), with locking. Unwrapped factories build a new instance on
     * every get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        final AppModule appModuleParam,
        final FirstPartyLibsModule firstPartyLibsModuleParam,
        final DataStoreModule dataStoreModuleParam,
        final AppAuthModule appAuthModuleParam,
        final ThirdPartyLibsModule thirdPartyLibsModuleParam,
        final DataApiModule dataApiModuleParam,
        final AuthApiModule authApiModuleParam,
        final BootstrapApiModule bootstrapApiModuleParam,
        final ShiftApiModule shiftApiModuleParam,
        final HttpConfigModule httpConfigModuleParam,
        final PaymentApiModule paymentApiModuleParam,
        final ShiftModule shiftModuleParam,
        final StreamsModule streamsModuleParam) {
      // The application is cached and is shared by display metrics, prefs, device tracking,
      // Mixpanel and logout, among others.
      this.providesCustomApplicationProvider =
          DoubleCheck.provider(AppModule_ProvidesCustomApplicationFactory.create(appModuleParam));
      // Not cached, so each get() calls the module method again.
      this.provideContentDisplayMetricsProvider =
          AppModule_ProvideContentDisplayMetricsFactory.create(appModuleParam, providesCustomApplicationProvider);

      this.providesRxSchedulersProvider =
          DoubleCheck.provider(AppModule_ProvidesRxSchedulersFactory.create(appModuleParam));
      this.provideAppLifecycleProvider =
          DoubleCheck.provider(AppModule_ProvideAppLifecycleFactory.create(appModuleParam, providesRxSchedulersProvider));

      // Not cached, so each get() gives a new AuthAppWrapper. The only consumer here is the cached
      // OIDStateManager.
      this.authAppWrapperProvider = AuthAppWrapper_Factory.create(UriUtils_Factory.create());
      this.provideAuthorizationServiceProvider =
          DoubleCheck.provider(AppModule_ProvideAuthorizationServiceFactory.create(appModuleParam));
      this.providesSharedPrefsProvider =
          DoubleCheck.provider(AppModule_ProvidesSharedPrefsFactory.create(appModuleParam, providesCustomApplicationProvider));

      // The local factory and authStateProvider are the same object, so passing either one below
      // is equivalent.
      AppAuthModule_AuthStateFactory authState = AppAuthModule_AuthStateFactory.create(appAuthModuleParam);
      this.authStateProvider = authState;
      // Cached, so every reader of auth state shares one prefs store. This needs shared prefs,
      // which are wired just above.
      this.authStatePrefsDataStoreV3Provider =
          DoubleCheck.provider(AuthStatePrefsDataStoreV3_Factory.create(providesSharedPrefsProvider, authState));
      this.authStateDataStoreProvider =
          DataStoreModule_AuthStateDataStoreFactory.create(dataStoreModuleParam, authStatePrefsDataStoreV3Provider);

      // Gson is cached and shared by the prefs stores, the OAuth APIs, the gateway Retrofit and
      // the tag fallback store.
      this.providesGsonProvider = DoubleCheck.provider(DataApiModule_ProvidesGsonFactory.create(dataApiModuleParam));
      this.bootstrapConfigurationPrefsDataStoreV2Provider = DoubleCheck.provider(
          BootstrapConfigurationPrefsDataStoreV2_Factory.create(providesSharedPrefsProvider, providesGsonProvider));
      this.oidcBootstrapDataStoreProvider = DataStoreModule_OidcBootstrapDataStoreFactory.create(dataStoreModuleParam,
          bootstrapConfigurationPrefsDataStoreV2Provider);

      // Unlike the auth-state and bootstrap prefs stores, this one is not cached, so each get()
      // builds a new FeaturePrefsDataStoreV2.
      this.featurePrefsDataStoreV2Provider =
          FeaturePrefsDataStoreV2_Factory.create(providesSharedPrefsProvider, providesGsonProvider);
      this.featurePrefsDataStoreProvider =
          DataStoreModule_FeaturePrefsDataStoreFactory.create(dataStoreModuleParam, featurePrefsDataStoreV2Provider);

      FirstPartyLibsModule_JwtParserFactory jwtParser = FirstPartyLibsModule_JwtParserFactory.create(firstPartyLibsModuleParam);
      this.jwtParserProvider = jwtParser;
      // OIDStateManager takes the auth-state, OIDC bootstrap and feature prefs stores and the JWT
      // parser, so all of them are assigned above it. It is cached, so authentication state lives
      // in one instance.
      this.oIDStateManagerProvider = DoubleCheck.provider(OIDStateManager_Factory.create(authAppWrapperProvider,
          provideAuthorizationServiceProvider, authStateDataStoreProvider, oidcBootstrapDataStoreProvider,
          featurePrefsDataStoreProvider, jwtParser, UriUtils_Factory.create()));
      this.authenticationManagerFactoryImplProvider =
          DoubleCheck.provider(AuthenticationManagerFactoryImpl_Factory.create(oIDStateManagerProvider));
      // Exposes the implementation through the module. The Mixpanel service, authorization
      // headers, logout helper and authenticator all take this provider, so it must be set before
      // them.
      this.authenticationManagerFactoryProvider = FirstPartyLibsModule_AuthenticationManagerFactoryFactory.create(
          firstPartyLibsModuleParam, authenticationManagerFactoryImplProvider);

      this.networkPrefsDataStoreProvider =
          DoubleCheck.provider(NetworkPrefsDataStore_Factory.create(providesSharedPrefsProvider));
      // The client ID is cached and feeds the user agent, the standard headers interceptor and the
      // Mixpanel service.
      this.provideClientIDProvider =
          DoubleCheck.provider(DataApiModule_ProvideClientIDFactory.create(dataApiModuleParam, networkPrefsDataStoreProvider));

      this.provideWindowManagerProvider =
          AppModule_ProvideWindowManagerFactory.create(appModuleParam, providesCustomApplicationProvider);
      this.provideDisplayMetricsProvider =
          AppModule_ProvideDisplayMetricsFactory.create(appModuleParam, provideWindowManagerProvider);

      this.provideResourceHelperProvider =
          DoubleCheck.provider(AppModule_ProvideResourceHelperFactory.create(appModuleParam, providesCustomApplicationProvider));
      this.providesDeviceTrackerProvider = DoubleCheck.provider(AppModule_ProvidesDeviceTrackerFactory.create(appModuleParam,
          providesSharedPrefsProvider, provideResourceHelperProvider, providesCustomApplicationProvider,
          providesRxSchedulersProvider));

      this.provideMixpanelApiProvider = DoubleCheck.provider(
          ThirdPartyLibsModule_ProvideMixpanelApiFactory.create(thirdPartyLibsModuleParam, providesCustomApplicationProvider));
      this.provideRestaurantPrefsDataStoreProvider = DataStoreModule_ProvideRestaurantPrefsDataStoreFactory.create(
          dataStoreModuleParam, providesSharedPrefsProvider, providesGsonProvider);
      // Every provider passed here is assigned above. Reordering this block ahead of any of them
      // would leave a null dependency.
      this.providesMixpanelServiceProvider = DoubleCheck.provider(ThirdPartyLibsModule_ProvidesMixpanelServiceFactory.create(
          thirdPartyLibsModuleParam, provideContentDisplayMetricsProvider, provideAppLifecycleProvider,
          authenticationManagerFactoryProvider, BuildHelper_Factory.create(), provideClientIDProvider,
          provideDisplayMetricsProvider, providesDeviceTrackerProvider, provideMixpanelApiProvider,
          provideRestaurantPrefsDataStoreProvider, providesRxSchedulersProvider, providesSharedPrefsProvider));

      this.rxSchedulersProvider = DoubleCheck.provider(AppModule_RxSchedulersFactory.create(appModuleParam));
      this.restaurantConfigurationStoreProvider = DoubleCheck.provider(RestaurantConfigurationStore_Factory.create());

      // The environment is not cached, so each get() calls the module again. It feeds the auth
      // token provider, both host URL factories, the remote-config host factory, the experiments
      // config and the OT environment.
      this.environmentProvider = HttpConfigModule_EnvironmentFactory.create(httpConfigModuleParam, providesSharedPrefsProvider);
      this.authTokenProvider = HttpConfigModule_AuthTokenProviderFactory.create(httpConfigModuleParam, environmentProvider);

      // Host configs for the OAuth client: OAuth and payment hosts
      this.oauthHostUrlFactoryProvider = AuthApiModule_OauthHostUrlFactoryFactory.create(authApiModuleParam);
      this.paymentHostUrlFactoryProvider = AuthApiModule_PaymentHostUrlFactoryFactory.create(authApiModuleParam);
      // The builder sizes are two single providers and zero collection providers, which matches
      // the two addProvider calls. The set is not cached, so each get() builds a new one, and
      // equal configs collapse into one entry.
      SetFactory<EnvironmentHostUrlFactory.DynamicHostConfig> oauthHostConfigs =
          SetFactory.<EnvironmentHostUrlFactory.DynamicHostConfig>builder(2, 0)
              .addProvider(oauthHostUrlFactoryProvider)
              .addProvider(paymentHostUrlFactoryProvider)
              .build();
      this.namedSetOfDynamicHostConfigProvider = oauthHostConfigs;
      // The OAuth-side factory sees only the OAuth and payment configs, never the gateway config.
      this.environmentHostUrlFactoryProvider = AuthApiModule_EnvironmentHostUrlFactoryFactory.create(authApiModuleParam,
          environmentProvider, oauthHostConfigs);
      this.dynamicHostInterceptorProvider =
          AuthApiModule_DynamicHostInterceptorFactory.create(authApiModuleParam, environmentHostUrlFactoryProvider);

      this.provideUserAgentProvider =
          DoubleCheck.provider(DataApiModule_ProvideUserAgentFactory.create(dataApiModuleParam, provideClientIDProvider));
      FirstPartyLibsModule_LocaleListProviderFactory localeList =
          FirstPartyLibsModule_LocaleListProviderFactory.create(firstPartyLibsModuleParam);
      this.localeListProvider = localeList;
      this.standardHeadersInterceptorProvider = StandardHeadersInterceptor_Factory.create(provideClientIDProvider,
          provideUserAgentProvider, localeList, BuildHelper_Factory.create());
      this.provideHttpLoggingInterceptorProvider =
          DoubleCheck.provider(DataApiModule_ProvideHttpLoggingInterceptorFactory.create(dataApiModuleParam));
      this.networkHistoryLogsProvider =
          DoubleCheck.provider(FirstPartyLibsModule_NetworkHistoryLogsFactory.create(firstPartyLibsModuleParam));
      this.networkCallHistoryLoggingInterceptorProvider =
          NetworkCallHistoryLoggingInterceptor_Factory.create(networkHistoryLogsProvider);
      // The cookie jar is cached and passed to both the OAuth client and the gateway client, so
      // the two clients share cookies.
      this.provideCookieJarProvider = DoubleCheck.provider(DataApiModule_ProvideCookieJarFactory.create(dataApiModuleParam));

      // The OAuth client gets no OkHttpAuthInterceptor or OkHttpAuthenticator, unlike the gateway
      // client. It shares the standard headers interceptor, the logging interceptor, the
      // call-history interceptor and the cookie jar with the gateway client.
      this.provideOAuthOkHttpClientProvider = DoubleCheck.provider(AuthApiModule_ProvideOAuthOkHttpClientFactory.create(
          authApiModuleParam, NetworkTimeouts_Factory.create(), dynamicHostInterceptorProvider,
          standardHeadersInterceptorProvider, provideHttpLoggingInterceptorProvider,
          networkCallHistoryLoggingInterceptorProvider, provideCookieJarProvider));

      // Not cached. It feeds both the base OAuth URL and the gateway URL.
      this.providesOTEnvironmentProvider =
          DataApiModule_ProvidesOTEnvironmentFactory.create(dataApiModuleParam, environmentProvider);
      AuthApiModule_ProvideBaseOAUTHUrlFactory baseOAuthUrl =
          AuthApiModule_ProvideBaseOAUTHUrlFactory.create(authApiModuleParam, providesOTEnvironmentProvider);
      this.provideBaseOAUTHUrlProvider = baseOAuthUrl;

      // Both OAuth APIs are cached and share the OAuth client, Gson and base URL. baseOAuthUrl and
      // provideBaseOAUTHUrlProvider are the same object.
      this.provideAuthApiProvider = DoubleCheck.provider(AuthApiModule_ProvideAuthApiFactory.create(authApiModuleParam,
          provideOAuthOkHttpClientProvider, providesGsonProvider, baseOAuthUrl));
      this.provideOAuthApiProvider = DoubleCheck.provider(AuthApiModule_ProvideOAuthApiFactory.create(authApiModuleParam,
          provideOAuthOkHttpClientProvider, providesGsonProvider, provideBaseOAUTHUrlProvider));

      this.userMapperProvider = DoubleCheck.provider(UserMapper_Factory.create());
      // SingleCheck caches its value without locking. Racing first calls may each build an
      // OAuthMapper; later calls reuse the stored one.
      this.oAuthMapperProvider = SingleCheck.provider(OAuthMapper_Factory.create());

      // Not cached, so each get() calls the module again.
      this.provideNetworkErrorWithStringResourceProvider =
          AppModule_ProvideNetworkErrorWithStringResourceFactory.create(appModuleParam);
      this.authExceptionMapperProvider =
          DoubleCheck.provider(AuthExceptionMapper_Factory.create(provideNetworkErrorWithStringResourceProvider));

      this.authorizationHeadersFactoryProvider =
          DoubleCheck.provider(AuthorizationHeadersFactory_Factory.create(authenticationManagerFactoryProvider));
      // The interceptor is not cached, but the headers factory it wraps is, so every interceptor
      // instance shares one AuthorizationHeadersFactory.
      this.okHttpAuthInterceptorProvider = OkHttpAuthInterceptor_Factory.create(authorizationHeadersFactoryProvider);

      this.loginAnalyticsImplProvider = LoginAnalyticsImpl_Factory.create(providesMixpanelServiceProvider);
      this.loginAnalyticsProvider =
          FirstPartyLibsModule_LoginAnalyticsFactory.create(firstPartyLibsModuleParam, loginAnalyticsImplProvider);

      this.provideUserRestaurantPrefsProvider =
          DataApiModule_ProvideUserRestaurantPrefsFactory.create(dataApiModuleParam, providesCustomApplicationProvider);
      this.minimalRestaurantsPrefsStoreProvider =
          MinimalRestaurantsPrefsStore_Factory.create(provideUserRestaurantPrefsProvider, providesGsonProvider);
      this.restaurantReviewsFilterPrefsDataStoreProvider =
          RestaurantReviewsFilterPrefsDataStore_Factory.create(providesGsonProvider, providesSharedPrefsProvider);
      this.providePushSubscriptionPrefsDataStoreProvider = DataStoreModule_ProvidePushSubscriptionPrefsDataStoreFactory.create(
          dataStoreModuleParam, providesSharedPrefsProvider, providesGsonProvider);

      // Cached, so the engagement manager always talks to one PendoWrapper.
      this.pendoWrapperProvider = DoubleCheck.provider(PendoWrapper_Factory.create());
      this.buildConfigHelperProvider =
          FirstPartyLibsModule_BuildConfigHelperFactory.create(firstPartyLibsModuleParam, BuildHelper_Factory.create());
      DataStoreModule_ProvideTogglePrefsDataStoreFactory togglePrefsDataStore =
          DataStoreModule_ProvideTogglePrefsDataStoreFactory.create(dataStoreModuleParam, providesSharedPrefsProvider);
      this.provideTogglePrefsDataStoreProvider = togglePrefsDataStore;

      EngagementConfig_Factory engagementConfig =
          EngagementConfig_Factory.create(buildConfigHelperProvider, togglePrefsDataStore);
      this.engagementConfigProvider = engagementConfig;
      // engagementConfig is built from the build config helper and the toggle prefs store. Both
      // are assigned just above.
      this.engagementManagerImplProvider =
          DoubleCheck.provider(EngagementManagerImpl_Factory.create(pendoWrapperProvider, engagementConfig));
      FirstPartyLibsModule_EngagementManagerFactory engagementManager =
          FirstPartyLibsModule_EngagementManagerFactory.create(firstPartyLibsModuleParam, engagementManagerImplProvider);
      this.engagementManagerProvider = engagementManager;

      // LogoutHelperImpl takes engagementManager, so engagement wiring has to come first. In turn,
      // the authenticator below takes the logout helper.
      this.logoutHelperImplProvider = DoubleCheck.provider(LogoutHelperImpl_Factory.create(authenticationManagerFactoryProvider,
          provideRestaurantPrefsDataStoreProvider, loginAnalyticsProvider, providesCustomApplicationProvider,
          minimalRestaurantsPrefsStoreProvider, restaurantReviewsFilterPrefsDataStoreProvider,
          providePushSubscriptionPrefsDataStoreProvider, engagementManager));
      FirstPartyLibsModule_LogoutHelperFactory logoutHelper =
          FirstPartyLibsModule_LogoutHelperFactory.create(firstPartyLibsModuleParam, logoutHelperImplProvider);
      this.logoutHelperProvider = logoutHelper;
      // The authenticator depends on the auth manager factory and the logout helper. Neither of
      // these depends on the gateway client or Retrofit, so the gateway chain stays free of
      // cycles.
      this.okHttpAuthenticatorProvider =
          DoubleCheck.provider(OkHttpAuthenticator_Factory.create(authenticationManagerFactoryProvider, logoutHelper));

      // Host configs for the API gateway client
      this.gatewayHostUrlFactoryProvider = HttpConfigModule_GatewayHostUrlFactoryFactory.create(httpConfigModuleParam);
      // One single provider and no collection providers, which matches the one addProvider call.
      // This set is kept apart from the OAuth and payment set.
      SetFactory<EnvironmentHostUrlFactory.DynamicHostConfig> gatewayHostConfigs =
          SetFactory.<EnvironmentHostUrlFactory.DynamicHostConfig>builder(1, 0)
              .addProvider(gatewayHostUrlFactoryProvider)
              .build();
      this.setOfDynamicHostConfigProvider = gatewayHostConfigs;
      this.environmentHostUrlFactoryProvider2 = HttpConfigModule_EnvironmentHostUrlFactoryFactory.create(httpConfigModuleParam,
          environmentProvider, gatewayHostConfigs);

      // Not cached, so each get() calls the module again. It is shared by the remote-config host
      // factory and the experiments config.
      this.remoteConfigProvider = AppModule_RemoteConfigFactory.create(appModuleParam, BuildHelper_Factory.create());
      HttpConfigModule_GatewayHostUrlConfigFactory gatewayHostUrlConfig =
          HttpConfigModule_GatewayHostUrlConfigFactory.create(httpConfigModuleParam);
      this.gatewayHostUrlConfigProvider = gatewayHostUrlConfig;
      // Needs remote config, the environment, the gateway host config and the restaurant
      // configuration store, so all four are assigned above.
      this.environmentRemoteConfigHostUrlFactoryProvider = HttpConfigModule_EnvironmentRemoteConfigHostUrlFactoryFactory.create(
          httpConfigModuleParam, remoteConfigProvider, environmentProvider, gatewayHostUrlConfig,
          restaurantConfigurationStoreProvider);

      DataStoreModule_ExperimentConfigDataStoreFactory experimentConfigDataStore =
          DataStoreModule_ExperimentConfigDataStoreFactory.create(dataStoreModuleParam, providesSharedPrefsProvider,
              providesGsonProvider);
      this.experimentConfigDataStoreProvider = experimentConfigDataStore;
      // Not cached. It reads the experiment config store, which is built from shared prefs and
      // Gson.
      this.experimentsConfigImplProvider = ExperimentsConfigImpl_Factory.create(environmentProvider, remoteConfigProvider,
          restaurantConfigurationStoreProvider, experimentConfigDataStore);
      FirstPartyLibsModule_ExperimentConfigFactory experimentConfig =
          FirstPartyLibsModule_ExperimentConfigFactory.create(firstPartyLibsModuleParam, experimentsConfigImplProvider);
      this.experimentConfigProvider = experimentConfig;

      // Combines both gateway host factories with the experiment config. All three must be
      // assigned before this line.
      this.hostUrlFactoryProvider = HttpConfigModule_HostUrlFactoryFactory.create(httpConfigModuleParam,
          environmentHostUrlFactoryProvider2, environmentRemoteConfigHostUrlFactoryProvider, experimentConfig);
      // The local variable and dynamicHostInterceptorProvider2 are the same object. The gateway
      // client below takes the local variable.
      HttpConfigModule_DynamicHostInterceptorFactory gatewayDynamicHostInterceptor =
          HttpConfigModule_DynamicHostInterceptorFactory.create(httpConfigModuleParam, hostUrlFactoryProvider);
      this.dynamicHostInterceptorProvider2 = gatewayDynamicHostInterceptor;

      // The gateway client adds the authorization interceptor and the authenticator on top of what
      // the OAuth client has. It takes the gateway host interceptor, not the OAuth one.
      this.provideOkHttpClientProvider = DoubleCheck.provider(DataApiModule_ProvideOkHttpClientFactory.create(dataApiModuleParam,
          okHttpAuthInterceptorProvider, okHttpAuthenticatorProvider, standardHeadersInterceptorProvider,
          provideHttpLoggingInterceptorProvider, gatewayDynamicHostInterceptor,
          networkCallHistoryLoggingInterceptorProvider, NetworkTimeouts_Factory.create(), provideCookieJarProvider));

      // The base URL comes from the OT environment, the same source as the base OAuth URL.
      DataApiModule_GatewayUrlFactory gatewayUrl =
          DataApiModule_GatewayUrlFactory.create(dataApiModuleParam, providesOTEnvironmentProvider);
      this.gatewayUrlProvider = gatewayUrl;
      // One cached Retrofit serves every gateway API. The restaurant permissions, shifts, shift
      // stats, restaurant, tag and POS APIs all go through the gateway client and its
      // authenticator.
      this.provideApiCloudRetrofitProvider = DoubleCheck.provider(DataApiModule_ProvideApiCloudRetrofitFactory.create(
          dataApiModuleParam, provideOkHttpClientProvider, gatewayUrl, providesGsonProvider));
      this.provideRestaurantPermissionsApiProvider = DoubleCheck.provider(
          DataApiModule_ProvideRestaurantPermissionsApiFactory.create(dataApiModuleParam, provideApiCloudRetrofitProvider));

      // Uses the two OAuth-client APIs and the restaurant permissions API on the gateway client,
      // so both clients must be wired before this line.
      this.authNetworkDataStoreProvider = DoubleCheck.provider(AuthNetworkDataStore_Factory.create(authTokenProvider,
          provideAuthApiProvider, provideOAuthApiProvider, userMapperProvider, oAuthMapperProvider,
          authExceptionMapperProvider, providesGsonProvider, provideRestaurantPermissionsApiProvider));

      this.provideShiftsApiProvider = DoubleCheck.provider(
          ShiftApiModule_ProvideShiftsApiFactory.create(shiftApiModuleParam, provideApiCloudRetrofitProvider));
      this.provideShiftStatsApiProvider = DoubleCheck.provider(
          ShiftApiModule_ProvideShiftStatsApiFactory.create(shiftApiModuleParam, provideApiCloudRetrofitProvider));
      // Not cached, but the two APIs it wraps are.
      this.availabilityNetworkDataStoreProvider =
          AvailabilityNetworkDataStore_Factory.create(provideShiftsApiProvider, provideShiftStatsApiProvider);
      // Both in-memory stores are cached, so their contents are shared by every consumer of this
      // component.
      this.availabilityMemoryDataStoreProvider = DoubleCheck.provider(AvailabilityMemoryDataStore_Factory.create());
      this.experiencesInMemoryCacheProvider = DoubleCheck.provider(ExperiencesInMemoryCache_Factory.create());

      this.providesRestaurantApiProvider = DoubleCheck.provider(
          DataApiModule_ProvidesRestaurantApiFactory.create(dataApiModuleParam, provideApiCloudRetrofitProvider));
      // Cached, and built on the cached restaurant API.
      this.restaurantNetworkDataStoreProvider = DoubleCheck.provider(RestaurantNetworkDataStore_Factory.create(
          providesRestaurantApiProvider, RestaurantSearchResultsMapper_Factory.create()));

      this.providesTagApiProvider = DoubleCheck.provider(
          DataApiModule_ProvidesTagApiFactory.create(dataApiModuleParam, provideApiCloudRetrofitProvider));
      // Not cached, so each get() calls the module with the cached tag API.
      this.tagNetworkStoreProvider = FirstPartyLibsModule_TagNetworkStoreFactory.create(firstPartyLibsModuleParam,
          providesTagApiProvider, TagMapper_Factory.create());
      this.providesApplicationProvider = DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(appModuleParam));
      FirstPartyLibsModule_ProvideTagLocalFallbackStoreFactory tagLocalFallbackStore =
          FirstPartyLibsModule_ProvideTagLocalFallbackStoreFactory.create(firstPartyLibsModuleParam,
              providesApplicationProvider, TagMapper_Factory.create(), providesGsonProvider);
      this.provideTagLocalFallbackStoreProvider = tagLocalFallbackStore;
      // Not cached. It pairs the network tag store with the local fallback store, which reads
      // through the application and Gson.
      this.tagRepositoryProvider = TagRepository_Factory.create(tagNetworkStoreProvider, tagLocalFallbackStore);

      this.providesPosRestaurantApiProvider = DoubleCheck.provider(
          DataApiModule_ProvidesPosRestaurantApiFactory.create(dataApiModuleParam, provideApiCloudRetrofitProvider));
      // Not cached, but the POS restaurant API it wraps is.
      this.posRestaurantRepositoryImplProvider = PosRestaurantRepositoryImpl_Factory.create(providesPosRestaurantApiProvider);
    }
  }
}
