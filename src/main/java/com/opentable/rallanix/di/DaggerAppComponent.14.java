package com.opentable.rallanix.di;

import com.opentable.rallanix.OpenTableApplication;
import com.opentable.rallanix.OpenTableApplication_MembersInjector;
import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.analytics.StandaloneAnalyticsListeners;
import com.opentable.rallanix.auth.AuthenticationManagerFactoryImpl;
import com.opentable.rallanix.data.auth.AuthManager;
import com.opentable.rallanix.data.auth.LogoutHelperImpl;
import com.opentable.rallanix.data.engagement.EngagementManagerImpl;
import com.opentable.rallanix.data.notes.NotesNetworkStore;
import com.opentable.rallanix.data.notifications.DeviceTokenPrefsDataStore;
import com.opentable.rallanix.data.reservations.ReservationManagerImpl;
import com.opentable.rallanix.data.reservations.ReservationsNetworkDataStore;
import com.opentable.rallanix.data.restaurant.RestaurantManagerImpl;
import com.opentable.rallanix.data.restaurant.RestaurantNetworkDataStore;
import com.opentable.rallanix.data.restaurantcommits.RestaurantPatchManager;
import com.opentable.rallanix.data.syncing.restaurant.RestaurantConfigurationManagerImpl;
import com.opentable.rallanix.helpers.BuildHelper;
import com.opentable.rallanix.lib.analytics.MixpanelService;
import com.opentable.rallanix.lib.analytics.login.LoginAnalytics;
import com.opentable.rallanix.lib.api.CrmUiServiceJsonApi;
import com.opentable.rallanix.lib.api.ReservationRefundsApi;
import com.opentable.rallanix.lib.api.ReservationsApi;
import com.opentable.rallanix.lib.api.RestaurantApi;
import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory;
import com.opentable.rallanix.lib.auth.LogoutHelper;
import com.opentable.rallanix.lib.core.ClearCacheManager;
import com.opentable.rallanix.lib.core.CoreNavigation;
import com.opentable.rallanix.lib.engagement.EngagementManager;
import com.opentable.rallanix.lib.guest_stream.GuestSpendRepository;
import com.opentable.rallanix.lib.remote_config.RemoteConfig;
import com.opentable.rallanix.lib.reservation_stream.ReservationManager;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantConfigurationManager;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantsStream;
import com.opentable.rallanix.lib.xp_config.ExperimentConfig;
import com.opentable.rallanix.lifecycle.ActivityCallbackListener;
import com.opentable.rallanix.service.firebase.FirebaseManager;
import com.opentable.rallanix.service.firebase.GCFirebaseMessagingService;
import com.opentable.rallanix.service.firebase.GCFirebaseMessagingService_MembersInjector;
import com.opentable.rallanix.ui.MVPBase.MVPActivity_MembersInjector;
import com.opentable.rallanix.ui.MVPBase.PresenterComponent;
import com.opentable.rallanix.ui.qa.QAShortcutsActivity;
import com.opentable.rallanix.ui.settings.help.QAActivity;
import com.opentable.rallanix.ui.settings.help.QAActivity_MembersInjector;
import com.opentable.rallanix.ui.shift.ShiftActivityComponent;

import javax.inject.Provider;

public final class DaggerAppComponent {
  /**
   * Implements AppComponent by returning each dependency from a Provider field or by calling a
   * module factory method on every request. Provider fields are not final; each one must be
   * assigned before its accessor or any inject method runs, or get() throws NullPointerException.
   */
  private static final class AppComponentImpl implements AppComponent {
    private Provider<ActivityCallbackListener> activityCallbackListenerProvider;

    private Provider<AuthManager> authManagerProvider;

    private Provider<AuthenticationManagerFactoryImpl> authenticationManagerFactoryImplProvider;

    private Provider<CrmUiServiceJsonApi> crmUiServiceJsonApiProvider;

    private Provider<DeviceTokenPrefsDataStore> deviceTokenPrefsDataStoreProvider;

    private Provider<EngagementManagerImpl> engagementManagerImplProvider;

    private Provider<GuestSpendRepository> guestSpendRepositoryProvider;

    private Provider<LogoutHelperImpl> logoutHelperImplProvider;

    private Provider<NotesNetworkStore> notesNetworkStoreProvider;

    private Provider<OpenTableApplication> providesCustomApplicationProvider;

    private Provider<MixpanelService> providesMixpanelServiceProvider;

    private Provider<ReservationRefundsApi> providesReservationRefundsApiProvider;

    private Provider<ReservationsApi> providesReservationsApiProvider;

    private Provider<RestaurantApi> providesRestaurantApiProvider;

    private Provider<RxSchedulers> providesRxSchedulersProvider;

    private Provider<ReservationManagerImpl> reservationManagerImplProvider;

    private Provider<ReservationsNetworkDataStore> reservationsNetworkDataStoreProvider;

