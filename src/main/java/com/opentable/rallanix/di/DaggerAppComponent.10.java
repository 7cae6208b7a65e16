package com.opentable.rallanix.di;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.opentable.rallanix.AuthAppWrapper;
import com.opentable.rallanix.OpenTableApplication;
import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.analytics.LoginAnalyticsImpl;
import com.opentable.rallanix.analytics.PushNotificationAnalytics;
import com.opentable.rallanix.analytics.StandaloneAnalyticsListeners;
import com.opentable.rallanix.analytics.TagUpdateAnalytics;
import com.opentable.rallanix.analytics.TagUpdateAnalyticsImpl;
import com.opentable.rallanix.appauth.AppAuthModule;
import com.opentable.rallanix.data.AuthApiModule;
import com.opentable.rallanix.data.BootstrapApiModule;
import com.opentable.rallanix.data.DataApiModule;
import com.opentable.rallanix.data.DataApiModule_ProvideUserRestaurantPrefsFactory;
import com.opentable.rallanix.data.PaymentApiModule;
import com.opentable.rallanix.data.ShiftApiModule;
import com.opentable.rallanix.data.auth.AuthNetworkDataStore;
import com.opentable.rallanix.data.auth.MinimalRestaurantsPrefsStore;
import com.opentable.rallanix.data.auth.MinimalRestaurantsRepo;
import com.opentable.rallanix.data.auth.UserMapper;
import com.opentable.rallanix.data.cancellation_policies.CancellationPolicyRepository;
import com.opentable.rallanix.data.cancellation_policies.WaiveDepositUseCaseImpl;
import com.opentable.rallanix.data.experiences.ExperienceDataStrategyFactory;
import com.opentable.rallanix.data.experiences.ExperiencesInMemoryCache;
import com.opentable.rallanix.data.experiences.ExperiencesRepository;
import com.opentable.rallanix.data.http.EnvironmentHostUrlFactory;
import com.opentable.rallanix.data.http.HttpConfigModule;
import com.opentable.rallanix.data.http.HttpConfigModule_EnvironmentDataStoreFactory;
import com.opentable.rallanix.data.http.HttpConfigModule_EnvironmentFactory;
import com.opentable.rallanix.data.network.NetworkCallHistoryLogs;
import com.opentable.rallanix.data.network.StandardHeadersInterceptor;
import com.opentable.rallanix.data.notes.ShiftNoteMapper;
import com.opentable.rallanix.data.notes.ShiftNotesManager;
import com.opentable.rallanix.data.notes.ShiftNotesRepository;
import com.opentable.rallanix.data.preferences.DataStoreModule;
import com.opentable.rallanix.data.preferences.DataStoreModule_ExperimentConfigDataStoreFactory;
import com.opentable.rallanix.data.preferences.DataStoreModule_ProvideTogglePrefsDataStoreFactory;
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore;
import com.opentable.rallanix.data.reviews.SingleReviewMapper;
import com.opentable.rallanix.data.reviews.filters.RestaurantReviewsFilterPrefsDataStore;
import com.opentable.rallanix.data.shift.AvailabilityNetworkDataStore;
import com.opentable.rallanix.data.shift.ShiftContextManager;
import com.opentable.rallanix.data.shift.ShiftManager;
import com.opentable.rallanix.data.shift.ShiftManagerImpl;
import com.opentable.rallanix.data.shift.ShiftModule;
import com.opentable.rallanix.data.shift.ShiftStream;
import com.opentable.rallanix.data.staff.StaffManager;
import com.opentable.rallanix.data.staff.StaffMapper;
import com.opentable.rallanix.data.staff.StaffNetworkDataStore;
import com.opentable.rallanix.data.staff.StaffPrefsDataStore;
import com.opentable.rallanix.data.staff.StaffRepository;
import com.opentable.rallanix.data.staff.StaffRepositoryImpl;
import com.opentable.rallanix.data.venga.VengaManager;
import com.opentable.rallanix.data.venga.VengaNetworkDataStore;
import com.opentable.rallanix.data.venga.VengaNotesMapper;
import com.opentable.rallanix.data.venga.VengaRepository;
import com.opentable.rallanix.experiments.ExperimentsConfigImpl;
import com.opentable.rallanix.features.make_reservation.guest.WaiveDepositUseCase;
import com.opentable.rallanix.features.make_reservation.streams.IsWaivingDepositSelectedStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedDateStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedEmailStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedPartySizeStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedPhoneStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedTimeStream;
import com.opentable.rallanix.features.tags.legacy.TagNetworkStore;
import com.opentable.rallanix.features.tags.legacy.TagRepository;
import com.opentable.rallanix.helpers.BuildHelper;
import com.opentable.rallanix.lib.analytics.EngAnalytics;
import com.opentable.rallanix.lib.analytics.MixpanelService;
import com.opentable.rallanix.lib.api.CancellationPoliciesApi;
import com.opentable.rallanix.lib.api.ShiftStatsApi;
import com.opentable.rallanix.lib.api.ShiftsApi;
import com.opentable.rallanix.lib.build_config.BuildConfigHelper;
import com.opentable.rallanix.lib.errorhandling.RxGlobalErrorHandling;
import com.opentable.rallanix.lib.storage.DataStore;
import com.opentable.rallanix.lib.storage.ExperimentConfigData;
import com.opentable.rallanix.lib.storage.TogglePrefsDataStore;
import com.opentable.rallanix.lib.storage.env.OTEnvironment;
import com.opentable.rallanix.lib.storage.env.OTEnvironmentProvider;
import com.opentable.rallanix.logging.KtCrashlyticsLogger;
import com.opentable.rallanix.service.firebase.GCNotificationManager;
import com.opentable.rallanix.service.firebase.MessageManager;
import com.opentable.rallanix.ui.RxDefaultTransformations;
import com.opentable.rallanix.ui.makereservation.SmsOptInStream;
import com.opentable.rallanix.ui.makereservation.StreamsModule;
import com.opentable.rallanix.ui.qa.QAShortcutsPresenter;
import com.opentable.rallanix.utils.ClearCacheManagerImpl;
import com.opentable.rallanix.utils.LocaleProvider;
import com.opentable.rallanix.utils.LocaleTimeHelper;
import com.opentable.rallanix.utils.LocaleUtils;
import com.opentable.rallanix.utils.ResourceHelper;
import com.opentable.rallanix.utils.ShiftNoteUtils;
import com.opentable.rallanix.utils.UriUtils;

