package com.opentable.rallanix.di;
import com.opentable.rallanix.analytics.AppStatusAnalytics;
import com.opentable.rallanix.analytics.AppStatusAnalytics_Factory;
import com.opentable.rallanix.analytics.PushNotificationAnalytics_Factory;
import com.opentable.rallanix.analytics.RestaurantSelectionAnalytics_Factory;
import com.opentable.rallanix.analytics.StandaloneAnalyticsListeners_Factory;
import com.opentable.rallanix.appauth.AppAuthModule;
import com.opentable.rallanix.data.AuthApiModule;
import com.opentable.rallanix.data.BootstrapApiModule;
import com.opentable.rallanix.data.BootstrapApiModule_DynamicHostConfigFactory;
import com.opentable.rallanix.data.BootstrapApiModule_DynamicHostInterceptorFactory;
import com.opentable.rallanix.data.BootstrapApiModule_EnvironmentHostUrlFactoryFactory;
import com.opentable.rallanix.data.BootstrapApiModule_OidcBootstrapApiFactory;
import com.opentable.rallanix.data.BootstrapApiModule_OkHttpClientFactory;
import com.opentable.rallanix.data.BootstrapApiModule_RetrofitFactory;
import com.opentable.rallanix.data.DataApiModule;
import com.opentable.rallanix.data.DataApiModule_CrmUiServiceJsonApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvideCancellationPoliciesApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvideDetailedGuestGatewayApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvideGlobalTogglesApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvideGuestShareApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvideReportingApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvideRestaurantConfigurationSyncPollingIntervalFactory;
import com.opentable.rallanix.data.DataApiModule_ProvidesAutoTagApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvidesGuestsApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvidesMakeReservationApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvidesNotesApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvidesPushSubscriptionApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvidesReservationRefundsApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvidesReservationsApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvidesRestaurantPatchCommitApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvidesVengaApiFactory;
import com.opentable.rallanix.data.PaymentApiModule;
import com.opentable.rallanix.data.PaymentApiModule_ProvidePaymentApiFactory;
import com.opentable.rallanix.data.PaymentApiModule_ProvidePaymentUrlFactory;
import com.opentable.rallanix.data.ShiftApiModule;
import com.opentable.rallanix.data.auth.AuthManager;
import com.opentable.rallanix.data.auth.AuthManager_Factory;
import com.opentable.rallanix.data.auth.AuthNetworkDataStore;
import com.opentable.rallanix.data.experiences.ExperiencesInMemoryCache;
import com.opentable.rallanix.data.guests.GuestSpendDataMapper;
import com.opentable.rallanix.data.guests.GuestSpendDataMapper_Factory;
import com.opentable.rallanix.data.guests.GuestSpendDataStore;
import com.opentable.rallanix.data.guests.GuestSpendDataStore_Factory;
import com.opentable.rallanix.data.guests.GuestSpendRepositoryImpl;
import com.opentable.rallanix.data.guests.GuestSpendRepositoryImpl_Factory;
import com.opentable.rallanix.data.guests.GuestsNetworkDataStore;
import com.opentable.rallanix.data.guests.GuestsNetworkDataStore_Factory;
import com.opentable.rallanix.data.http.DynamicHostInterceptor;
import com.opentable.rallanix.data.http.EnvironmentHostUrlFactory;
import com.opentable.rallanix.data.http.HttpConfigModule;
import com.opentable.rallanix.data.model.OAuthObject;
import com.opentable.rallanix.data.network.NetworkCallHistoryLoggingInterceptor;
import com.opentable.rallanix.data.network.NetworkTimeouts_Factory;
import com.opentable.rallanix.data.notes.NotesNetworkStore;
import com.opentable.rallanix.data.notes.NotesNetworkStore_Factory;
import com.opentable.rallanix.data.notes.ShiftNoteMapper_Factory;
import com.opentable.rallanix.data.notes.ShiftNotesRepository_Factory;
import com.opentable.rallanix.data.notifications.DeviceTokenPrefsDataStore;
import com.opentable.rallanix.data.notifications.DeviceTokenPrefsDataStore_Factory;
import com.opentable.rallanix.data.notifications.PushSubscriptionManager_Factory;
import com.opentable.rallanix.data.notifications.PushSubscriptionMapper_Factory;
import com.opentable.rallanix.data.notifications.PushSubscriptionNetworkDataStore_Factory;
import com.opentable.rallanix.data.preferences.AuthPrefsDataStoreV2;
import com.opentable.rallanix.data.preferences.AuthPrefsDataStoreV2_Factory;
import com.opentable.rallanix.data.preferences.DataStoreModule;
import com.opentable.rallanix.data.preferences.DataStoreModule_AuthPrefsDataStoreFactory;
import com.opentable.rallanix.data.preferences.DataStoreModule_ProvideUserPrefsDataStoreFactory;
import com.opentable.rallanix.data.reservations.DepositDetailsMapper_Factory;
import com.opentable.rallanix.data.reservations.ReservationManagerImpl_Factory;
import com.opentable.rallanix.data.reservations.ReservationMapper_Factory;
import com.opentable.rallanix.data.reservations.ReservationRepository_Factory;
import com.opentable.rallanix.data.reservations.ReservationsNetworkDataStore_Factory;
import com.opentable.rallanix.data.restaurant.RestaurantManagerImpl_Factory;
import com.opentable.rallanix.data.restaurant.RestaurantRepository_Factory;
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationMapper_Factory;
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationNetworkDataStore_Factory;
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationRepository_Factory;
import com.opentable.rallanix.data.restaurant.pos.PosRestaurantRepository;
import com.opentable.rallanix.data.restaurant.pos.PosRestaurantRepositoryImpl;
import com.opentable.rallanix.data.restaurantcommits.RestaurantPatchCommitMapper_Factory;
import com.opentable.rallanix.data.restaurantcommits.RestaurantPatchManager_Factory;
import com.opentable.rallanix.data.restaurantcommits.RestaurantPatchNetworkDataStore_Factory;
import com.opentable.rallanix.data.shift.AvailabilityMemoryDataStore;
import com.opentable.rallanix.data.shift.AvailabilityNetworkDataStore;
import com.opentable.rallanix.data.shift.AvailabilityRepository;
import com.opentable.rallanix.data.shift.AvailabilityRepositoryImpl;
import com.opentable.rallanix.data.shift.AvailabilityRepositoryImpl_Factory;
import com.opentable.rallanix.data.shift.ShiftManagerImpl_Factory;
import com.opentable.rallanix.data.shift.ShiftModule;
import com.opentable.rallanix.data.syncing.restaurant.RestaurantConfigurationManagerImpl_Factory;
import com.opentable.rallanix.data.toggles.global.GlobalToggleNetworkStore;
import com.opentable.rallanix.data.toggles.global.GlobalToggleNetworkStore_Factory;
import com.opentable.rallanix.data.toggles.global.GlobalToggleRepository;
import com.opentable.rallanix.data.toggles.global.GlobalToggleRepository_Factory;
import com.opentable.rallanix.data.venga.VengaNetworkDataStore_Factory;
import com.opentable.rallanix.data.venga.VengaNotesMapper_Factory;
import com.opentable.rallanix.data.venga.VengaRepository_Factory;
import com.opentable.rallanix.features.make_reservation.streams.SelectedEmailStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedPhoneStream;
import com.opentable.rallanix.features.tags.model.AutoTagMapper;
import com.opentable.rallanix.features.tags.model.AutoTagRepository;
import com.opentable.rallanix.helpers.DateTimeHelper_Factory;
import com.opentable.rallanix.lib.analytics.login.LoginAnalytics;
import com.opentable.rallanix.lib.api.CancellationPoliciesApi;
import com.opentable.rallanix.lib.api.CrmUiServiceJsonApi;
import com.opentable.rallanix.lib.api.GlobalTogglesApi;
import com.opentable.rallanix.lib.api.GuestGatewayApi;
import com.opentable.rallanix.lib.api.GuestShareApi;
import com.opentable.rallanix.lib.api.OIDCBootstrapApi;
import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory;
import com.opentable.rallanix.lib.auth.LogoutHelper;
import com.opentable.rallanix.lib.date_format.DateFormatter;
import com.opentable.rallanix.lib.engagement.EngagementManager;
import com.opentable.rallanix.lib.guest_stream.GuestSpendRepository;
import com.opentable.rallanix.lib.storage.DataStore;
import com.opentable.rallanix.lib.storage.env.OTEnvironmentProvider;
import com.opentable.rallanix.lib.xp_config.ExperimentConfig;
import com.opentable.rallanix.lifecycle.ActivityCallbackListener;
import com.opentable.rallanix.lifecycle.ActivityLifecycleManager;
import com.opentable.rallanix.lifecycle.ActivityPauseCallbacks;
import com.opentable.rallanix.ui.RxDefaultTransformations_Factory;
import com.opentable.rallanix.ui.makereservation.CancellationPolicyStream;
import com.opentable.rallanix.ui.makereservation.MakeReservationButtonUseCase;
import com.opentable.rallanix.ui.makereservation.MakeReservationButtonUseCaseImpl;
import com.opentable.rallanix.ui.makereservation.MakeReservationButtonUseCaseImpl_Factory;
import com.opentable.rallanix.ui.makereservation.StreamsModule;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideCreditCardWarningStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideDirectPaymentValidStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideHasAnActivePolicyFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideIsSelectedEmailValidStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideIsSelectedPhoneValidStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideIsWaivingDepositSelectedStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideMakeReservationButtonStateStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvidePaymentWaivedStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideSelectedBookingContextStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideSelectedCategoryStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideSelectedDiningAreaStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideSelectedExperienceStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideSelectedGuestStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideSelectedStaffStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideSelectedTimeStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideSmsOptInStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_SelectedDateStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_SelectedPartySizeStreamFactory;
import com.opentable.rallanix.ui.makereservation.creditcard.CreditCardWarningStream;
import com.opentable.rallanix.ui.makereservation.directpaymentvalid.SelectedDirectPaymentValidStream;
import com.opentable.rallanix.utils.CurrencyUtils;
import com.opentable.rallanix.utils.CurrencyUtils_Factory;
import com.opentable.rallanix.utils.LocaleProvider_Factory;
import com.opentable.rallanix.utils.LocaleUtils;
import com.opentable.rallanix.utils.LocaleUtils_Factory;
import com.opentable.rallanix.utils.MemoryDataCache_Factory;
import com.opentable.rallanix.utils.NumberFormatUtils_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Root of the app's Dagger object graph. The graph is built once when the component is created.
 * After that, each binding is read through its Provider field.
 */
