package com.opentable.rallanix.di;
import com.opentable.rallanix.AuthAppWrapper;
import com.opentable.rallanix.analytics.AppStatusAnalytics;
import com.opentable.rallanix.analytics.LoginAnalyticsImpl;
import com.opentable.rallanix.appauth.AppAuthModule;
import com.opentable.rallanix.appauth.AuthStateSerialization;
import com.opentable.rallanix.auth.AuthenticationManagerFactoryImpl;
import com.opentable.rallanix.data.AuthApiModule;
import com.opentable.rallanix.data.BootstrapApiModule;
import com.opentable.rallanix.data.DataApiModule;
import com.opentable.rallanix.data.PaymentApiModule;
import com.opentable.rallanix.data.ShiftApiModule;
import com.opentable.rallanix.data.auth.AuthExceptionMapper;
import com.opentable.rallanix.data.auth.AuthManager;
import com.opentable.rallanix.data.auth.AuthNetworkDataStore;
import com.opentable.rallanix.data.auth.LogoutHelperImpl;
import com.opentable.rallanix.data.auth.MinimalRestaurantsPrefsStore;
import com.opentable.rallanix.data.auth.OAuthMapper;
import com.opentable.rallanix.data.bootstrap.OIDCBootstrapItem;
import com.opentable.rallanix.data.engagement.EngagementConfig;
import com.opentable.rallanix.data.engagement.EngagementManagerImpl;
import com.opentable.rallanix.data.engagement.PendoWrapper;
import com.opentable.rallanix.data.experiences.ExperienceDataStrategyFactory;
import com.opentable.rallanix.data.experiences.ExperienceMockedDataStrategy;
import com.opentable.rallanix.data.experiences.ExperienceNetworkDataStrategy;
import com.opentable.rallanix.data.experiences.ExperiencesInMemoryCache;
import com.opentable.rallanix.data.experiences.ExperiencesNetworkDataStore;
import com.opentable.rallanix.data.guests.GuestSearchMapper;
import com.opentable.rallanix.data.guests.GuestSearchNetworkDataStore;
import com.opentable.rallanix.data.guests.GuestSearchRepository;
import com.opentable.rallanix.data.guests.GuestSpendDataMapper;
import com.opentable.rallanix.data.guests.GuestSpendDataStore;
import com.opentable.rallanix.data.guests.GuestSpendRepositoryImpl;
import com.opentable.rallanix.data.guests.GuestsNetworkDataStore;
import com.opentable.rallanix.data.http.AuthorizationHeadersFactory;
import com.opentable.rallanix.data.http.DynamicHostInterceptor;
import com.opentable.rallanix.data.http.EnvironmentHostUrlFactory;
import com.opentable.rallanix.data.http.EnvironmentRemoteConfigHostUrlFactory;
import com.opentable.rallanix.data.http.HttpConfigModule;
import com.opentable.rallanix.data.http.OTAuthTokenProvider;
import com.opentable.rallanix.data.http.OkHttpAuthInterceptor;
import com.opentable.rallanix.data.http.OkHttpAuthenticator;
import com.opentable.rallanix.data.model.OAuthObject;
import com.opentable.rallanix.data.network.LocaleListProvider;
import com.opentable.rallanix.data.network.NetworkCallHistoryLoggingInterceptor;
import com.opentable.rallanix.data.network.NetworkCallHistoryLogs;
import com.opentable.rallanix.data.network.NetworkPrefsDataStore;
import com.opentable.rallanix.data.notes.NotesNetworkStore;
import com.opentable.rallanix.data.notifications.DeviceTokenPrefsDataStore;
import com.opentable.rallanix.data.preferences.AppFeatureSet;
import com.opentable.rallanix.data.preferences.AuthPrefsDataStoreV2;
import com.opentable.rallanix.data.preferences.AuthStatePrefsDataStoreV3;
import com.opentable.rallanix.data.preferences.BootstrapConfigurationPrefsDataStoreV2;
import com.opentable.rallanix.data.preferences.DataStoreModule;
import com.opentable.rallanix.data.preferences.FeaturePrefsDataStoreV2;
import com.opentable.rallanix.data.restaurant.pos.PosRestaurantRepository;
import com.opentable.rallanix.data.restaurant.pos.PosRestaurantRepositoryImpl;
import com.opentable.rallanix.data.shift.AvailabilityManager;
import com.opentable.rallanix.data.shift.AvailabilityMemoryDataStore;
import com.opentable.rallanix.data.shift.AvailabilityNetworkDataStore;
import com.opentable.rallanix.data.shift.AvailabilityRepository;
import com.opentable.rallanix.data.shift.AvailabilityRepositoryImpl;
import com.opentable.rallanix.data.shift.ShiftModule;
import com.opentable.rallanix.data.toggles.global.GlobalToggleNetworkStore;
import com.opentable.rallanix.data.toggles.global.GlobalToggleRepository;
import com.opentable.rallanix.experiments.ExperimentsConfigImpl;
import com.opentable.rallanix.features.tags.model.AutoTagMapper;
import com.opentable.rallanix.features.tags.model.AutoTagRepository;
import com.opentable.rallanix.lib.analytics.login.LoginAnalytics;
import com.opentable.rallanix.lib.api.AuthApi;
import com.opentable.rallanix.lib.api.CrmUiServiceJsonApi;
import com.opentable.rallanix.lib.api.OIDCBootstrapApi;
import com.opentable.rallanix.lib.api.RestaurantAvailabilityApi;
import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory;
import com.opentable.rallanix.lib.auth.LogoutHelper;
import com.opentable.rallanix.lib.build_config.BuildConfigHelper;
import com.opentable.rallanix.lib.engagement.EngagementManager;
import com.opentable.rallanix.lib.guest_stream.GuestSpendRepository;
import com.opentable.rallanix.lib.jwt.JWKSApi;
import com.opentable.rallanix.lib.jwt.JwtParser;
import com.opentable.rallanix.lib.storage.DataStore;
import com.opentable.rallanix.lib.storage.ExperimentConfigData;
import com.opentable.rallanix.lib.storage.env.OTEnvironmentProvider;
import com.opentable.rallanix.lib.xp_config.ExperimentConfig;
import com.opentable.rallanix.lifecycle.ActivityCallbackListener;
import com.opentable.rallanix.lifecycle.ActivityLifecycleManager;
import com.opentable.rallanix.lifecycle.ActivityPauseCallbacks;
import com.opentable.rallanix.orchestrators.OIDStateManager;
import com.opentable.rallanix.ui.makereservation.MakeReservationButtonUseCase;
import com.opentable.rallanix.ui.makereservation.MakeReservationButtonUseCaseImpl;
import com.opentable.rallanix.ui.makereservation.StreamsModule;
import com.opentable.rallanix.utils.CurrencyUtils;
import com.opentable.rallanix.utils.LocaleUtils;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationService;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds the nested Builder, which collects the modules and builds the app component, and the
 * nested AppComponentImpl, which holds the providers used to supply its dependencies.
 */