import java.util.Set;

import javax.inject.Provider;

import timber.log.Timber;

/**
 * Holds the application-wide Dagger component implementation that the rest of the app resolves its
 * dependencies from.
 */
public final class DaggerAppComponent {

  /**
   * The private methods below build a new object on every call; only objects reached through the
   * Provider fields can be shared between callers, depending on how each provider was set up.
   */
  private static final class AppComponentImpl implements AppComponent {
    private final AppModule appModule;

    private final FirstPartyLibsModule firstPartyLibsModule;

    private final HttpConfigModule httpConfigModule;

    private final DataStoreModule dataStoreModule;

    private final DataApiModule dataApiModule;

    private final AppComponentImpl appComponentImpl = this;

    /**
     * Provider fields are assigned only inside the initialize steps and stay null until then, so
     * none of the private factory methods may run before construction finishes.
     */
    private Provider<String> provideClientIDProvider;

    private Provider<RxSchedulers> providesRxSchedulersProvider;

    private Provider<OpenTableApplication> providesCustomApplicationProvider;

    private Provider<StandaloneAnalyticsListeners> standaloneAnalyticsListenersProvider;

    private Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

    private Provider<ResourceHelper> provideResourceHelperProvider;

    private Provider<MixpanelService> providesMixpanelServiceProvider;

    private Provider<SharedPreferences> providesSharedPrefsProvider;

    private Provider<UserMapper> userMapperProvider;

    private Provider<AuthNetworkDataStore> authNetworkDataStoreProvider;

    private Provider<LocaleTimeHelper> provideLocaleTimeHelperProvider;

    private Provider<Gson> providesGsonProvider;

    private Provider<StaffRepository> staffRepositoryProvider;

    private Provider<ShiftNotesManager> shiftNotesManagerProvider;

    private Provider<StaffRepositoryImpl> staffRepositoryImplProvider;

    private Provider<StaffMapper> staffMapperProvider;

    private Provider<ShiftNoteMapper> shiftNoteMapperProvider;

    private Provider<StaffPrefsDataStore> staffPrefsDataStoreProvider;

    private Provider<StaffNetworkDataStore> staffNetworkDataStoreProvider;

    private Provider<VengaRepository> vengaRepositoryProvider;

    private Provider<VengaNotesMapper> vengaNotesMapperProvider;

    private Provider<StaffManager> staffManagerProvider;

    private Provider<TagRepository> tagRepositoryProvider;

    private Provider<TagNetworkStore> tagNetworkStoreProvider;

    private Provider<ShiftManager> shiftManagerProvider;