public final class DaggerAppComponent {

    /**
     * How long an object lives depends on the wrapper used when its field is assigned. DoubleCheck
     * keeps one instance and uses locking, so concurrent first calls still get one object.
     * SingleCheck also keeps the first instance but takes no lock, so racing first calls may each
     * build one. A bare factory builds a new object on every get().
     */
    private static final class AppComponentImpl implements AppComponent {
        private Provider<ActivityCallbackListener> activityCallbackListenerProvider;
        private Provider<ActivityPauseCallbacks> activityPauseCallbacksProvider;
        private Provider<AppStatusAnalytics> appStatusAnalyticsProvider;
        private Provider<AuthManager> authManagerProvider;
        private Provider<AuthNetworkDataStore> authNetworkDataStoreProvider;
        private Provider<DataStore<OAuthObject>> authPrefsDataStoreProvider;
        private Provider<AuthPrefsDataStoreV2> authPrefsDataStoreV2Provider;
        private Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider;
        private Provider<AutoTagMapper> autoTagMapperProvider;
        private Provider<AutoTagRepository> autoTagRepositoryProvider;
        private Provider<AvailabilityMemoryDataStore> availabilityMemoryDataStoreProvider;
        private Provider<AvailabilityNetworkDataStore> availabilityNetworkDataStoreProvider;
        private Provider<AvailabilityRepositoryImpl> availabilityRepositoryImplProvider;
        private Provider<AvailabilityRepository> availabilityRepositoryProvider;
        private Provider<CrmUiServiceJsonApi> crmUiServiceJsonApiProvider;
        private Provider<CurrencyUtils> currencyUtilsProvider;
        private Provider<DeviceTokenPrefsDataStore> deviceTokenPrefsDataStoreProvider;
        private Provider<EnvironmentHostUrlFactory.DynamicHostConfig> dynamicHostConfigProvider;
        private Provider<DynamicHostInterceptor> dynamicHostInterceptorProvider3;
        private Provider<EngagementManager> engagementManagerProvider;
        private Provider<DynamicHostInterceptor.HostUrlFactory> environmentHostUrlFactoryProvider3;
        private Provider<OTEnvironmentProvider> environmentProvider;
        private Provider<ExperiencesInMemoryCache> experiencesInMemoryCacheProvider;
        private Provider<ExperimentConfig> experimentConfigProvider;
        private Provider<HttpUrl> gatewayUrlProvider;
        private Provider<GlobalToggleNetworkStore> globalToggleNetworkStoreProvider;
        private Provider<GlobalToggleRepository> globalToggleRepositoryProvider;
        private Provider<GuestSpendDataMapper> guestSpendDataMapperProvider;
        private Provider<GuestSpendDataStore> guestSpendDataStoreProvider;
        private Provider<GuestSpendRepositoryImpl> guestSpendRepositoryImplProvider;
        private Provider<GuestSpendRepository> guestSpendRepositoryProvider;
        private Provider<GuestsNetworkDataStore> guestsNetworkDataStoreProvider;
        private Provider<LocaleUtils> localeUtilsProvider;
        private Provider<LoginAnalytics> loginAnalyticsProvider;
        private Provider<LogoutHelper> logoutHelperProvider;
        private Provider<MakeReservationButtonUseCaseImpl> makeReservationButtonUseCaseImplProvider;
        private Provider<MakeReservationButtonUseCase> makeReservationButtonUseCaseProvider;
        private Provider<Set<EnvironmentHostUrlFactory.DynamicHostConfig>> namedSetOfDynamicHostConfigProvider2;
        private Provider<NetworkCallHistoryLoggingInterceptor> networkCallHistoryLoggingInterceptorProvider;
        private Provider<NotesNetworkStore> notesNetworkStoreProvider;
        private Provider<OIDCBootstrapApi> oidcBootstrapApiProvider;
        private Provider<OkHttpClient> okHttpClientProvider;
        private Provider<PosRestaurantRepositoryImpl> posRestaurantRepositoryImplProvider;
        private Provider<PosRestaurantRepository> posRestaurantRepositoryProvider;
        private Provider<Retrofit> provideApiCloudRetrofitProvider;
        private Provider<ActivityLifecycleManager> provideAppLifecycleProvider;
        private Provider<CancellationPoliciesApi> provideCancellationPoliciesApiProvider;
        private Provider<String> provideClientIDProvider;
        private Provider<CookieJar> provideCookieJarProvider;
        private Provider<CreditCardWarningStream> provideCreditCardWarningStreamProvider;
        private Provider<DateFormatter> provideDateFormatterProvider;
        private Provider<GuestGatewayApi> provideDetailedGuestGatewayApiProvider;
        private Provider<SelectedDirectPaymentValidStream> provideDirectPaymentValidStreamProvider;
        private Provider<GlobalTogglesApi> provideGlobalTogglesApiProvider;
        private Provider<GuestShareApi> provideGuestShareApiProvider;
        private Provider<CancellationPolicyStream> provideHasAnActivePolicyProvider;
        private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;
        private Provider<SelectedEmailStream> provideIsSelectedEmailValidStreamProvider;
        private Provider<SelectedPhoneStream> provideIsSelectedPhoneValidStreamProvider;