    private Provider<RestaurantConfigurationManagerImpl> restaurantConfigurationManagerImplProvider;

    private Provider<RestaurantManagerImpl> restaurantManagerImplProvider;

    private Provider<RestaurantNetworkDataStore> restaurantNetworkDataStoreProvider;

    private Provider<RestaurantPatchManager> restaurantPatchManagerProvider;

    /**
     * This is the lib.mvvm RxSchedulers, which schedulers() returns. It is a different type from
     * the app-level RxSchedulers in providesRxSchedulersProvider, which QAActivity receives.
     */
    private Provider<com.opentable.rallanix.lib.mvvm.RxSchedulers> rxSchedulersProvider;

    private Provider<StandaloneAnalyticsListeners> standaloneAnalyticsListenersProvider;

    /**
     * Handed to PresenterComponentImpl and ShiftActivityComponentImpl so they can resolve bindings
     * through this component's providers.
     */
    private final AppComponentImpl appComponentImpl = this;

    private final AppModule appModule;

    private final FirstPartyLibsModule firstPartyLibsModule;

    @Override
    public MixpanelService mixpanelService() {
      return providesMixpanelServiceProvider.get();
    }

    @Override
    public com.opentable.rallanix.lib.mvvm.RxSchedulers schedulers() {
      return rxSchedulersProvider.get();
    }

    @Override
    public RemoteConfig remoteConfig() {
      // A new BuildHelper is built on every call, and the module factory runs again each time.
      // Whether the same RemoteConfig comes back depends on AppModule, not on this method.
      return AppModule_RemoteConfigFactory.remoteConfig(appModule, new BuildHelper());
    }

    @Override
    public ExperimentConfig experimentConfig() {
      // The argument comes from experimentsConfigImpl() and the module factory runs on every call.
      // Each call to experimentConfig() resolves again rather than reusing a stored result.
      return FirstPartyLibsModule_ExperimentConfigFactory.experimentConfig(firstPartyLibsModule, experimentsConfigImpl());
    }

    @Override
    public AuthenticationManagerFactory authenticationManagerFactory() {
      // FirstPartyLibsModule accessors take the concrete Impl from its provider and return it as
      // the library interface type. Callers of this component see only the interface.
      return FirstPartyLibsModule_AuthenticationManagerFactoryFactory.authenticationManagerFactory(firstPartyLibsModule, authenticationManagerFactoryImplProvider.get());
    }

    @Override
    public RestaurantsStream restaurantStream() {
      return FirstPartyLibsModule_RestaurantsStreamFactory.restaurantsStream(firstPartyLibsModule, minimalRestaurantsRepo());
    }

    @Override
    public ClearCacheManager clearCacheManager() {
      return FirstPartyLibsModule_ClearCacheManagerFactory.clearCacheManager(firstPartyLibsModule, clearCacheManagerImpl());
    }

    @Override
    public EngagementManager engagementManager() {
      return FirstPartyLibsModule_EngagementManagerFactory.engagementManager(firstPartyLibsModule, engagementManagerImplProvider.get());
    }

    @Override
    public RestaurantManager restaurantManager() {
      return FirstPartyLibsModule_RestaurantManagerFactory.restaurantManager(firstPartyLibsModule, restaurantManagerImplProvider.get());
    }

    @Override
    public RestaurantConfigurationManager restaurantConfigurationManager() {
      return FirstPartyLibsModule_RestaurantConfigurationManagerFactory.restaurantConfigurationManager(firstPartyLibsModule, restaurantConfigurationManagerImplProvider.get());
    }

    @Override
    public LogoutHelper logoutHelper() {
      return FirstPartyLibsModule_LogoutHelperFactory.logoutHelper(firstPartyLibsModule, logoutHelperImplProvider.get());
    }

    @Override
    public LoginAnalytics loginAnalytics() {
      return FirstPartyLibsModule_LoginAnalyticsFactory.loginAnalytics(firstPartyLibsModule, loginAnalyticsImpl());
    }

    @Override
    public CoreNavigation coreNavigation() {
      return AppModule_ProvideCoreNavigationFactory.provideCoreNavigation(appModule);
    }

    @Override
    public ReservationManager reservationManager() {
      return FirstPartyLibsModule_ReservationManagerFactory.reservationManager(firstPartyLibsModule, reservationManagerImplProvider.get());
    }

    @Override
    public GuestSpendRepository guestSpendRepository() {
      return guestSpendRepositoryProvider.get();
    }

    @Override
    public CrmUiServiceJsonApi crmUiServiceJsonApi() {
      return crmUiServiceJsonApiProvider.get();
    }

    @Override
    public ReservationRefundsApi reservationRefundsApi() {
      return providesReservationRefundsApiProvider.get();
    }

    @Override
    public ReservationsApi reservationsApi() {
      return providesReservationsApiProvider.get();
    }