    private Provider<ShiftStream> shiftStreamProvider;

    private Provider<ShiftContextManager> shiftContextManagerProvider;

    private Provider<ShiftManagerImpl> shiftManagerImplProvider;

    private Provider<ShiftsApi> provideShiftsApiProvider;

    private Provider<ShiftStatsApi> provideShiftStatsApiProvider;

    private Provider<CancellationPoliciesApi> provideCancellationPoliciesApiProvider;

    private Provider<StandardHeadersInterceptor> standardHeadersInterceptorProvider;

    private Provider<SingleReviewMapper> singleReviewMapperProvider;

    private Provider<ExperienceDataStrategyFactory> experienceDataStrategyFactoryProvider;

    private Provider<NetworkCallHistoryLogs> networkHistoryLogsProvider;

    private Provider<SelectedDateStream> selectedDateStreamProvider;

    private Provider<SelectedEmailStream> provideIsSelectedEmailValidStreamProvider;

    private Provider<SelectedPartySizeStream> selectedPartySizeStreamProvider;

    private Provider<SelectedPhoneStream> provideIsSelectedPhoneValidStreamProvider;

    private Provider<SelectedTimeStream> provideSelectedTimeStreamProvider;

    private Provider<SmsOptInStream> provideSmsOptInStreamProvider;

    private Provider<IsWaivingDepositSelectedStream> provideIsWaivingDepositSelectedStreamProvider;

    private Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider;

    private Provider<Set<EnvironmentHostUrlFactory.DynamicHostConfig>> setOfDynamicHostConfigProvider;

    private Provider<ShiftNoteUtils> shiftNoteUtilsProvider;

    private Provider<ShiftNotesRepository> shiftNotesRepositoryProvider;

    private Provider<VengaNetworkDataStore> vengaNetworkDataStoreProvider;

    private Provider<ExperiencesInMemoryCache> experiencesInMemoryCacheProvider;

    /**
     * Of the modules passed in, only the five kept as fields are read later by the private factory
     * methods. The others are needed only while the provider fields are being set up.
     */
    private AppComponentImpl(AppModule appModuleParam, FirstPartyLibsModule firstPartyLibsModuleParam,
        DataStoreModule dataStoreModuleParam, AppAuthModule appAuthModuleParam, ThirdPartyLibsModule thirdPartyLibsModuleParam,
        DataApiModule dataApiModuleParam, AuthApiModule authApiModuleParam,
        BootstrapApiModule bootstrapApiModuleParam, ShiftApiModule shiftApiModuleParam,
        HttpConfigModule httpConfigModuleParam, PaymentApiModule paymentApiModuleParam,
        ShiftModule shiftModuleParam, StreamsModule streamsModuleParam) {
      // Module fields are assigned before any initialize step, so a factory method reached during
      // setup already finds its module set.
      this.appModule = appModuleParam;
      this.firstPartyLibsModule = firstPartyLibsModuleParam;
      this.httpConfigModule = httpConfigModuleParam;
      this.dataStoreModule = dataStoreModuleParam;
      this.dataApiModule = dataApiModuleParam;

      // Keep this order. A provider field is null until the step that assigns it, and a later step
      // may read fields an earlier one set.
      initialize(appModuleParam, firstPartyLibsModuleParam, dataStoreModuleParam, appAuthModuleParam, thirdPartyLibsModuleParam, dataApiModuleParam, authApiModuleParam, bootstrapApiModuleParam, shiftApiModuleParam, httpConfigModuleParam, paymentApiModuleParam, shiftModuleParam, streamsModuleParam);
      initialize2(appModuleParam, firstPartyLibsModuleParam, dataStoreModuleParam, appAuthModuleParam, thirdPartyLibsModuleParam, dataApiModuleParam, authApiModuleParam, bootstrapApiModuleParam, shiftApiModuleParam, httpConfigModuleParam, paymentApiModuleParam, shiftModuleParam, streamsModuleParam);
      initialize3(appModuleParam, firstPartyLibsModuleParam, dataStoreModuleParam, appAuthModuleParam, thirdPartyLibsModuleParam, dataApiModuleParam, authApiModuleParam, bootstrapApiModuleParam, shiftApiModuleParam, httpConfigModuleParam, paymentApiModuleParam, shiftModuleParam, streamsModuleParam);
    }

    private OTEnvironmentProvider oTEnvironmentProvider() {
      // The environment is read from the shared preferences each time, so a new
      // OTEnvironmentProvider reflects whatever is stored at the moment of the call.
      return HttpConfigModule_EnvironmentFactory.environment(httpConfigModule, providesSharedPrefsProvider.get());
    }