public final class DaggerAppComponent {
  /**
   * Reusing a Builder is allowed: build() stores each default module it creates back into the
   * builder's fields, so a second build() call passes the same module instances again instead of
   * making new ones.
   */
  public static final class Builder {
    private AppModule appModule;

    private DataStoreModule dataStoreModule;

    private AppAuthModule appAuthModule;

    private ThirdPartyLibsModule thirdPartyLibsModule;

    private FirstPartyLibsModule firstPartyLibsModule;

    private DataApiModule dataApiModule;

    private AuthApiModule authApiModule;

    private BootstrapApiModule bootstrapApiModule;

    private ShiftApiModule shiftApiModule;

    private HttpConfigModule httpConfigModule;

    private PaymentApiModule paymentApiModule;

    private ShiftModule shiftModule;

    private StreamsModule streamsModule;

    /**
     * Every setter rejects null through Preconditions.checkNotNull, which throws
     * NullPointerException. A module that was set cannot be reset to its default; a later call
     * with another instance replaces the earlier one.
     */
    public Builder dataStoreModule(DataStoreModule dataStoreModule) {
      this.dataStoreModule = Preconditions.checkNotNull(dataStoreModule);
      return this;
    }

    public Builder appAuthModule(AppAuthModule appAuthModule) {
      this.appAuthModule = Preconditions.checkNotNull(appAuthModule);
      return this;
    }

    public Builder thirdPartyLibsModule(ThirdPartyLibsModule thirdPartyLibsModule) {
      this.thirdPartyLibsModule = Preconditions.checkNotNull(thirdPartyLibsModule);
      return this;
    }

    public Builder dataApiModule(DataApiModule dataApiModule) {
      this.dataApiModule = Preconditions.checkNotNull(dataApiModule);
      return this;
    }

    public Builder authApiModule(AuthApiModule authApiModule) {
      this.authApiModule = Preconditions.checkNotNull(authApiModule);
      return this;
    }

    public Builder bootstrapApiModule(BootstrapApiModule bootstrapApiModule) {
      this.bootstrapApiModule = Preconditions.checkNotNull(bootstrapApiModule);
      return this;
    }