    @Override
    public StandaloneAnalyticsListeners startStandaloneAnalyticsListeners() {
      return standaloneAnalyticsListenersProvider.get();
    }

    @Override
    public ReservationsNetworkDataStore reservationsNetwork() {
      return reservationsNetworkDataStoreProvider.get();
    }

    @Override
    public AuthManager authManager() {
      return authManagerProvider.get();
    }

    @Override
    public NotesNetworkStore notesNetworkStore() {
      return notesNetworkStoreProvider.get();
    }

    @Override
    public FirebaseManager firebaseManager() {
      // A new FirebaseManager is built on every call, so each injected GCFirebaseMessagingService
      // gets its own instance. The device-token store it wraps comes from the provider and may be
      // shared.
      return new FirebaseManager(deviceTokenPrefsDataStoreProvider.get());
    }

    @Override
    public RestaurantPatchManager restaurantPatchManager() {
      return restaurantPatchManagerProvider.get();
    }

    @Override
    public void inject(GCFirebaseMessagingService service) {
      injectGCFirebaseMessagingService(service);
    }

    @Override
    public void inject(QAActivity activity) {
      injectQAActivity(activity);
    }

    @Override
    public void inject(QAShortcutsActivity activity) {
      injectQAShortcutsActivity(activity);
    }

    @Override
    public void inject(OpenTableApplication openTableApplication) {
      injectOpenTableApplication(openTableApplication);
    }

    @Override
    public PresenterComponent createBasicPresenterComponent() {
      // A new subcomponent object is created on every call, and none is cached here.
      return new PresenterComponentImpl(appComponentImpl);
    }

    @Override
    public ShiftActivityComponent createShiftActivityComponent() {
      return new ShiftActivityComponentImpl(appComponentImpl);
    }

    /**
     * Resolves each dependency at injection time and writes it into the given service, then
     * returns that same object. Injecting the same instance twice overwrites its fields with
     * freshly resolved values.
     */
    private GCFirebaseMessagingService injectGCFirebaseMessagingService(GCFirebaseMessagingService instance) {
      GCFirebaseMessagingService_MembersInjector.injectFirebaseManager(instance, firebaseManager());
      GCFirebaseMessagingService_MembersInjector.injectMessageManager(instance, messageManager());
      return instance;
    }

    private QAActivity injectQAActivity(QAActivity instance) {
      QAActivity_MembersInjector.injectGcNotificationManager(instance, gCNotificationManager());
      QAActivity_MembersInjector.injectRestaurantApi(instance, providesRestaurantApiProvider.get());
      QAActivity_MembersInjector.injectRestaurantNetworkDataStore(instance, restaurantNetworkDataStoreProvider.get());
      // This is the app-level RxSchedulers, not the lib.mvvm type that schedulers() exposes.
      QAActivity_MembersInjector.injectRxSchedulers(instance, providesRxSchedulersProvider.get());
      QAActivity_MembersInjector.injectRestaurantManager(instance, restaurantManager());
      // Takes the application object from providesCustomApplicationProvider, not from the instance
      // passed to inject(OpenTableApplication).
      QAActivity_MembersInjector.injectOpenTableApplication(instance, providesCustomApplicationProvider.get());
      return instance;
    }

    private QAShortcutsActivity injectQAShortcutsActivity(QAShortcutsActivity instance) {
      // The presenter goes through the shared MVPActivity injector, so QAShortcutsActivity needs
      // no injector of its own.
      MVPActivity_MembersInjector.injectPresenter(instance, qAShortcutsPresenter());
      return instance;
    }

    /**
     * Fields are set in the listed order, and each value is resolved just before its injector
     * call. remoteConfig(), experimentConfig(), authenticationManagerFactory() and the other
     * non-provider accessors run their factories again here. Any getter that needs a later field
     * must not be called before that field is injected.
     */
    private OpenTableApplication injectOpenTableApplication(OpenTableApplication instance) {
      OpenTableApplication_MembersInjector.injectRxGlobalErrorHandling(instance, rxGlobalErrorHandling());
      OpenTableApplication_MembersInjector.injectActivityCallbackListener(instance, activityCallbackListenerProvider.get());
      OpenTableApplication_MembersInjector.injectRemoteConfig(instance, remoteConfig());
      OpenTableApplication_MembersInjector.injectBuildConfigHelper(instance, buildConfigHelper());
      OpenTableApplication_MembersInjector.injectExperimentConfig(instance, experimentConfig());
      OpenTableApplication_MembersInjector.injectTogglePrefsDataStore(instance, togglePrefsDataStore());
      OpenTableApplication_MembersInjector.injectAuthenticationManagerFactory(instance, authenticationManagerFactory());
      OpenTableApplication_MembersInjector.injectMixpanelService(instance, providesMixpanelServiceProvider.get());
      OpenTableApplication_MembersInjector.injectTree(instance, tree());
      return instance;
    }
  }
}