    private DataStore<ExperimentConfigData> dataStoreOfExperimentConfigData(
        ) {
      return DataStoreModule_ExperimentConfigDataStoreFactory.experimentConfigDataStore(dataStoreModule, providesSharedPrefsProvider.get(), providesGsonProvider.get());
    }

    private ExperimentsConfigImpl experimentsConfigImpl() {
      // Each call builds a fresh environment provider and experiment-config data store; only the
      // restaurant configuration store comes from a provider.
      return new ExperimentsConfigImpl(oTEnvironmentProvider(), remoteConfig(), restaurantConfigurationStoreProvider.get(), dataStoreOfExperimentConfigData());
    }

    private SharedPreferences namedSharedPreferences() {
      // These preferences come from the data API module using the application, not from
      // providesSharedPrefsProvider, so minimal restaurant data is kept apart from the general
      // preferences.
      return DataApiModule_ProvideUserRestaurantPrefsFactory.provideUserRestaurantPrefs(dataApiModule, providesCustomApplicationProvider.get());
    }

    private MinimalRestaurantsPrefsStore minimalRestaurantsPrefsStore() {
      return new MinimalRestaurantsPrefsStore(namedSharedPreferences(), providesGsonProvider.get());
    }

    private MinimalRestaurantsRepo minimalRestaurantsRepo() {
      // The repo pairs the network store with a locally persisted copy, and both are built anew
      // for each repo instance.
      return new MinimalRestaurantsRepo(authNetworkDataStoreProvider.get(), minimalRestaurantsPrefsStore(), providesRxSchedulersProvider.get());
    }

    private ShiftManager shiftManager() {
      // Exposes ShiftManager through the module, backed by whatever shiftManagerImplProvider
      // returns.
      return FirstPartyLibsModule_ShiftManagerFactory.shiftManager(firstPartyLibsModule, shiftManagerImplProvider.get());
    }

    private VengaManager vengaManager() {
      return new VengaManager(vengaRepositoryProvider.get());
    }

    private ClearCacheManagerImpl clearCacheManagerImpl() {
      // The in-memory experiences cache comes from its provider. Clearing reaches only the
      // instance that provider hands out, while the shift and Venga managers here are new on each
      // call.
      return new ClearCacheManagerImpl(reservationManager(), shiftManager(), vengaManager(), experiencesInMemoryCacheProvider.get());
    }

    private LoginAnalyticsImpl loginAnalyticsImpl() {
      return new LoginAnalyticsImpl(providesMixpanelServiceProvider.get());
    }

    private GCNotificationManager gCNotificationManager() {
      return new GCNotificationManager(providesCustomApplicationProvider.get(), provideResourceHelperProvider.get());
    }

    private PushNotificationAnalytics pushNotificationAnalytics() {
      return new PushNotificationAnalytics(providesMixpanelServiceProvider.get());
    }

    private MessageManager messageManager() {
      // Push handling gets its own new notification manager and analytics objects for each
      // MessageManager built.
      return new MessageManager(gCNotificationManager(), authenticationManagerFactory(), pushNotificationAnalytics(), restaurantConfigurationManager(), logoutHelper());
    }

    private DataStore<OTEnvironment> dataStoreOfOTEnvironment(
        ) {
      // Same source preferences as oTEnvironmentProvider(). Environment values written through
      // this store are what that provider reads back.
      return HttpConfigModule_EnvironmentDataStoreFactory.environmentDataStore(httpConfigModule, providesSharedPrefsProvider.get());
    }

    private QAShortcutsPresenter qAShortcutsPresenter() {
      // Both preference parameters are fed from providesSharedPrefsProvider, so the presenter's
      // two preference arguments resolve to the same source.
      return new QAShortcutsPresenter(dataStoreOfOTEnvironment(), providesSharedPrefsProvider.get(), providesSharedPrefsProvider.get(), providesRxSchedulersProvider.get(), rxDefaultTransformationsProvider.get());
    }

    private RxGlobalErrorHandling rxGlobalErrorHandling() {
      // A new error handler is created for each call and passed straight into the global Rx error
      // handling.
      return AppModule_RxGlobalErrorHandlingFactory.rxGlobalErrorHandling(appModule, AppModule_ErrorHandlerFactory.errorHandler(appModule));
    }

    private BuildConfigHelper buildConfigHelper() {
      // A new BuildHelper is created per call and wrapped by the module.
      return FirstPartyLibsModule_BuildConfigHelperFactory.buildConfigHelper(firstPartyLibsModule, new BuildHelper());
    }