    public Builder shiftApiModule(ShiftApiModule shiftApiModule) {
      this.shiftApiModule = Preconditions.checkNotNull(shiftApiModule);
      return this;
    }

    public Builder httpConfigModule(HttpConfigModule httpConfigModule) {
      this.httpConfigModule = Preconditions.checkNotNull(httpConfigModule);
      return this;
    }

    public Builder paymentApiModule(PaymentApiModule paymentApiModule) {
      this.paymentApiModule = Preconditions.checkNotNull(paymentApiModule);
      return this;
    }

    public Builder shiftModule(ShiftModule shiftModule) {
      this.shiftModule = Preconditions.checkNotNull(shiftModule);
      return this;
    }

    public Builder streamsModule(StreamsModule streamsModule) {
      this.streamsModule = Preconditions.checkNotNull(streamsModule);
      return this;
    }

    /**
     * Checks and defaults run before the component is made, so AppComponentImpl never receives a
     * null module.
     */
    public AppComponent build() {
      // appModule has no default. When it is unset, checkBuilderRequirement throws
      // IllegalStateException naming AppModule, and nothing is built.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Every module except appModule and thirdPartyLibsModule falls back to a fresh no-argument
      // instance. A setter only needs to be called to replace that default.
      if (firstPartyLibsModule == null) {
        this.firstPartyLibsModule = new FirstPartyLibsModule();
      }
      if (dataStoreModule == null) {
        this.dataStoreModule = new DataStoreModule();
      }
      if (appAuthModule == null) {
        this.appAuthModule = new AppAuthModule();
      }
      // Like appModule, thirdPartyLibsModule has no default. It must be set, or build() fails here
      // with IllegalStateException. Any default modules created by the checks above stay assigned
      // to the builder.
      Preconditions.checkBuilderRequirement(thirdPartyLibsModule, ThirdPartyLibsModule.class);
      if (dataApiModule == null) {
        this.dataApiModule = new DataApiModule();
      }
      if (authApiModule == null) {
        this.authApiModule = new AuthApiModule();
      }
      if (bootstrapApiModule == null) {
        this.bootstrapApiModule = new BootstrapApiModule();
      }
      if (shiftApiModule == null) {
        this.shiftApiModule = new ShiftApiModule();
      }
      if (httpConfigModule == null) {
        this.httpConfigModule = new HttpConfigModule();
      }
      if (paymentApiModule == null) {
        this.paymentApiModule = new PaymentApiModule();
      }
      if (shiftModule == null) {
        this.shiftModule = new ShiftModule();
      }
      if (streamsModule == null) {
        this.streamsModule = new StreamsModule();
      }
      // The arguments must match the order of the AppComponentImpl constructor parameters.
      // firstPartyLibsModule comes second here, even though its field is declared after
      // thirdPartyLibsModule. All parameters are modules of distinct types, so a swap would fail
      // to compile instead of wiring the wrong module.
      return new AppComponentImpl(appModule, firstPartyLibsModule, dataStoreModule, appAuthModule, thirdPartyLibsModule, dataApiModule, authApiModule, bootstrapApiModule, shiftApiModule, httpConfigModule, paymentApiModule, shiftModule, streamsModule);
    }
  }

  /**
   * Holds one Provider per binding. Several fields share a generic type, so only the field name
   * tells them apart. Assigning one to another still type-checks but supplies the wrong value: for
   * example HttpUrl, HostUrlFactory, DynamicHostConfig, DynamicHostInterceptor and
   * Set<DynamicHostConfig>.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * This field and gatewayUrlProvider both provide HttpUrl. Keep each one paired with the URL it
     * is named for.
     */
    private Provider<HttpUrl> provideBaseOAUTHUrlProvider;

    private Provider<AuthorizationService> provideAuthorizationServiceProvider;

    private Provider<OIDStateManager> oIDStateManagerProvider;

    private Provider<AuthManager> authManagerProvider;

    private Provider<OTAuthTokenProvider> authTokenProvider;

    private Provider<HttpUrl> gatewayUrlProvider;

    /**
     * Three fields hold HostUrlFactory-related providers, and the numeric suffixes only separate
     * names. environmentHostUrlFactoryProvider2 has the concrete EnvironmentHostUrlFactory type,
     * while the other two use the DynamicHostInterceptor.HostUrlFactory interface.
     */
    private Provider<DynamicHostInterceptor.HostUrlFactory> environmentHostUrlFactoryProvider;

    private Provider<DynamicHostInterceptor.HostUrlFactory> environmentHostUrlFactoryProvider3;