        /**
         * Order matters throughout this method. Each create call receives the current value of
         * every Provider field passed to it. A field assigned later in this method is never seen
         * by a factory built earlier. So every provider used here must already be set, either
         * earlier in this method or before this method runs.
         */
        private void initialize2(AppModule appModule, FirstPartyLibsModule firstPartyLibsModule,
                DataStoreModule dataStoreModule, AppAuthModule appAuthModule,
                ThirdPartyLibsModule thirdPartyLibsModule, DataApiModule dataApiModule,
                AuthApiModule authApiModule, BootstrapApiModule bootstrapApiModule,
                ShiftApiModule shiftApiModule, HttpConfigModule httpConfigModule,
                PaymentApiModule paymentApiModule, ShiftModule shiftModule, StreamsModule streamsModule) {
            // Must run before line 242, because the restaurant repository is built with this
            // provider.
            posRestaurantRepositoryProvider = FirstPartyLibsModule_PosRestaurantRepositoryFactory.create(firstPartyLibsModule, posRestaurantRepositoryImplProvider);
            restaurantRepositoryProvider = RestaurantRepository_Factory.create(providesRestaurantApiProvider, restaurantNetworkDataStoreProvider, tagRepositoryProvider, posRestaurantRepositoryProvider);
            // DoubleCheck keeps a single device-token store. The push subscription network store
            // (line 246) and the push subscription manager (line 250) therefore read and write the
            // same object.
            deviceTokenPrefsDataStoreProvider = DoubleCheck.provider(DeviceTokenPrefsDataStore_Factory.create(providesSharedPrefsProvider));
            providesPushSubscriptionApiProvider = DoubleCheck.provider(DataApiModule_ProvidesPushSubscriptionApiFactory.create(dataApiModule, provideApiCloudRetrofitProvider));
            pushSubscriptionMapperProvider = DoubleCheck.provider(PushSubscriptionMapper_Factory.create());
            pushSubscriptionNetworkDataStoreProvider = DoubleCheck.provider(PushSubscriptionNetworkDataStore_Factory.create(providesPushSubscriptionApiProvider, pushSubscriptionMapperProvider, deviceTokenPrefsDataStoreProvider));
            // SingleCheck stores the helper after the first get() but takes no lock. Two threads
            // racing on the first call can each receive a different instance.
            provideLocaleTimeHelperProvider = SingleCheck.provider(AppModule_ProvideLocaleTimeHelperFactory.create(appModule));
            // Unscoped, so every injection gets a new LocaleUtils with a new LocaleProvider. Only
            // the time helper passed in is shared.
            localeUtilsProvider = LocaleUtils_Factory.create(LocaleProvider_Factory.create(), provideLocaleTimeHelperProvider);
            pushNotificationAnalyticsProvider = PushNotificationAnalytics_Factory.create(providesMixpanelServiceProvider);
            // Must come before line 251, because the restaurant manager impl is built with this
            // provider. Every provider listed here must also already be assigned.
            pushSubscriptionManagerProvider = DoubleCheck.provider(PushSubscriptionManager_Factory.create(deviceTokenPrefsDataStoreProvider, providePushSubscriptionPrefsDataStoreProvider, pushSubscriptionNetworkDataStoreProvider, authenticationManagerFactoryProvider, localeUtilsProvider, providesRxSchedulersProvider, providesCustomApplicationProvider, provideResourceHelperProvider, pushNotificationAnalyticsProvider, provideClientIDProvider));
            // One restaurant manager impl for the whole component. Later bindings (availability,
            // reservations, shift, configuration, analytics, make-reservation) all reach this same
            // instance through restaurantManagerProvider.
            restaurantManagerImplProvider = DoubleCheck.provider(RestaurantManagerImpl_Factory.create(providesRestaurantApiProvider, provideRestaurantPrefsDataStoreProvider, providesRxSchedulersProvider, logoutHelperProvider, restaurantRepositoryProvider, pushSubscriptionManagerProvider));
            // Unscoped, so the module method runs on every get(). The impl provider it receives is
            // memoized, so it is given the same impl each time.
            restaurantManagerProvider = FirstPartyLibsModule_RestaurantManagerFactory.create(firstPartyLibsModule, restaurantManagerImplProvider);
            // Unscoped. Each injection builds a new availability repository over the same
            // restaurant manager.
            availabilityRepositoryImplProvider = AvailabilityRepositoryImpl_Factory.create(availabilityNetworkDataStoreProvider, availabilityMemoryDataStoreProvider, experiencesInMemoryCacheProvider, restaurantManagerProvider, providesRxSchedulersProvider);
            availabilityRepositoryProvider = FirstPartyLibsModule_AvailabilityRepositoryFactory.create(firstPartyLibsModule, availabilityRepositoryImplProvider);
            providesNotesApiProvider = DoubleCheck.provider(DataApiModule_ProvidesNotesApiFactory.create(dataApiModule, provideApiCloudRetrofitProvider));
            provideDateFormatterProvider = AppModule_ProvideDateFormatterFactory.create(appModule);
            shiftNoteMapperProvider = ShiftNoteMapper_Factory.create(provideDateFormatterProvider);
            notesNetworkStoreProvider = DoubleCheck.provider(NotesNetworkStore_Factory.create(providesNotesApiProvider, shiftNoteMapperProvider));
            // MemoryDataCache_Factory.create() is unscoped. Because this repository is kept by
            // DoubleCheck, it is built once, and it owns one cache that no other repository
            // shares. The same holds at lines 270 and 278.
            shiftNotesRepositoryProvider = DoubleCheck.provider(ShiftNotesRepository_Factory.create(notesNetworkStoreProvider, MemoryDataCache_Factory.create()));
            providesReservationsApiProvider = DoubleCheck.provider(DataApiModule_ProvidesReservationsApiFactory.create(dataApiModule, provideApiCloudRetrofitProvider));
            providesMakeReservationApiProvider = DoubleCheck.provider(DataApiModule_ProvidesMakeReservationApiFactory.create(dataApiModule, provideApiCloudRetrofitProvider));
            // The reservation mapper is a single shared instance. The guest store (line 268) and
            // the reservations store (line 269) map through the same object.
            reservationMapperProvider = DoubleCheck.provider(ReservationMapper_Factory.create(restaurantManagerProvider, DepositDetailsMapper_Factory.create(), provideDateFormatterProvider));
            providesGuestsApiProvider = DoubleCheck.provider(DataApiModule_ProvidesGuestsApiFactory.create(dataApiModule, provideApiCloudRetrofitProvider));
            provideDetailedGuestGatewayApiProvider = DoubleCheck.provider(DataApiModule_ProvideDetailedGuestGatewayApiFactory.create(dataApiModule, provideApiCloudRetrofitProvider));
            providesAutoTagApiProvider = DoubleCheck.provider(DataApiModule_ProvidesAutoTagApiFactory.create(dataApiModule, provideApiCloudRetrofitProvider));
            // Unscoped, so each auto-tag repository built at line 267 gets its own mapper.
            autoTagMapperProvider = FirstPartyLibsModule_AutoTagMapperFactory.create(firstPartyLibsModule);
            // Unscoped. The guest store (line 268) and the reservations store (line 269) are each
            // built once, so each holds its own auto-tag repository instance.
            autoTagRepositoryProvider = FirstPartyLibsModule_AutoTagRepositoryFactory.create(firstPartyLibsModule, experimentConfigProvider, providesAutoTagApiProvider, autoTagMapperProvider);
            guestsNetworkDataStoreProvider = DoubleCheck.provider(GuestsNetworkDataStore_Factory.create(providesGuestsApiProvider, reservationMapperProvider, provideDetailedGuestGatewayApiProvider, autoTagRepositoryProvider));
            // Needs guestsNetworkDataStoreProvider, so it must stay after line 268.
            reservationsNetworkDataStoreProvider = DoubleCheck.provider(ReservationsNetworkDataStore_Factory.create(experimentConfigProvider, providesReservationsApiProvider, providesMakeReservationApiProvider, reservationMapperProvider, guestsNetworkDataStoreProvider, autoTagRepositoryProvider));
            reservationRepositoryProvider = DoubleCheck.provider(ReservationRepository_Factory.create(reservationsNetworkDataStoreProvider, MemoryDataCache_Factory.create(), providesRxSchedulersProvider));
            reservationManagerImplProvider = DoubleCheck.provider(ReservationManagerImpl_Factory.create(reservationRepositoryProvider, restaurantManagerProvider));
            reservationManagerProvider = FirstPartyLibsModule_ReservationManagerFactory.create(firstPartyLibsModule, reservationManagerImplProvider);
            // The shift manager depends on availability, shift notes, restaurant and reservation
            // bindings. All four are assigned above, so this line cannot move earlier.
            shiftManagerImplProvider = DoubleCheck.provider(ShiftManagerImpl_Factory.create(availabilityRepositoryProvider, shiftNotesRepositoryProvider, restaurantManagerProvider, reservationManagerProvider, providesRxSchedulersProvider));
            providesVengaApiProvider = DoubleCheck.provider(DataApiModule_ProvidesVengaApiFactory.create(dataApiModule, provideApiCloudRetrofitProvider));
            vengaNetworkDataStoreProvider = VengaNetworkDataStore_Factory.create(providesVengaApiProvider);
            // The currency utils are shared. The mapper at line 277 is unscoped, but every copy it
            // produces formats through this one instance.
            currencyUtilsProvider = DoubleCheck.provider(CurrencyUtils_Factory.create(NumberFormatUtils_Factory.create()));
            vengaNotesMapperProvider = VengaNotesMapper_Factory.create(currencyUtilsProvider);
            vengaRepositoryProvider = DoubleCheck.provider(VengaRepository_Factory.create(vengaNetworkDataStoreProvider, MemoryDataCache_Factory.create(), vengaNotesMapperProvider));
            // The mapper is memoized without a lock. The configuration store and repository on the
            // next two lines are unscoped and build new objects on each get().
            restaurantConfigurationMapperProvider = SingleCheck.provider(RestaurantConfigurationMapper_Factory.create());
            restaurantConfigurationNetworkDataStoreProvider = RestaurantConfigurationNetworkDataStore_Factory.create(providesRestaurantApiProvider, restaurantConfigurationMapperProvider);
            restaurantConfigurationRepositoryProvider = RestaurantConfigurationRepository_Factory.create(restaurantConfigurationNetworkDataStoreProvider);
            // The polling interval is computed once and then reused. Changing it needs a new
            // component.
            provideRestaurantConfigurationSyncPollingIntervalProvider = DoubleCheck.provider(DataApiModule_ProvideRestaurantConfigurationSyncPollingIntervalFactory.create(dataApiModule));
            // Only this manager is memoized in the configuration chain. It is built once, so it
            // keeps the repository it received on first use.
            restaurantConfigurationManagerImplProvider = DoubleCheck.provider(RestaurantConfigurationManagerImpl_Factory.create(restaurantManagerProvider, restaurantConfigurationRepositoryProvider, restaurantConfigurationStoreProvider, provideRestaurantConfigurationSyncPollingIntervalProvider, providesRxSchedulersProvider));
            provideReportingApiProvider = DoubleCheck.provider(DataApiModule_ProvideReportingApiFactory.create(dataApiModule, provideApiCloudRetrofitProvider));
            // The spend data store and mapper (line 286) are memoized without a lock, so a race on
            // first use can build more than one.
            guestSpendDataStoreProvider = SingleCheck.provider(GuestSpendDataStore_Factory.create(provideReportingApiProvider));
            guestSpendDataMapperProvider = SingleCheck.provider(GuestSpendDataMapper_Factory.create());
            // Unscoped. Lifetime is decided by the SingleCheck wrapper around the module binding
            // on line 288, not by the impl.
            guestSpendRepositoryImplProvider = GuestSpendRepositoryImpl_Factory.create(guestSpendDataStoreProvider, guestSpendDataMapperProvider);
            // Memoization happens at the interface level. Consumers of GuestSpendRepository share
            // one object, while a direct request for GuestSpendRepositoryImpl would get a new one.
            guestSpendRepositoryProvider = SingleCheck.provider(FirstPartyLibsModule_GuestSpendRepositoryFactory.create(firstPartyLibsModule, guestSpendRepositoryImplProvider));
            crmUiServiceJsonApiProvider = DoubleCheck.provider(DataApiModule_CrmUiServiceJsonApiFactory.create(dataApiModule, provideApiCloudRetrofitProvider));
            providesReservationRefundsApiProvider = DoubleCheck.provider(DataApiModule_ProvidesReservationRefundsApiFactory.create(dataApiModule, provideApiCloudRetrofitProvider));
            restaurantSelectionAnalyticsProvider = DoubleCheck.provider(RestaurantSelectionAnalytics_Factory.create(providesMixpanelServiceProvider, restaurantManagerProvider));
            appStatusAnalyticsProvider = DoubleCheck.provider(AppStatusAnalytics_Factory.create(providesMixpanelServiceProvider, provideAppLifecycleProvider, providesDeviceTrackerProvider));
            // Both analytics classes are DoubleCheck. The listeners therefore wrap the same
            // instances that anyone injecting those analytics classes receives.
            standaloneAnalyticsListenersProvider = DoubleCheck.provider(StandaloneAnalyticsListeners_Factory.create(restaurantSelectionAnalyticsProvider, appStatusAnalyticsProvider));
            // One V2 auth prefs store. The unscoped binding on line 295 exposes it as
            // DataStore<OAuthObject> for the auth manager.
            authPrefsDataStoreV2Provider = DoubleCheck.provider(AuthPrefsDataStoreV2_Factory.create(providesSharedPrefsProvider, providesGsonProvider));
            authPrefsDataStoreProvider = DataStoreModule_AuthPrefsDataStoreFactory.create(dataStoreModule, authPrefsDataStoreV2Provider);
            // Unscoped. The module method runs on each get(), with the shared prefs and Gson
            // providers.
            provideUserPrefsDataStoreProvider = DataStoreModule_ProvideUserPrefsDataStoreFactory.create(dataStoreModule, providesSharedPrefsProvider, providesGsonProvider);
            // The auth manager is built once. Its data stores, analytics and engagement providers
            // must already be assigned at this point.
            authManagerProvider = DoubleCheck.provider(AuthManager_Factory.create(authNetworkDataStoreProvider, authPrefsDataStoreProvider, provideUserPrefsDataStoreProvider, loginAnalyticsProvider, engagementManagerProvider));
            // This API is built from provideOkHttpClientProvider and gatewayUrlProvider, not from
            // provideApiCloudRetrofitProvider like the other data APIs. It must not move above the
            // assignment of those two fields.
            providesRestaurantPatchCommitApiProvider = DoubleCheck.provider(DataApiModule_ProvidesRestaurantPatchCommitApiFactory.create(dataApiModule, provideOkHttpClientProvider, gatewayUrlProvider));
            restaurantPatchNetworkDataStoreProvider = DoubleCheck.provider(RestaurantPatchNetworkDataStore_Factory.create(providesRestaurantPatchCommitApiProvider, RestaurantPatchCommitMapper_Factory.create()));
            // DateTimeHelper_Factory.create() is unscoped, so the patch manager holds its own
            // helper.
            restaurantPatchManagerProvider = DoubleCheck.provider(RestaurantPatchManager_Factory.create(restaurantPatchNetworkDataStoreProvider, DateTimeHelper_Factory.create(), providesRxSchedulersProvider, provideClientIDProvider));
            rxDefaultTransformationsProvider = DoubleCheck.provider(RxDefaultTransformations_Factory.create(providesRxSchedulersProvider));
            // Must run before line 303. The callback listener is built with this provider.
            activityPauseCallbacksProvider = DoubleCheck.provider(AppModule_ActivityPauseCallbacksFactory.create(appModule, provideAppLifecycleProvider));
            activityCallbackListenerProvider = DoubleCheck.provider(AppModule_ActivityCallbackListenerFactory.create(appModule, activityPauseCallbacksProvider));
            // The make-reservation streams from here to line 340 are DoubleCheck. Every consumer
            // in the component sees the same stream instance and so the same selection state. A
            // new selection flow does not reset them on its own.
            provideIsSelectedEmailValidStreamProvider = DoubleCheck.provider(StreamsModule_ProvideIsSelectedEmailValidStreamFactory.create(streamsModule));
            provideIsSelectedPhoneValidStreamProvider = DoubleCheck.provider(StreamsModule_ProvideIsSelectedPhoneValidStreamFactory.create(streamsModule));
            selectedDateStreamProvider = DoubleCheck.provider(StreamsModule_SelectedDateStreamFactory.create(streamsModule));
            provideSelectedTimeStreamProvider = DoubleCheck.provider(StreamsModule_ProvideSelectedTimeStreamFactory.create(streamsModule));
            selectedPartySizeStreamProvider = DoubleCheck.provider(StreamsModule_SelectedPartySizeStreamFactory.create(streamsModule));
            // One CancellationPoliciesApi proxy, created from the shared API Retrofit on first
            // use.
            provideCancellationPoliciesApiProvider = DoubleCheck.provider(DataApiModule_ProvideCancellationPoliciesApiFactory.create(dataApiModule, provideApiCloudRetrofitProvider));
            provideSmsOptInStreamProvider = DoubleCheck.provider(StreamsModule_ProvideSmsOptInStreamFactory.create(streamsModule));
            provideIsWaivingDepositSelectedStreamProvider = DoubleCheck.provider(StreamsModule_ProvideIsWaivingDepositSelectedStreamFactory.create(streamsModule));
            // Unscoped. Each get() asks the bootstrap module for a new DynamicHostConfig.
            dynamicHostConfigProvider = BootstrapApiModule_DynamicHostConfigFactory.create(bootstrapApiModule);
            // Builder sizes are 1 and 0: one single-element provider and no collection providers.
            // The set therefore always holds exactly one config. Adding another contribution means
            // changing these counts.
            namedSetOfDynamicHostConfigProvider2 = SetFactory.<EnvironmentHostUrlFactory.DynamicHostConfig>builder(1, 0).addProvider(dynamicHostConfigProvider).build();
            // Unscoped. The host URL factory is rebuilt each time the interceptor below is built.
            environmentHostUrlFactoryProvider3 = BootstrapApiModule_EnvironmentHostUrlFactoryFactory.create(bootstrapApiModule, environmentProvider, namedSetOfDynamicHostConfigProvider2);
            // Unscoped. The interceptor is built afresh, but only inside the single OkHttpClient
            // on line 316, so in practice only one exists.
            dynamicHostInterceptorProvider3 = BootstrapApiModule_DynamicHostInterceptorFactory.create(bootstrapApiModule, environmentHostUrlFactoryProvider3);
            // One shared OkHttpClient for the bootstrap chain. The interceptors are passed in this
            // order. Each is captured when the client is first built, so later changes to their
            // providers do not reach it.
            okHttpClientProvider = DoubleCheck.provider(BootstrapApiModule_OkHttpClientFactory.create(bootstrapApiModule, NetworkTimeouts_Factory.create(), dynamicHostInterceptorProvider3, standardHeadersInterceptorProvider, provideHttpLoggingInterceptorProvider, networkCallHistoryLoggingInterceptorProvider, provideCookieJarProvider));
            // Unscoped. Each get() builds a new Retrofit, all of them over the same OkHttpClient.
            retrofitProvider = BootstrapApiModule_RetrofitFactory.create(bootstrapApiModule, okHttpClientProvider, environmentProvider, providesGsonProvider);
            // Unscoped. Each injection of OIDCBootstrapApi goes through a new Retrofit from line
            // 317.
            oidcBootstrapApiProvider = BootstrapApiModule_OidcBootstrapApiFactory.create(bootstrapApiModule, retrofitProvider);
            providePackageInfoProvider = AppModule_ProvidePackageInfoFactory.create(appModule);
            // Unscoped, but it wraps the DoubleCheck impl from line 283, which must already be
            // assigned.
            restaurantConfigurationManagerProvider = FirstPartyLibsModule_RestaurantConfigurationManagerFactory.create(firstPartyLibsModule, restaurantConfigurationManagerImplProvider);
            provideGlobalTogglesApiProvider = DoubleCheck.provider(DataApiModule_ProvideGlobalTogglesApiFactory.create(dataApiModule, provideApiCloudRetrofitProvider));
            globalToggleNetworkStoreProvider = DoubleCheck.provider(GlobalToggleNetworkStore_Factory.create(provideGlobalTogglesApiProvider));
            // Toggle network store and repository are single instances. The repository caches
            // through the toggle prefs store and runs on the shared Rx schedulers.
            globalToggleRepositoryProvider = DoubleCheck.provider(GlobalToggleRepository_Factory.create(globalToggleNetworkStoreProvider, provideTogglePrefsDataStoreProvider, providesRxSchedulersProvider));
            // Stripe is built once, from environmentProvider. The payment URL on line 325 is built
            // from providesOTEnvironmentProvider.
            provideStripeProvider = DoubleCheck.provider(ThirdPartyLibsModule_ProvideStripeFactory.create(thirdPartyLibsModule, environmentProvider));
            // Unscoped. The URL is resolved again each time it is requested, but the payment API
            // below reads it only once.
            providePaymentUrlProvider = PaymentApiModule_ProvidePaymentUrlFactory.create(paymentApiModule, providesOTEnvironmentProvider);
            // Built once over provideOAuthOkHttpClientProvider rather than the API Retrofit, so it
            // uses that client and the payment URL.
            providePaymentApiProvider = DoubleCheck.provider(PaymentApiModule_ProvidePaymentApiFactory.create(paymentApiModule, provideOAuthOkHttpClientProvider, providePaymentUrlProvider, providesGsonProvider));
            provideGuestShareApiProvider = DoubleCheck.provider(DataApiModule_ProvideGuestShareApiFactory.create(dataApiModule, provideApiCloudRetrofitProvider));
            provideSelectedExperienceStreamProvider = DoubleCheck.provider(StreamsModule_ProvideSelectedExperienceStreamFactory.create(streamsModule));
            providePaymentWaivedStreamProvider = DoubleCheck.provider(StreamsModule_ProvidePaymentWaivedStreamFactory.create(streamsModule));
            provideDirectPaymentValidStreamProvider = DoubleCheck.provider(StreamsModule_ProvideDirectPaymentValidStreamFactory.create(streamsModule));
            provideSelectedStaffStreamProvider = DoubleCheck.provider(StreamsModule_ProvideSelectedStaffStreamFactory.create(streamsModule));
            provideHasAnActivePolicyProvider = DoubleCheck.provider(StreamsModule_ProvideHasAnActivePolicyFactory.create(streamsModule));
            // Unscoped. Each injection gets a new use case, but all of them share the DoubleCheck
            // streams above. Every stream provider passed here must already be assigned, so lines
            // 304–332 must stay before this line.
            makeReservationButtonUseCaseImplProvider = MakeReservationButtonUseCaseImpl_Factory.create(experimentConfigProvider, restaurantManagerProvider, selectedDateStreamProvider, selectedPartySizeStreamProvider, provideSelectedTimeStreamProvider, provideSelectedExperienceStreamProvider, providePaymentWaivedStreamProvider, provideDirectPaymentValidStreamProvider, provideSelectedStaffStreamProvider, provideHasAnActivePolicyProvider, provideIsSelectedPhoneValidStreamProvider, provideIsSelectedEmailValidStreamProvider, provideSmsOptInStreamProvider, provideIsWaivingDepositSelectedStreamProvider);
            // Unscoped module binding. Each get() returns whatever the module builds from a new
            // impl.
            makeReservationButtonUseCaseProvider = FirstPartyLibsModule_MakeReservationButtonUseCaseFactory.create(firstPartyLibsModule, makeReservationButtonUseCaseImplProvider);
            provideSelectedDiningAreaStreamProvider = DoubleCheck.provider(StreamsModule_ProvideSelectedDiningAreaStreamFactory.create(streamsModule));
            provideSelectedBookingContextStreamProvider = DoubleCheck.provider(StreamsModule_ProvideSelectedBookingContextStreamFactory.create(streamsModule));
            provideMakeReservationButtonStateStreamProvider = DoubleCheck.provider(StreamsModule_ProvideMakeReservationButtonStateStreamFactory.create(streamsModule));
            provideSelectedGuestStreamProvider = DoubleCheck.provider(StreamsModule_ProvideSelectedGuestStreamFactory.create(streamsModule));
            provideCreditCardWarningStreamProvider = DoubleCheck.provider(StreamsModule_ProvideCreditCardWarningStreamFactory.create(streamsModule));
            provideSelectedCategoryStreamProvider = DoubleCheck.provider(StreamsModule_ProvideSelectedCategoryStreamFactory.create(streamsModule));
        }
    }
}