    private TogglePrefsDataStore togglePrefsDataStore() {
      return DataStoreModule_ProvideTogglePrefsDataStoreFactory.provideTogglePrefsDataStore(dataStoreModule, providesSharedPrefsProvider.get());
    }

    private KtCrashlyticsLogger ktCrashlyticsLogger() {
      // The crash logger attaches the network call history and the client ID, so both providers
      // must be ready before logging is set up.
      return new KtCrashlyticsLogger(AppModule_CrashlyticsFactory.crashlytics(appModule), networkHistoryLogsProvider.get(), provideClientIDProvider.get());
    }

    private Timber.Tree tree() {
      // Each call returns a new tree around a new logger. Planting the result more than once with
      // Timber would send every log line through each copy.
      return AppModule_ProvidesTimberTreeFactory.providesTimberTree(appModule, ktCrashlyticsLogger());
    }

    private CancellationPolicyRepository cancellationPolicyRepository() {
      // The policy mapper is created anew for each repository built here.
      return FirstPartyLibsModule_ProvideCancellationPolicyRepositoryFactory.provideCancellationPolicyRepository(firstPartyLibsModule, provideCancellationPoliciesApiProvider.get(), FirstPartyLibsModule_ProvidePolicyMapperFactory.providePolicyMapper(firstPartyLibsModule));
    }

    private WaiveDepositUseCaseImpl waiveDepositUseCaseImpl() {
      // The use case reads the make-reservation form state from separate streams: date, email,
      // party size, phone, time, SMS opt-in and the waive-deposit flag. It sees the user's input
      // only if these providers return the same stream instances the form writes to.
      return new WaiveDepositUseCaseImpl(cancellationPolicyRepository(), restaurantManager(), selectedDateStreamProvider.get(), provideIsSelectedEmailValidStreamProvider.get(), selectedPartySizeStreamProvider.get(), provideIsSelectedPhoneValidStreamProvider.get(), provideSelectedTimeStreamProvider.get(), provideSmsOptInStreamProvider.get(), provideIsWaivingDepositSelectedStreamProvider.get());
    }

    private WaiveDepositUseCase waiveDepositUseCase() {
      // Callers receive the WaiveDepositUseCase interface as bound by the module, not the concrete
      // class.
      return FirstPartyLibsModule_ProvideWaiveADepositUseCaseFactory.provideWaiveADepositUseCase(firstPartyLibsModule, waiveDepositUseCaseImpl());
    }

    private EngAnalytics engAnalytics() {
      // Engineering analytics goes through the same Mixpanel service provider as login, push and
      // tag analytics.
      return FirstPartyLibsModule_AnalyticsFactory.analytics(firstPartyLibsModule, providesMixpanelServiceProvider.get());
    }

    private ExperiencesRepository experiencesRepository() {
      // The repository picks its data strategy through the factory supplied by
      // experienceDataStrategyFactoryProvider.
      return FirstPartyLibsModule_ProvideExperiencesRepositoryFactory.provideExperiencesRepository(firstPartyLibsModule, experienceDataStrategyFactoryProvider.get());
    }

    private TagUpdateAnalyticsImpl tagUpdateAnalyticsImpl() {
      return new TagUpdateAnalyticsImpl(providesMixpanelServiceProvider.get());
    }

    private TagUpdateAnalytics tagUpdateAnalytics() {
      return FirstPartyLibsModule_TagAnalyticsFactory.tagAnalytics(firstPartyLibsModule, tagUpdateAnalyticsImpl());
    }

    private LocaleUtils localeUtils() {
      // A new LocaleProvider is created per call, while the time helper comes from its provider.
      return new LocaleUtils(new LocaleProvider(), provideLocaleTimeHelperProvider.get());
    }

    private RestaurantReviewsFilterPrefsDataStore restaurantReviewsFilterPrefsDataStore() {
      // Review filter preferences are serialized with Gson into the general shared preferences.
      return new RestaurantReviewsFilterPrefsDataStore(providesGsonProvider.get(), providesSharedPrefsProvider.get());
    }

    private AuthAppWrapper authAppWrapper() {
      // A new UriUtils is created for each wrapper.
      return new AuthAppWrapper(new UriUtils());
    }

    private AvailabilityNetworkDataStore availabilityNetworkDataStore() {
      // Availability combines the shifts API with the shift stats API. Both come from providers
      // set up during initialization.
      return new AvailabilityNetworkDataStore(provideShiftsApiProvider.get(), provideShiftStatsApiProvider.get());
    }
  }
}