    private Provider<EnvironmentHostUrlFactory> environmentHostUrlFactoryProvider2;

    private Provider<NetworkPrefsDataStore> networkPrefsDataStoreProvider;

    private Provider<NetworkCallHistoryLogs> networkHistoryLogsProvider;

    private Provider<NetworkCallHistoryLoggingInterceptor> networkCallHistoryLoggingInterceptorProvider;

    private Provider<OkHttpAuthInterceptor> okHttpAuthInterceptorProvider;

    private Provider<OkHttpAuthenticator> okHttpAuthenticatorProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<Retrofit> provideApiCloudRetrofitProvider;

    private Provider<ActivityLifecycleManager> provideAppLifecycleProvider;

    private Provider<AuthApi> provideAuthApiProvider;

    private Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider;

    private Provider<MinimalRestaurantsPrefsStore> minimalRestaurantsPrefsStoreProvider;

    private Provider<DeviceTokenPrefsDataStore> deviceTokenPrefsDataStoreProvider;

    private Provider<LogoutHelper> logoutHelperProvider;

    /**
     * Separate fields are kept for LoginAnalyticsImpl and LoginAnalytics. Code that depends on the
     * interface reads loginAnalyticsProvider, not the Impl one. The same pairing appears for
     * EngagementManager, PosRestaurantRepository, AvailabilityRepository, GuestSpendRepository,
     * LogoutHelper and MakeReservationButtonUseCase.
     */
    private Provider<LoginAnalyticsImpl> loginAnalyticsImplProvider;

    private Provider<LoginAnalytics> loginAnalyticsProvider;

    private Provider<AuthAppWrapper> authAppWrapperProvider;

    private Provider<CurrencyUtils> currencyUtilsProvider;

    private Provider<PendoWrapper> pendoWrapperProvider;

    private Provider<OIDCBootstrapApi> oidcBootstrapApiProvider;

    private Provider<DataStore<ExperimentConfigData>> experimentConfigDataStoreProvider;

    private Provider<ExperimentConfig> experimentConfigProvider;

    private Provider<ExperimentsConfigImpl> experimentsConfigImplProvider;

    private Provider<DataStore<OIDCBootstrapItem>> oidcBootstrapDataStoreProvider;

    private Provider<EngagementConfig> engagementConfigProvider;

    private Provider<EngagementManagerImpl> engagementManagerImplProvider;

    private Provider<EngagementManager> engagementManagerProvider;

    private Provider<AuthExceptionMapper> authExceptionMapperProvider;

    private Provider<JwtParser> jwtParserProvider;

    private Provider<JWKSApi> jwksApiProvider;

    private Provider<AuthStateSerialization> authStateProvider;

    private Provider<DataStore<AuthState>> authStateDataStoreProvider;

    private Provider<LocaleListProvider> localeListProvider;

    /**
     * gatewayHostUrlFactoryProvider, paymentHostUrlFactoryProvider, oauthHostUrlFactoryProvider
     * and dynamicHostConfigProvider all yield a DynamicHostConfig. They differ only by field name.
     */
    private Provider<EnvironmentHostUrlFactory.DynamicHostConfig> gatewayHostUrlFactoryProvider;

    /**
     * This set and namedSetOfDynamicHostConfigProvider2 have the same type. Any code reading one
     * of them must pick the set for the intended host group.
     */
    private Provider<Set<EnvironmentHostUrlFactory.DynamicHostConfig>> namedSetOfDynamicHostConfigProvider;

    /**
     * Three DynamicHostInterceptor providers share this type. The suffixes 2 and 3 do not follow
     * declaration order, so the names must match exactly.
     */
    private Provider<DynamicHostInterceptor> dynamicHostInterceptorProvider;

    private Provider<DynamicHostInterceptor> dynamicHostInterceptorProvider3;

    private Provider<DynamicHostInterceptor> dynamicHostInterceptorProvider2;

    private Provider<CrmUiServiceJsonApi> crmUiServiceJsonApiProvider;

    private Provider<GuestSearchMapper> guestSearchMapperProvider;

    private Provider<GuestSearchNetworkDataStore> guestSearchNetworkDataStoreProvider;

    private Provider<GuestSearchRepository> guestSearchRepositoryProvider;

    private Provider<AppStatusAnalytics> appStatusAnalyticsProvider;

    /**
     * The versioned prefs stores (V2, V3) are separate types from the generic DataStore providers
     * for AppFeatureSet, OAuthObject and AuthState declared elsewhere in this class. The two kinds
     * are not interchangeable.
     */
    private Provider<FeaturePrefsDataStoreV2> featurePrefsDataStoreV2Provider;

    private Provider<AuthPrefsDataStoreV2> authPrefsDataStoreV2Provider;

    private Provider<AuthStatePrefsDataStoreV3> authStatePrefsDataStoreV3Provider;

    private Provider<BootstrapConfigurationPrefsDataStoreV2> bootstrapConfigurationPrefsDataStoreV2Provider;

    private Provider<AuthenticationManagerFactoryImpl> authenticationManagerFactoryImplProvider;

    /**
     * gatewayHostUrlConfigProvider has the EnvironmentHostUrlConfig type, not DynamicHostConfig.
     * It is used for the remote-config host factory, not for the dynamic host set.
     */
    private Provider<EnvironmentRemoteConfigHostUrlFactory.EnvironmentHostUrlConfig> gatewayHostUrlConfigProvider;

    private Provider<EnvironmentRemoteConfigHostUrlFactory> environmentRemoteConfigHostUrlFactoryProvider;

    private Provider<BuildConfigHelper> buildConfigHelperProvider;

    private Provider<EnvironmentHostUrlFactory.DynamicHostConfig> paymentHostUrlFactoryProvider;

    private Provider<EnvironmentHostUrlFactory.DynamicHostConfig> oauthHostUrlFactoryProvider;

    private Provider<AutoTagMapper> autoTagMapperProvider;

    private Provider<AutoTagRepository> autoTagRepositoryProvider;

    private Provider<PosRestaurantRepositoryImpl> posRestaurantRepositoryImplProvider;

    private Provider<PosRestaurantRepository> posRestaurantRepositoryProvider;

    private Provider<AvailabilityNetworkDataStore> availabilityNetworkDataStoreProvider;

    private Provider<AvailabilityMemoryDataStore> availabilityMemoryDataStoreProvider;

    private Provider<AvailabilityRepositoryImpl> availabilityRepositoryImplProvider;

    private Provider<AvailabilityRepository> availabilityRepositoryProvider;

    private Provider<AvailabilityManager> availabilityManagerProvider;

    private Provider<GuestSpendDataMapper> guestSpendDataMapperProvider;

    private Provider<GuestSpendDataStore> guestSpendDataStoreProvider;

    private Provider<GuestSpendRepositoryImpl> guestSpendRepositoryImplProvider;

    private Provider<GuestSpendRepository> guestSpendRepositoryProvider;

    private Provider<OTEnvironmentProvider> environmentProvider;

    private Provider<RestaurantAvailabilityApi> provideAvailabilityApiProvider;

    private Provider<DataStore<AppFeatureSet>> featurePrefsDataStoreProvider;

    private Provider<DataStore<OAuthObject>> authPrefsDataStoreProvider;

    private Provider<GlobalToggleNetworkStore> globalToggleNetworkStoreProvider;

    private Provider<GlobalToggleRepository> globalToggleRepositoryProvider;

    private Provider<AuthorizationHeadersFactory> authorizationHeadersFactoryProvider;

    private Provider<NotesNetworkStore> notesNetworkStoreProvider;

    private Provider<ExperienceNetworkDataStrategy> experienceNetworkDataStrategyProvider;

    private Provider<ExperienceMockedDataStrategy> experienceMockedDataStrategyProvider;

    private Provider<ExperiencesNetworkDataStore> experiencesNetworkDataStoreProvider;

    private Provider<ExperiencesInMemoryCache> experiencesInMemoryCacheProvider;

    private Provider<ExperienceDataStrategyFactory> experienceDataStrategyFactoryProvider;

    private Provider<GuestsNetworkDataStore> guestsNetworkDataStoreProvider;

    private Provider<ActivityCallbackListener> activityCallbackListenerProvider;

    private Provider<ActivityPauseCallbacks> activityPauseCallbacksProvider;

    private Provider<AuthNetworkDataStore> authNetworkDataStoreProvider;

    private Provider<EnvironmentHostUrlFactory.DynamicHostConfig> dynamicHostConfigProvider;

    private Provider<DynamicHostInterceptor.HostUrlFactory> hostUrlFactoryProvider;

    private Provider<LocaleUtils> localeUtilsProvider;

    private Provider<LogoutHelperImpl> logoutHelperImplProvider;

    private Provider<MakeReservationButtonUseCaseImpl> makeReservationButtonUseCaseImplProvider;

    private Provider<MakeReservationButtonUseCase> makeReservationButtonUseCaseProvider;

    private Provider<Set<EnvironmentHostUrlFactory.DynamicHostConfig>> namedSetOfDynamicHostConfigProvider2;

    private Provider<OAuthMapper> oAuthMapperProvider;
  }
}
