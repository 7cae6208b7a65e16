/*
 * Builds the app's Dagger object graph and hands its parts to services, the application and
 * screens. Builder collects the modules, requires AppModule and ThirdPartyLibsModule, and creates
 * defaults for the rest. It then constructs AppComponentImpl, whose constructor runs initialize,
 * initialize2 and initialize3 in that order, because each factory keeps the Provider fields it
 * receives when it is created. AppComponentImpl creates ShiftActivityComponentImpl and
 * PresenterComponentImpl, and each builds presenter providers over the parent's fields. Their
 * inject methods set presenters and helpers on existing activities and fragments. Presenters
 * wrapped in DoubleCheck are shared within one child instance; the others are rebuilt on every
 * call.
 */
package com.opentable.rallanix.di;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.opentable.rallanix.AuthAppWrapper;
import com.opentable.rallanix.AuthAppWrapper_Factory;
import com.opentable.rallanix.OpenTableApplication;
import com.opentable.rallanix.OpenTableApplication_MembersInjector;
import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.analytics.AppStatusAnalytics;
import com.opentable.rallanix.analytics.AppStatusAnalytics_Factory;
import com.opentable.rallanix.analytics.DeeplinkAnalytics;
import com.opentable.rallanix.analytics.DeeplinkAnalytics_Factory;
import com.opentable.rallanix.analytics.DeviceTracker;
import com.opentable.rallanix.analytics.LoginAnalyticsImpl;
import com.opentable.rallanix.analytics.LoginAnalyticsImpl_Factory;
import com.opentable.rallanix.analytics.MakeReservationAnalytics;
import com.opentable.rallanix.analytics.MakeReservationAnalytics_Factory;
import com.opentable.rallanix.analytics.PushNotificationAnalytics;
import com.opentable.rallanix.analytics.PushNotificationAnalytics_Factory;
import com.opentable.rallanix.analytics.ReservationDetailsAnalytics;
import com.opentable.rallanix.analytics.ReservationDetailsAnalytics_Factory;
import com.opentable.rallanix.analytics.RestaurantAnalytics;
import com.opentable.rallanix.analytics.RestaurantAnalytics_Factory;
import com.opentable.rallanix.analytics.RestaurantSelectionAnalytics;
import com.opentable.rallanix.analytics.RestaurantSelectionAnalytics_Factory;
import com.opentable.rallanix.analytics.ShiftAnalytics;
import com.opentable.rallanix.analytics.ShiftAnalytics_Factory;
import com.opentable.rallanix.analytics.StandaloneAnalyticsListeners;
import com.opentable.rallanix.analytics.StandaloneAnalyticsListeners_Factory;
import com.opentable.rallanix.analytics.StatsAnalytics;
import com.opentable.rallanix.analytics.StatsAnalytics_Factory;
import com.opentable.rallanix.analytics.TagUpdateAnalytics;
import com.opentable.rallanix.analytics.TagUpdateAnalyticsImpl;
import com.opentable.rallanix.appauth.AppAuthModule;
import com.opentable.rallanix.appauth.AppAuthModule_AuthStateFactory;
import com.opentable.rallanix.appauth.AuthStateSerialization;
import com.opentable.rallanix.auth.AuthenticationManagerFactoryImpl;
import com.opentable.rallanix.auth.AuthenticationManagerFactoryImpl_Factory;
import com.opentable.rallanix.data.AuthApiModule;
import com.opentable.rallanix.data.AuthApiModule_DynamicHostInterceptorFactory;
import com.opentable.rallanix.data.AuthApiModule_EnvironmentHostUrlFactoryFactory;
import com.opentable.rallanix.data.AuthApiModule_JwksApiFactory;
import com.opentable.rallanix.data.AuthApiModule_OauthHostUrlFactoryFactory;
import com.opentable.rallanix.data.AuthApiModule_PaymentHostUrlFactoryFactory;
import com.opentable.rallanix.data.AuthApiModule_ProvideAuthApiFactory;
import com.opentable.rallanix.data.AuthApiModule_ProvideBaseOAUTHUrlFactory;
import com.opentable.rallanix.data.AuthApiModule_ProvideOAuthApiFactory;
import com.opentable.rallanix.data.AuthApiModule_ProvideOAuthOkHttpClientFactory;
import com.opentable.rallanix.data.BootstrapApiModule;
import com.opentable.rallanix.data.BootstrapApiModule_DynamicHostConfigFactory;
import com.opentable.rallanix.data.BootstrapApiModule_DynamicHostInterceptorFactory;
import com.opentable.rallanix.data.BootstrapApiModule_EnvironmentHostUrlFactoryFactory;
import com.opentable.rallanix.data.BootstrapApiModule_OidcBootstrapApiFactory;
import com.opentable.rallanix.data.BootstrapApiModule_OkHttpClientFactory;
import com.opentable.rallanix.data.BootstrapApiModule_RetrofitFactory;
import com.opentable.rallanix.data.DataApiModule;
import com.opentable.rallanix.data.DataApiModule_CrmUiServiceJsonApiFactory;
import com.opentable.rallanix.data.DataApiModule_GatewayUrlFactory;
import com.opentable.rallanix.data.DataApiModule_ProvideApiCloudRetrofitFactory;
import com.opentable.rallanix.data.DataApiModule_ProvideAvailabilityApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvideCancellationPoliciesApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvideClientIDFactory;
import com.opentable.rallanix.data.DataApiModule_ProvideCookieJarFactory;
import com.opentable.rallanix.data.DataApiModule_ProvideDetailedGuestGatewayApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvideExperiencePaymentBreakdownApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvideGlobalTogglesApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvideGuestShareApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvideHttpLoggingInterceptorFactory;
import com.opentable.rallanix.data.DataApiModule_ProvideOkHttpClientFactory;
import com.opentable.rallanix.data.DataApiModule_ProvideReferralApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvideReportingApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvideRestaurantConfigurationSyncPollingIntervalFactory;
import com.opentable.rallanix.data.DataApiModule_ProvideRestaurantPermissionsApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvideUserAgentFactory;
import com.opentable.rallanix.data.DataApiModule_ProvideUserRestaurantPrefsFactory;
import com.opentable.rallanix.data.DataApiModule_ProvidesAutoTagApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvidesGsonFactory;
import com.opentable.rallanix.data.DataApiModule_ProvidesGuestSearchApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvidesGuestsApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvidesMakeReservationApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvidesNotesApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvidesOTEnvironmentFactory;
import com.opentable.rallanix.data.DataApiModule_ProvidesPosRestaurantApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvidesPushSubscriptionApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvidesReservationRefundsApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvidesReservationsApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvidesRestaurantApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvidesRestaurantPatchCommitApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvidesReviewsApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvidesStaffApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvidesTagApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvidesVengaApiFactory;
import com.opentable.rallanix.data.PaymentApiModule;
import com.opentable.rallanix.data.PaymentApiModule_ProvidePaymentApiFactory;
import com.opentable.rallanix.data.PaymentApiModule_ProvidePaymentUrlFactory;
import com.opentable.rallanix.data.ShiftApiModule;
import com.opentable.rallanix.data.ShiftApiModule_ProvideShiftStatsApiFactory;
import com.opentable.rallanix.data.ShiftApiModule_ProvideShiftsApiFactory;
import com.opentable.rallanix.data.auth.AuthExceptionMapper;
import com.opentable.rallanix.data.auth.AuthExceptionMapper_Factory;
import com.opentable.rallanix.data.auth.AuthManager;
import com.opentable.rallanix.data.auth.AuthManager_Factory;
import com.opentable.rallanix.data.auth.AuthNetworkDataStore;
import com.opentable.rallanix.data.auth.AuthNetworkDataStore_Factory;
import com.opentable.rallanix.data.auth.LogoutHelperImpl;
import com.opentable.rallanix.data.auth.LogoutHelperImpl_Factory;
import com.opentable.rallanix.data.auth.MinimalRestaurantsPrefsStore;
import com.opentable.rallanix.data.auth.MinimalRestaurantsPrefsStore_Factory;
import com.opentable.rallanix.data.auth.MinimalRestaurantsRepo;
import com.opentable.rallanix.data.auth.OAuthMapper;
import com.opentable.rallanix.data.auth.OAuthMapper_Factory;
import com.opentable.rallanix.data.auth.UserMapper;
import com.opentable.rallanix.data.auth.UserMapper_Factory;
import com.opentable.rallanix.data.availability.RestaurantAvailabilityDataStore;
import com.opentable.rallanix.data.availability.RestaurantAvailabilityDataStore_Factory;
import com.opentable.rallanix.data.availability.RestaurantAvailabilityManager;
import com.opentable.rallanix.data.availability.RestaurantAvailabilityManager_Factory;
import com.opentable.rallanix.data.availability.RestaurantAvailabilityRepository;
import com.opentable.rallanix.data.availability.RestaurantAvailabilityRepository_Factory;
import com.opentable.rallanix.data.bootstrap.OIDCBootstrapItem;
import com.opentable.rallanix.data.bootstrap.OIDCBootstrapMapper_Factory;
import com.opentable.rallanix.data.bootstrap.OIDCBootstrapNetworkStore;
import com.opentable.rallanix.data.bootstrap.OIDCBootstrapNetworkStore_Factory;
import com.opentable.rallanix.data.bootstrap.OIDCBootstrapRepository;
import com.opentable.rallanix.data.bootstrap.OIDCBootstrapRepository_Factory;
import com.opentable.rallanix.data.cancellation_policies.CancellationPolicyRepository;
import com.opentable.rallanix.data.cancellation_policies.PolicyMapper;
import com.opentable.rallanix.data.cancellation_policies.WaiveDepositUseCaseImpl;
import com.opentable.rallanix.data.diningareas.DiningAreaRepository_Factory;
import com.opentable.rallanix.data.engagement.EngagementConfig;
import com.opentable.rallanix.data.engagement.EngagementConfig_Factory;
import com.opentable.rallanix.data.engagement.EngagementManagerImpl;
import com.opentable.rallanix.data.engagement.EngagementManagerImpl_Factory;
import com.opentable.rallanix.data.engagement.PendoWrapper;
import com.opentable.rallanix.data.engagement.PendoWrapper_Factory;
import com.opentable.rallanix.data.experiences.ExperienceDataStrategyFactory;
import com.opentable.rallanix.data.experiences.ExperienceDataStrategyFactory_Factory;
import com.opentable.rallanix.data.experiences.ExperienceMockedDataStrategy;
import com.opentable.rallanix.data.experiences.ExperienceMockedDataStrategy_Factory;
import com.opentable.rallanix.data.experiences.ExperienceNetworkDataStrategy;
import com.opentable.rallanix.data.experiences.ExperienceNetworkDataStrategy_Factory;
import com.opentable.rallanix.data.experiences.ExperiencesInMemoryCache;
import com.opentable.rallanix.data.experiences.ExperiencesInMemoryCache_Factory;
import com.opentable.rallanix.data.experiences.ExperiencesNetworkDataStore;
import com.opentable.rallanix.data.experiences.ExperiencesNetworkDataStore_Factory;
import com.opentable.rallanix.data.experiences.ExperiencesRepository;
import com.opentable.rallanix.data.experiences.paymentbreakdown.ExperiencePaymentBreakdownNetworkDataStore;
import com.opentable.rallanix.data.experiences.paymentbreakdown.ExperiencePaymentBreakdownNetworkDataStore_Factory;
import com.opentable.rallanix.data.experiences.paymentbreakdown.ExperiencePaymentBreakdownRepository;
import com.opentable.rallanix.data.experiences.paymentbreakdown.ExperiencePaymentBreakdownRepository_Factory;
import com.opentable.rallanix.data.guests.GuestSearchMapper;
import com.opentable.rallanix.data.guests.GuestSearchMapper_Factory;
import com.opentable.rallanix.data.guests.GuestSearchNetworkDataStore;
import com.opentable.rallanix.data.guests.GuestSearchNetworkDataStore_Factory;
import com.opentable.rallanix.data.guests.GuestSearchRepository;
import com.opentable.rallanix.data.guests.GuestSearchRepository_Factory;
import com.opentable.rallanix.data.guests.GuestSpendDataMapper;
import com.opentable.rallanix.data.guests.GuestSpendDataMapper_Factory;
import com.opentable.rallanix.data.guests.GuestSpendDataStore;
import com.opentable.rallanix.data.guests.GuestSpendDataStore_Factory;
import com.opentable.rallanix.data.guests.GuestSpendRepositoryImpl;
import com.opentable.rallanix.data.guests.GuestSpendRepositoryImpl_Factory;
import com.opentable.rallanix.data.guests.GuestsNetworkDataStore;
import com.opentable.rallanix.data.guests.GuestsNetworkDataStore_Factory;
import com.opentable.rallanix.data.guests.guestshare.GuestShareManager;
import com.opentable.rallanix.data.guests.guestshare.GuestShareManager_Factory;
import com.opentable.rallanix.data.guests.guestshare.GuestShareNetworkDataStore;
import com.opentable.rallanix.data.guests.guestshare.GuestShareNetworkDataStore_Factory;
import com.opentable.rallanix.data.guests.guestshare.GuestShareRepository;
import com.opentable.rallanix.data.guests.guestshare.GuestShareRepository_Factory;
import com.opentable.rallanix.data.http.AuthorizationHeadersFactory;
import com.opentable.rallanix.data.http.AuthorizationHeadersFactory_Factory;
import com.opentable.rallanix.data.http.DynamicHostInterceptor;
import com.opentable.rallanix.data.http.EnvironmentHostUrlFactory;
import com.opentable.rallanix.data.http.EnvironmentRemoteConfigHostUrlFactory;
import com.opentable.rallanix.data.http.HttpConfigModule;
import com.opentable.rallanix.data.http.HttpConfigModule_AuthTokenProviderFactory;
import com.opentable.rallanix.data.http.HttpConfigModule_DynamicHostInterceptorFactory;
import com.opentable.rallanix.data.http.HttpConfigModule_EnvironmentDataStoreFactory;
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
import com.opentable.rallanix.data.model.OAuthObject;
import com.opentable.rallanix.data.model.experiences.ExperiencePaymentBreakdownMapper;
import com.opentable.rallanix.data.model.experiences.ExperiencePaymentBreakdownMapper_Factory;
import com.opentable.rallanix.data.model.restaurant.availability.RestaurantAvailabilityMapper;
import com.opentable.rallanix.data.model.restaurant.availability.RestaurantAvailabilityMapper_Factory;
import com.opentable.rallanix.data.network.LocaleListProvider;
import com.opentable.rallanix.data.network.NetworkCallHistoryLoggingInterceptor;
import com.opentable.rallanix.data.network.NetworkCallHistoryLoggingInterceptor_Factory;
import com.opentable.rallanix.data.network.NetworkCallHistoryLogs;
import com.opentable.rallanix.data.network.NetworkPrefsDataStore;
import com.opentable.rallanix.data.network.NetworkPrefsDataStore_Factory;
import com.opentable.rallanix.data.network.NetworkTimeouts_Factory;
import com.opentable.rallanix.data.network.StandardHeadersInterceptor;
import com.opentable.rallanix.data.network.StandardHeadersInterceptor_Factory;
import com.opentable.rallanix.data.notes.NotesNetworkStore;
import com.opentable.rallanix.data.notes.NotesNetworkStore_Factory;
import com.opentable.rallanix.data.notes.ShiftNoteMapper;
import com.opentable.rallanix.data.notes.ShiftNoteMapper_Factory;
import com.opentable.rallanix.data.notes.ShiftNotesManager;
import com.opentable.rallanix.data.notes.ShiftNotesManager_Factory;
import com.opentable.rallanix.data.notes.ShiftNotesRepository;
import com.opentable.rallanix.data.notes.ShiftNotesRepository_Factory;
import com.opentable.rallanix.data.notifications.DeviceTokenPrefsDataStore;
import com.opentable.rallanix.data.notifications.DeviceTokenPrefsDataStore_Factory;
import com.opentable.rallanix.data.notifications.PushSubscriptionManager;
import com.opentable.rallanix.data.notifications.PushSubscriptionManager_Factory;
import com.opentable.rallanix.data.notifications.PushSubscriptionMapper;
import com.opentable.rallanix.data.notifications.PushSubscriptionMapper_Factory;
import com.opentable.rallanix.data.notifications.PushSubscriptionNetworkDataStore;
import com.opentable.rallanix.data.notifications.PushSubscriptionNetworkDataStore_Factory;
import com.opentable.rallanix.data.payment.PaymentManager;
import com.opentable.rallanix.data.payment.PaymentManager_Factory;
import com.opentable.rallanix.data.payment.PaymentMapper;
import com.opentable.rallanix.data.payment.PaymentMapper_Factory;
import com.opentable.rallanix.data.payment.PaymentNetworkDataStore;
import com.opentable.rallanix.data.payment.PaymentNetworkDataStore_Factory;
import com.opentable.rallanix.data.payment.PaymentRepository;
import com.opentable.rallanix.data.payment.PaymentRepository_Factory;
import com.opentable.rallanix.data.preferences.AppFeatureSet;
import com.opentable.rallanix.data.preferences.AuthPrefsDataStoreV2;
import com.opentable.rallanix.data.preferences.AuthPrefsDataStoreV2_Factory;
import com.opentable.rallanix.data.preferences.AuthStatePrefsDataStoreV3;
import com.opentable.rallanix.data.preferences.AuthStatePrefsDataStoreV3_Factory;
import com.opentable.rallanix.data.preferences.BootstrapConfigurationPrefsDataStoreV2;
import com.opentable.rallanix.data.preferences.BootstrapConfigurationPrefsDataStoreV2_Factory;
import com.opentable.rallanix.data.preferences.DataStoreModule;
import com.opentable.rallanix.data.preferences.DataStoreModule_AuthPrefsDataStoreFactory;
import com.opentable.rallanix.data.preferences.DataStoreModule_AuthStateDataStoreFactory;
import com.opentable.rallanix.data.preferences.DataStoreModule_ExperimentConfigDataStoreFactory;
import com.opentable.rallanix.data.preferences.DataStoreModule_FeaturePrefsDataStoreFactory;
import com.opentable.rallanix.data.preferences.DataStoreModule_OidcBootstrapDataStoreFactory;
import com.opentable.rallanix.data.preferences.DataStoreModule_ProvidePushSubscriptionPrefsDataStoreFactory;
import com.opentable.rallanix.data.preferences.DataStoreModule_ProvideRestaurantPrefsDataStoreFactory;
import com.opentable.rallanix.data.preferences.DataStoreModule_ProvideTogglePrefsDataStoreFactory;
import com.opentable.rallanix.data.preferences.DataStoreModule_ProvideUserPrefsDataStoreFactory;
import com.opentable.rallanix.data.preferences.FeaturePrefsDataStoreV2;
import com.opentable.rallanix.data.preferences.FeaturePrefsDataStoreV2_Factory;
import com.opentable.rallanix.data.referral.ReferralDataStore;
import com.opentable.rallanix.data.referral.ReferralManager;
import com.opentable.rallanix.data.referral.ReferralMapper;
import com.opentable.rallanix.data.referral.ReferralRepository;
import com.opentable.rallanix.data.reservations.DepositDetailsMapper_Factory;
import com.opentable.rallanix.data.reservations.ReservationManagerImpl;
import com.opentable.rallanix.data.reservations.ReservationManagerImpl_Factory;
import com.opentable.rallanix.data.reservations.ReservationMapper;
import com.opentable.rallanix.data.reservations.ReservationMapper_Factory;
import com.opentable.rallanix.data.reservations.ReservationRepository;
import com.opentable.rallanix.data.reservations.ReservationRepository_Factory;
import com.opentable.rallanix.data.reservations.ReservationsNetworkDataStore;
import com.opentable.rallanix.data.reservations.ReservationsNetworkDataStore_Factory;
import com.opentable.rallanix.data.restaurant.RestaurantManagerImpl;
import com.opentable.rallanix.data.restaurant.RestaurantManagerImpl_Factory;
import com.opentable.rallanix.data.restaurant.RestaurantNetworkDataStore;
import com.opentable.rallanix.data.restaurant.RestaurantNetworkDataStore_Factory;
import com.opentable.rallanix.data.restaurant.RestaurantRepository;
import com.opentable.rallanix.data.restaurant.RestaurantRepository_Factory;
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationMapper;
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationMapper_Factory;
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationNetworkDataStore;
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationNetworkDataStore_Factory;
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationRepository;
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationRepository_Factory;
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore;
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore_Factory;
import com.opentable.rallanix.data.restaurant.pos.PosRestaurantRepository;
import com.opentable.rallanix.data.restaurant.pos.PosRestaurantRepositoryImpl;
import com.opentable.rallanix.data.restaurant.pos.PosRestaurantRepositoryImpl_Factory;
import com.opentable.rallanix.data.restaurant.search.RestaurantSearchResultsMapper_Factory;
import com.opentable.rallanix.data.restaurantcommits.RestaurantPatchCommitMapper_Factory;
import com.opentable.rallanix.data.restaurantcommits.RestaurantPatchManager;
import com.opentable.rallanix.data.restaurantcommits.RestaurantPatchManager_Factory;
import com.opentable.rallanix.data.restaurantcommits.RestaurantPatchNetworkDataStore;
import com.opentable.rallanix.data.restaurantcommits.RestaurantPatchNetworkDataStore_Factory;
import com.opentable.rallanix.data.reviews.ReviewsNetworkDataStore;
import com.opentable.rallanix.data.reviews.ReviewsNetworkDataStore_Factory;
import com.opentable.rallanix.data.reviews.ReviewsProviderFactory;
import com.opentable.rallanix.data.reviews.ReviewsProviderFactory_Factory;
import com.opentable.rallanix.data.reviews.ReviewsRepository;
import com.opentable.rallanix.data.reviews.ReviewsRepository_Factory;
import com.opentable.rallanix.data.reviews.ReviewsSummaryMapper;
import com.opentable.rallanix.data.reviews.ReviewsSummaryMapper_Factory;
import com.opentable.rallanix.data.reviews.SingleReviewMapper;
import com.opentable.rallanix.data.reviews.SingleReviewMapper_Factory;
import com.opentable.rallanix.data.reviews.filters.RestaurantReviewsFilterPrefsDataStore;
import com.opentable.rallanix.data.reviews.filters.RestaurantReviewsFilterPrefsDataStore_Factory;
import com.opentable.rallanix.data.reviews.filters.ReviewsFilterRepository;
import com.opentable.rallanix.data.reviews.filters.ReviewsFilterRepository_Factory;
import com.opentable.rallanix.data.reviews.filters.ReviewsFilterState;
import com.opentable.rallanix.data.reviews.filters.ReviewsFilterState_Factory;
import com.opentable.rallanix.data.shift.AvailabilityManager;
import com.opentable.rallanix.data.shift.AvailabilityManager_Factory;
import com.opentable.rallanix.data.shift.AvailabilityMemoryDataStore;
import com.opentable.rallanix.data.shift.AvailabilityMemoryDataStore_Factory;
import com.opentable.rallanix.data.shift.AvailabilityNetworkDataStore;
import com.opentable.rallanix.data.shift.AvailabilityNetworkDataStore_Factory;
import com.opentable.rallanix.data.shift.AvailabilityRepository;
import com.opentable.rallanix.data.shift.AvailabilityRepositoryImpl;
import com.opentable.rallanix.data.shift.AvailabilityRepositoryImpl_Factory;
import com.opentable.rallanix.data.shift.ScheduleManager;
import com.opentable.rallanix.data.shift.ScheduleManager_Factory;
import com.opentable.rallanix.data.shift.ShiftContextManager;
import com.opentable.rallanix.data.shift.ShiftContextManager_Factory;
import com.opentable.rallanix.data.shift.ShiftManager;
import com.opentable.rallanix.data.shift.ShiftManagerImpl;
import com.opentable.rallanix.data.shift.ShiftManagerImpl_Factory;
import com.opentable.rallanix.data.shift.ShiftModule;
import com.opentable.rallanix.data.shift.ShiftModule_ShiftStreamFactory;
import com.opentable.rallanix.data.shift.ShiftStream;
import com.opentable.rallanix.data.staff.StaffManager;
import com.opentable.rallanix.data.staff.StaffManager_Factory;
import com.opentable.rallanix.data.staff.StaffMapper;
import com.opentable.rallanix.data.staff.StaffMapper_Factory;
import com.opentable.rallanix.data.staff.StaffNetworkDataStore;
import com.opentable.rallanix.data.staff.StaffNetworkDataStore_Factory;
import com.opentable.rallanix.data.staff.StaffPrefsDataStore;
import com.opentable.rallanix.data.staff.StaffPrefsDataStore_Factory;
import com.opentable.rallanix.data.staff.StaffRepository;
import com.opentable.rallanix.data.staff.StaffRepositoryImpl;
import com.opentable.rallanix.data.staff.StaffRepositoryImpl_Factory;
import com.opentable.rallanix.data.syncing.reservation.ReservationSyncData;
import com.opentable.rallanix.data.syncing.restaurant.RestaurantConfigurationManagerImpl;
import com.opentable.rallanix.data.syncing.restaurant.RestaurantConfigurationManagerImpl_Factory;
import com.opentable.rallanix.data.toggles.global.GlobalToggleNetworkStore;
import com.opentable.rallanix.data.toggles.global.GlobalToggleNetworkStore_Factory;
import com.opentable.rallanix.data.toggles.global.GlobalToggleRepository;
import com.opentable.rallanix.data.toggles.global.GlobalToggleRepository_Factory;
import com.opentable.rallanix.data.venga.VengaManager;
import com.opentable.rallanix.data.venga.VengaNetworkDataStore;
import com.opentable.rallanix.data.venga.VengaNetworkDataStore_Factory;
import com.opentable.rallanix.data.venga.VengaNotesMapper;
import com.opentable.rallanix.data.venga.VengaNotesMapper_Factory;
import com.opentable.rallanix.data.venga.VengaRepository;
import com.opentable.rallanix.data.venga.VengaRepository_Factory;
import com.opentable.rallanix.experiments.ExperimentsConfigImpl;
import com.opentable.rallanix.experiments.ExperimentsConfigImpl_Factory;
import com.opentable.rallanix.features.make_reservation.guest.WaiveDepositUseCase;
import com.opentable.rallanix.features.make_reservation.streams.IsWaivingDepositSelectedStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedDateStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedEmailStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedPartySizeStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedPhoneStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedTimeStream;
import com.opentable.rallanix.features.tags.legacy.TagLocalFallbackStore;
import com.opentable.rallanix.features.tags.legacy.TagMapper_Factory;
import com.opentable.rallanix.features.tags.legacy.TagNetworkStore;
import com.opentable.rallanix.features.tags.legacy.TagRepository;
import com.opentable.rallanix.features.tags.legacy.TagRepository_Factory;
import com.opentable.rallanix.features.tags.model.AutoTagMapper;
import com.opentable.rallanix.features.tags.model.AutoTagRepository;
import com.opentable.rallanix.helpers.BuildHelper;
import com.opentable.rallanix.helpers.BuildHelper_Factory;
import com.opentable.rallanix.helpers.DateTimeHelper;
import com.opentable.rallanix.helpers.DateTimeHelper_Factory;
import com.opentable.rallanix.lib.analytics.EngAnalytics;
import com.opentable.rallanix.lib.analytics.MixpanelService;
import com.opentable.rallanix.lib.analytics.login.LoginAnalytics;
import com.opentable.rallanix.lib.api.AuthApi;
import com.opentable.rallanix.lib.api.AutoTagApi;
import com.opentable.rallanix.lib.api.CancellationPoliciesApi;
import com.opentable.rallanix.lib.api.CrmUiServiceJsonApi;
import com.opentable.rallanix.lib.api.ExperiencePaymentBreakdownApi;
import com.opentable.rallanix.lib.api.GlobalTogglesApi;
import com.opentable.rallanix.lib.api.GuestGatewayApi;
import com.opentable.rallanix.lib.api.GuestSearchApi;
import com.opentable.rallanix.lib.api.GuestShareApi;
import com.opentable.rallanix.lib.api.GuestsApi;
import com.opentable.rallanix.lib.api.MakeReservationApi;
import com.opentable.rallanix.lib.api.NotesApi;
import com.opentable.rallanix.lib.api.OAuthApi;
import com.opentable.rallanix.lib.api.OIDCBootstrapApi;
import com.opentable.rallanix.lib.api.PaymentApi;
import com.opentable.rallanix.lib.api.PosRestaurantApi;
import com.opentable.rallanix.lib.api.PushSubscriptionApi;
import com.opentable.rallanix.lib.api.ReferralApi;
import com.opentable.rallanix.lib.api.ReportingApi;
import com.opentable.rallanix.lib.api.ReservationRefundsApi;
import com.opentable.rallanix.lib.api.ReservationsApi;
import com.opentable.rallanix.lib.api.RestaurantApi;
import com.opentable.rallanix.lib.api.RestaurantApiV2;
import com.opentable.rallanix.lib.api.RestaurantAvailabilityApi;
import com.opentable.rallanix.lib.api.RestaurantPatchCommitApi;
import com.opentable.rallanix.lib.api.ReviewsApi;
import com.opentable.rallanix.lib.api.ShiftStatsApi;
import com.opentable.rallanix.lib.api.ShiftsApi;
import com.opentable.rallanix.lib.api.StaffApi;
import com.opentable.rallanix.lib.api.TagApi;
import com.opentable.rallanix.lib.api.VengaApi;
import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory;
import com.opentable.rallanix.lib.auth.LogoutHelper;
import com.opentable.rallanix.lib.build_config.BuildConfigHelper;
import com.opentable.rallanix.lib.core.ClearCacheManager;
import com.opentable.rallanix.lib.core.CoreNavigation;
import com.opentable.rallanix.lib.date_format.DateFormatter;
import com.opentable.rallanix.lib.engagement.EngagementManager;
import com.opentable.rallanix.lib.errorhandling.RxGlobalErrorHandling;
import com.opentable.rallanix.lib.guest_stream.GuestSpendRepository;
import com.opentable.rallanix.lib.jwt.JWKSApi;
import com.opentable.rallanix.lib.jwt.JwtParser;
import com.opentable.rallanix.lib.remote_config.RemoteConfig;
import com.opentable.rallanix.lib.reservation_stream.ReservationManager;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantConfigurationManager;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantsStream;
import com.opentable.rallanix.lib.storage.DataStore;
import com.opentable.rallanix.lib.storage.ExperimentConfigData;
import com.opentable.rallanix.lib.storage.PushSubscriptionPrefsDataStore;
import com.opentable.rallanix.lib.storage.RestaurantPrefsDataStore;
import com.opentable.rallanix.lib.storage.TogglePrefsDataStore;
import com.opentable.rallanix.lib.storage.UserPrefsDataStore;
import com.opentable.rallanix.lib.storage.env.OTEnvironment;
import com.opentable.rallanix.lib.storage.env.OTEnvironmentProvider;
import com.opentable.rallanix.lib.xp_config.ExperimentConfig;
import com.opentable.rallanix.lifecycle.ActivityCallbackListener;
import com.opentable.rallanix.lifecycle.ActivityLifecycleManager;
import com.opentable.rallanix.lifecycle.ActivityPauseCallbacks;
import com.opentable.rallanix.logging.KtCrashlyticsLogger;
import com.opentable.rallanix.orchestrators.OIDBootstrapOrchestrator;
import com.opentable.rallanix.orchestrators.OIDBootstrapOrchestrator_Factory;
import com.opentable.rallanix.orchestrators.OIDStateManager;
import com.opentable.rallanix.orchestrators.OIDStateManager_Factory;
import com.opentable.rallanix.service.firebase.FirebaseManager;
import com.opentable.rallanix.service.firebase.GCFirebaseMessagingService;
import com.opentable.rallanix.service.firebase.GCFirebaseMessagingService_MembersInjector;
import com.opentable.rallanix.service.firebase.GCNotificationManager;
import com.opentable.rallanix.service.firebase.MessageManager;
import com.opentable.rallanix.ui.ExperienceUtils;
import com.opentable.rallanix.ui.ExperienceUtils_Factory;
import com.opentable.rallanix.ui.MVPBase.MVPActivity_MembersInjector;
import com.opentable.rallanix.ui.MVPBase.MVPDialogFragment_MembersInjector;
import com.opentable.rallanix.ui.MVPBase.MVPFragment_MembersInjector;
import com.opentable.rallanix.ui.MVPBase.PresenterComponent;
import com.opentable.rallanix.ui.RxDefaultTransformations;
import com.opentable.rallanix.ui.RxDefaultTransformations_Factory;
import com.opentable.rallanix.ui.accessrestricted.AccessRestrictedActivity;
import com.opentable.rallanix.ui.accessrestricted.AccessRestrictedPresenter;
import com.opentable.rallanix.ui.accessrestricted.AccessRestrictedPresenter_Factory;
import com.opentable.rallanix.ui.experience.ExperiencePaymentBreakdownFragment;
import com.opentable.rallanix.ui.experience.ExperiencePaymentBreakdownPresenter;
import com.opentable.rallanix.ui.lockout.LockoutActivity;
import com.opentable.rallanix.ui.lockout.LockoutPresenter;
import com.opentable.rallanix.ui.makereservation.CancellationPolicyStream;
import com.opentable.rallanix.ui.makereservation.DirectPaymentEnabledStream;
import com.opentable.rallanix.ui.makereservation.ExcludePartyStream;
import com.opentable.rallanix.ui.makereservation.GroupStatisticsStream;
import com.opentable.rallanix.ui.makereservation.GuestSourceStream;
import com.opentable.rallanix.ui.makereservation.MakeReservationActivity;
import com.opentable.rallanix.ui.makereservation.MakeReservationActivity_MembersInjector;
import com.opentable.rallanix.ui.makereservation.MakeReservationButtonStateStream;
import com.opentable.rallanix.ui.makereservation.MakeReservationButtonUseCase;
import com.opentable.rallanix.ui.makereservation.MakeReservationButtonUseCaseImpl;
import com.opentable.rallanix.ui.makereservation.MakeReservationButtonUseCaseImpl_Factory;
import com.opentable.rallanix.ui.makereservation.MakeReservationPresenter;
import com.opentable.rallanix.ui.makereservation.MakeReservationPresenter_Factory;
import com.opentable.rallanix.ui.makereservation.ReservationTagsStream;
import com.opentable.rallanix.ui.makereservation.SmsOptInStream;
import com.opentable.rallanix.ui.makereservation.StreamsModule;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideCreditCardWarningStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideDirectPaymentEnabledStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideDirectPaymentValidStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideExcludePartyStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideExperiencesDisplayedStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideGroupStatisticsStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideGuestSourceStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideHasAnActivePolicyFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideIsPermissionToTextEnabledStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideIsSelectedEmailValidStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideIsSelectedPhoneValidStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideIsWaivingDepositSelectedStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideMakeReservationButtonStateStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvidePaymentWaivedStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideReservationTagsStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideSearchGuestStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideSelectedBookingContextStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideSelectedCategoryStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideSelectedDiningAreaStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideSelectedExperienceStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideSelectedGuestStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideSelectedReferralStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideSelectedScheduleItemStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideSelectedStaffStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideSelectedTimeStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideSmsOptInStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideVisitNotesStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_SelectedDateStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_SelectedPartySizeStreamFactory;
import com.opentable.rallanix.ui.makereservation.VisitNotesStream;
import com.opentable.rallanix.ui.makereservation.bookingcontext.SelectedBookingContextStream;
import com.opentable.rallanix.ui.makereservation.category.SelectedCategoryStream;
import com.opentable.rallanix.ui.makereservation.countryselection.CountrySelectionFragment;
import com.opentable.rallanix.ui.makereservation.countryselection.CountrySelectionPresenter;
import com.opentable.rallanix.ui.makereservation.creditcard.CreditCardWarningStream;
import com.opentable.rallanix.ui.makereservation.date.MakeReservationDateFragment;
import com.opentable.rallanix.ui.makereservation.date.MakeReservationDatePresenter;
import com.opentable.rallanix.ui.makereservation.date.MakeReservationDatePresenter_Factory;
import com.opentable.rallanix.ui.makereservation.diningarea.SelectedDiningAreaStream;
import com.opentable.rallanix.ui.makereservation.directpaymentvalid.SelectedDirectPaymentValidStream;
import com.opentable.rallanix.ui.makereservation.experience.ExperiencesDisplayedStream;
import com.opentable.rallanix.ui.makereservation.experience.SelectedExperienceStream;
import com.opentable.rallanix.ui.makereservation.guest.IsPermissionToTextEnabledStream;
import com.opentable.rallanix.ui.makereservation.guest.MakeReservationGuestFragment;
import com.opentable.rallanix.ui.makereservation.guest.MakeReservationGuestFragment_MembersInjector;
import com.opentable.rallanix.ui.makereservation.guest.MakeReservationGuestPresenter;
import com.opentable.rallanix.ui.makereservation.guest.SearchGuestStream;
import com.opentable.rallanix.ui.makereservation.guest.SelectedGuestStream;
import com.opentable.rallanix.ui.makereservation.partysize.MakeReservationPartySizeFragment;
import com.opentable.rallanix.ui.makereservation.partysize.MakeReservationPartySizePresenter;
import com.opentable.rallanix.ui.makereservation.partysize.MakeReservationPartySizePresenter_Factory;
import com.opentable.rallanix.ui.makereservation.partysize.factories.ReservationFlowShiftNotesFactory;
import com.opentable.rallanix.ui.makereservation.partysize.factories.ReservationFlowShiftNotesFactory_Factory;
import com.opentable.rallanix.ui.makereservation.payment.MakeReservationPaymentFragment;
import com.opentable.rallanix.ui.makereservation.payment.MakeReservationPaymentPresenter;
import com.opentable.rallanix.ui.makereservation.payment.MakeReservationPaymentPresenter_Factory;
import com.opentable.rallanix.ui.makereservation.paymentwaived.SelectedPaymentWaivedStream;
import com.opentable.rallanix.ui.makereservation.referral.SelectedReferralStream;
import com.opentable.rallanix.ui.makereservation.staff.SelectedStaffFragment;
import com.opentable.rallanix.ui.makereservation.staff.SelectedStaffPresenter;
import com.opentable.rallanix.ui.makereservation.staff.SelectedStaffStream;
import com.opentable.rallanix.ui.makereservation.staff.StaffCreatingFragment;
import com.opentable.rallanix.ui.makereservation.staff.StaffCreatingPresenter;
import com.opentable.rallanix.ui.makereservation.staff.StaffListFragment;
import com.opentable.rallanix.ui.makereservation.staff.StaffListPresenter;
import com.opentable.rallanix.ui.makereservation.tags.EditTagsAdapter;
import com.opentable.rallanix.ui.makereservation.tags.EditTagsFragment;
import com.opentable.rallanix.ui.makereservation.tags.EditTagsFragment_MembersInjector;
import com.opentable.rallanix.ui.makereservation.tags.EditTagsPresenter;
import com.opentable.rallanix.ui.makereservation.time.MakeReservationTimeFragment;
import com.opentable.rallanix.ui.makereservation.time.MakeReservationTimePresenter;
import com.opentable.rallanix.ui.makereservation.time.MakeReservationTimePresenter_Factory;
import com.opentable.rallanix.ui.makereservation.time.SelectedScheduleItemStream;
import com.opentable.rallanix.ui.makereservation.toolbar.MakeReservationToolbarFragment;
import com.opentable.rallanix.ui.makereservation.toolbar.MakeReservationToolbarFragment_MembersInjector;
import com.opentable.rallanix.ui.makereservation.toolbar.MakeReservationToolbarPresenter;
import com.opentable.rallanix.ui.makereservation.toolbar.MakeReservationToolbarPresenter_Factory;
import com.opentable.rallanix.ui.passcode.EnterPasscodeActivity;
import com.opentable.rallanix.ui.passcode.EnterPasscodePresenter;
import com.opentable.rallanix.ui.passcode.EnterPasscodePresenter_Factory;
import com.opentable.rallanix.ui.qa.QAShortcutsActivity;
import com.opentable.rallanix.ui.qa.QAShortcutsPresenter;
import com.opentable.rallanix.ui.referral.ReferralDetailsFragment;
import com.opentable.rallanix.ui.referral.ReferralDetailsPresenter;
import com.opentable.rallanix.ui.reservation.ReservationActivity;
import com.opentable.rallanix.ui.reservation.ReservationActivity_MembersInjector;
import com.opentable.rallanix.ui.reservation.ReservationPresenter;
import com.opentable.rallanix.ui.reservation.ReservationPresenter_Factory;
import com.opentable.rallanix.ui.reservation.ReservationUpdateTrackingUseCase;
import com.opentable.rallanix.ui.reservation.ReservationUpdateTrackingUseCase_Factory;
import com.opentable.rallanix.ui.reservation.change_tracking.use_cases.ReservationStateChangeUseCase_Factory;
import com.opentable.rallanix.ui.reservation.details.ReservationDetailsFragment;
import com.opentable.rallanix.ui.reservation.details.ReservationDetailsFragment_MembersInjector;
import com.opentable.rallanix.ui.reservation.details.ReservationDetailsPresenter;
import com.opentable.rallanix.ui.reservation.details.ReservationDetailsPresenter_Factory;
import com.opentable.rallanix.ui.reservation.details.ReservationDetailsUseCase;
import com.opentable.rallanix.ui.reservation.details.ReservationDetailsUseCase_Factory;
import com.opentable.rallanix.ui.reservation.details.calendar.ReservationCalendarFragment;
import com.opentable.rallanix.ui.reservation.details.calendar.ReservationCalendarPresenter;
import com.opentable.rallanix.ui.reservation.details.experiences.ReservationExperienceAddOnAdapter;
import com.opentable.rallanix.ui.reservation.details.experiences.ReservationExperienceSectionFragment;
import com.opentable.rallanix.ui.reservation.details.experiences.ReservationExperienceSectionFragment_MembersInjector;
import com.opentable.rallanix.ui.reservation.details.experiences.ReservationExperienceSectionPresenter;
import com.opentable.rallanix.ui.reservation.details.experiences.ReservationExperienceStatusFragment;
import com.opentable.rallanix.ui.reservation.details.experiences.ReservationExperienceStatusFragment_MembersInjector;
import com.opentable.rallanix.ui.reservation.details.experiences.ReservationExperienceStatusPresenter;
import com.opentable.rallanix.ui.reservation.dialogs.edit_credit_card.EditCreditCardDialogActivity;
import com.opentable.rallanix.ui.reservation.dialogs.edit_credit_card.EditCreditCardDialogPresenter;
import com.opentable.rallanix.ui.reservation.dialogs.edit_credit_card.EditCreditCardUseCase;
import com.opentable.rallanix.ui.reservation.dialogs.edit_credit_card.RemoveCreditCardUseCase;
import com.opentable.rallanix.ui.reservation.dialogs.edit_credit_card.RemoveCreditCardUseCase_Factory;
import com.opentable.rallanix.ui.reservation.dialogs.edit_guest_selection.EditGuestSelectionActivity;
import com.opentable.rallanix.ui.reservation.dialogs.edit_guest_selection.EditGuestSelectionPresenter;
import com.opentable.rallanix.ui.reservation.dialogs.edit_guest_selection.EditGuestSelectionPresenter_Factory;
import com.opentable.rallanix.ui.reservation.dialogs.edit_party_size.EditPartySizeDialogActivity;
import com.opentable.rallanix.ui.reservation.dialogs.edit_party_size.EditPartySizeDialogPresenter;
import com.opentable.rallanix.ui.reservation.dialogs.edit_party_size.EditPartySizeDialogPresenter_Factory;
import com.opentable.rallanix.ui.reservation.dialogs.edit_phone.EditPhoneDialogActivity;
import com.opentable.rallanix.ui.reservation.dialogs.edit_phone.EditPhoneDialogPresenter;
import com.opentable.rallanix.ui.reservation.dialogs.edit_status.EditLateStatusTimeDialogActivity;
import com.opentable.rallanix.ui.reservation.dialogs.edit_status.EditLateStatusTimeDialogPresenter;
import com.opentable.rallanix.ui.reservation.dialogs.edit_status.EditStatusDialogActivity;
import com.opentable.rallanix.ui.reservation.dialogs.edit_status.EditStatusDialogPresenter;
import com.opentable.rallanix.ui.reservation.dialogs.edit_tags.EditTagsDialogFragment;
import com.opentable.rallanix.ui.reservation.dialogs.edit_tags.EditTagsDialogFragment_MembersInjector;
import com.opentable.rallanix.ui.reservation.dialogs.edit_tags.EditTagsDialogPresenter;
import com.opentable.rallanix.ui.reservation.dialogs.edit_time.EditTimeDialogActivity;
import com.opentable.rallanix.ui.reservation.dialogs.edit_time.EditTimeDialogPresenter;
import com.opentable.rallanix.ui.reservation.dialogs.experience_details.ExperienceAddOnDetailsAdapter;
import com.opentable.rallanix.ui.reservation.dialogs.experience_details.ExperienceDetailsDialogActivity;
import com.opentable.rallanix.ui.reservation.dialogs.experience_details.ExperienceDetailsDialogActivity_MembersInjector;
import com.opentable.rallanix.ui.reservation.dialogs.experience_details.ExperienceDetailsDialogPresenter;
import com.opentable.rallanix.ui.reservation.dialogs.experience_purchase.ExperiencePurchaseDialogActivity;
import com.opentable.rallanix.ui.reservation.dialogs.experience_purchase.ExperiencePurchaseDialogPresenter;
import com.opentable.rallanix.ui.reservation.guest.GuestDetailsFragment;
import com.opentable.rallanix.ui.reservation.guest.GuestDetailsPresenter;
import com.opentable.rallanix.ui.reservation.guest.GuestDetailsPresenter_Factory;
import com.opentable.rallanix.ui.reservation.guest_history.GuestHistoryFragment;
import com.opentable.rallanix.ui.reservation.guest_history.GuestHistoryPresenter;
import com.opentable.rallanix.ui.reservation.guest_history.GuestHistoryPresenter_Factory;
import com.opentable.rallanix.ui.reservation.venga_notes.VengaNotesFragment;
import com.opentable.rallanix.ui.reservation.venga_notes.VengaNotesPresenter;
import com.opentable.rallanix.ui.reviews.ReviewsFragment;
import com.opentable.rallanix.ui.reviews.ReviewsPresenter;
import com.opentable.rallanix.ui.reviews.ReviewsPresenter_Factory;
import com.opentable.rallanix.ui.reviews.ReviewsUseCase;
import com.opentable.rallanix.ui.reviews.ReviewsUseCase_Factory;
import com.opentable.rallanix.ui.reviews.date_range.ReviewsDateRangeActivity;
import com.opentable.rallanix.ui.reviews.date_range.ReviewsDateRangePresenter;
import com.opentable.rallanix.ui.reviews.filters.ReviewsFiltersActivity;
import com.opentable.rallanix.ui.reviews.filters.ReviewsFiltersPresenter;
import com.opentable.rallanix.ui.reviews.ratings.RatingDetailsActivity;
import com.opentable.rallanix.ui.reviews.ratings.RatingDetailsPresenter;
import com.opentable.rallanix.ui.servererror.ServerErrorActivity;
import com.opentable.rallanix.ui.servererror.ServerErrorPresenter;
import com.opentable.rallanix.ui.settings.SettingsFragment;
import com.opentable.rallanix.ui.settings.SettingsPresenter;
import com.opentable.rallanix.ui.settings.feedback.FeedbackFragment;
import com.opentable.rallanix.ui.settings.feedback.FeedbackPresenter;
import com.opentable.rallanix.ui.settings.feedback.usecases.FeedbackPropertyBuilder;
import com.opentable.rallanix.ui.settings.feedback.usecases.SendFeedbackUseCase;
import com.opentable.rallanix.ui.settings.help.HelpFragment;
import com.opentable.rallanix.ui.settings.help.HelpPresenter;
import com.opentable.rallanix.ui.settings.help.QAActivity;
import com.opentable.rallanix.ui.settings.help.QAActivity_MembersInjector;
import com.opentable.rallanix.ui.settings.notifications.NotificationsDisabledFragment;
import com.opentable.rallanix.ui.settings.notifications.NotificationsDisabledPresenter;
import com.opentable.rallanix.ui.settings.notifications.NotificationsFragment;
import com.opentable.rallanix.ui.settings.notifications.NotificationsPresenter;
import com.opentable.rallanix.ui.settings.notifications.advanced.AdvancedNotificationsFragment;
import com.opentable.rallanix.ui.settings.notifications.advanced.AdvancedNotificationsPresenter;
import com.opentable.rallanix.ui.settings.notifications.advanced.time.TimeNotificationsFragment;
import com.opentable.rallanix.ui.settings.notifications.advanced.time.TimeNotificationsPresenter;
import com.opentable.rallanix.ui.settings.notifications.advanced.time.custom.CustomTimeFragment;
import com.opentable.rallanix.ui.settings.notifications.advanced.time.custom.CustomTimePresenter;
import com.opentable.rallanix.ui.settings.notifications.other.OtherRestaurantsFragment;
import com.opentable.rallanix.ui.settings.notifications.other.OtherRestaurantsPresenter;
import com.opentable.rallanix.ui.shift.MainActivity;
import com.opentable.rallanix.ui.shift.MainActivity_MembersInjector;
import com.opentable.rallanix.ui.shift.MainPresenter;
import com.opentable.rallanix.ui.shift.MainPresenter_Factory;
import com.opentable.rallanix.ui.shift.ShiftActivityComponent;
import com.opentable.rallanix.ui.shift.guestbook.GuestBookFragment;
import com.opentable.rallanix.ui.shift.guestbook.GuestBookPresenter;
import com.opentable.rallanix.ui.shift.overview.OverviewFragment;
import com.opentable.rallanix.ui.shift.overview.OverviewFragment_MembersInjector;
import com.opentable.rallanix.ui.shift.overview.OverviewPresenter;
import com.opentable.rallanix.ui.shift.overview.OverviewPresenter_Factory;
import com.opentable.rallanix.ui.shift.overview.factories.OverViewExperienceSectionViewModelFactory;
import com.opentable.rallanix.ui.shift.overview.factories.OverViewExperienceSectionViewModelFactory_Factory;
import com.opentable.rallanix.ui.shift.reservations.ReservationListFragment;
import com.opentable.rallanix.ui.shift.reservations.ReservationListFragment_MembersInjector;
import com.opentable.rallanix.ui.shift.reservations.ReservationListPresenter;
import com.opentable.rallanix.ui.shift.reservations.ReservationListPresenter_Factory;
import com.opentable.rallanix.ui.shift.services.ReservationGroupsService_Factory;
import com.opentable.rallanix.ui.shift.stats.StatsFragment;
import com.opentable.rallanix.ui.shift.stats.StatsFragment_MembersInjector;
import com.opentable.rallanix.ui.shift.stats.StatsPresenter;
import com.opentable.rallanix.ui.shift.stats.StatsPresenter_Factory;
import com.opentable.rallanix.ui.signin.SignInActivity;
import com.opentable.rallanix.ui.signin.SignInPresenter;
import com.opentable.rallanix.ui.start.StartActivity;
import com.opentable.rallanix.ui.start.StartActivity_MembersInjector;
import com.opentable.rallanix.ui.start.StartPresenter;
import com.opentable.rallanix.ui.start.StartPresenter_Factory;
import com.opentable.rallanix.utils.ClearCacheManagerImpl;
import com.opentable.rallanix.utils.CountryManager;
import com.opentable.rallanix.utils.CreditCardUtils;
import com.opentable.rallanix.utils.CreditCardUtils_Factory;
import com.opentable.rallanix.utils.CryptoUtils_Factory;
import com.opentable.rallanix.utils.CurrencyUtils;
import com.opentable.rallanix.utils.CurrencyUtils_Factory;
import com.opentable.rallanix.utils.LocaleProvider;
import com.opentable.rallanix.utils.LocaleProvider_Factory;
import com.opentable.rallanix.utils.LocaleTimeHelper;
import com.opentable.rallanix.utils.LocaleUtils;
import com.opentable.rallanix.utils.LocaleUtils_Factory;
import com.opentable.rallanix.utils.MemoryDataCache_Factory;
import com.opentable.rallanix.utils.NotificationUtils;
import com.opentable.rallanix.utils.NumberFormatUtils_Factory;
import com.opentable.rallanix.utils.PhoneUtils;
import com.opentable.rallanix.utils.PhoneUtils_Factory;
import com.opentable.rallanix.utils.ResourceHelper;
import com.opentable.rallanix.utils.ShiftNoteUtils;
import com.opentable.rallanix.utils.ShiftNoteUtils_Factory;
import com.opentable.rallanix.utils.UriUtils;
import com.opentable.rallanix.utils.UriUtils_Factory;
import com.opentable.rallanix.utils.displayProvider.DisplayMetricsProvider;
import com.opentable.rallanix.utils.exceptions.NetworkErrorProvider;
import com.opentable.rallanix.utils.reservationState.ReservationStateParser;
import com.opentable.rallanix.utils.reservationState.ReservationStateParser_Factory;
import com.opentable.rallanix.widget.ReservationTurnControlHelper_Factory;
import com.opentable.rallanix.widget.reservation_party_size.ReservationPartySizeFragment;
import com.opentable.rallanix.widget.reservation_party_size.ReservationPartySizeFragment_MembersInjector;
import com.opentable.rallanix.widget.reservation_party_size.ReservationPartySizePresenter;
import com.opentable.rallanix.widget.reservation_party_size.ReservationPartySizePresenter_Factory;
import com.opentable.rallanix.widget.reservation_party_size.factories.ReservationPartySizesModelFactory;
import com.opentable.rallanix.widget.reservation_party_size.factories.ReservationPartySizesModelFactory_Factory;
import com.opentable.rallanix.widget.reservation_time.DisplayConfirmOverbookingUseCase_Factory;
import com.opentable.rallanix.widget.reservation_time.ReservationTimeSelectorFragment;
import com.opentable.rallanix.widget.reservation_time.ReservationTimeSelectorFragment_MembersInjector;
import com.opentable.rallanix.widget.reservation_time.ReservationTimeSelectorPresenter;
import com.opentable.rallanix.widget.reservation_time.ReservationTimeSelectorPresenter_Factory;
import com.opentable.rallanix.widget.reservation_time.factories.ALaCarteExperienceFactory_Factory;
import com.opentable.rallanix.widget.reservation_time.factories.ReservationTimeModelFactory;
import com.opentable.rallanix.widget.reservation_time.factories.ReservationTimeModelFactory_Factory;
import com.opentable.rallanix.widget.reservation_time.factories.ScheduleSectionItemFactory;
import com.opentable.rallanix.widget.reservation_time.factories.ScheduleSectionItemFactory_Factory;
import com.stripe.android.Stripe;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;

import java.util.Set;

import javax.inject.Provider;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationService;

import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.threeten.bp.Duration;

import retrofit2.Retrofit;

import timber.log.Timber;

/**
 * Dependency graph for the app; the shift-level graph below is nested inside it and borrows its
 * bindings through the outer graph.
 *
 * Top-level holder for the app's dependency wiring. The shift component below is nested here, so
 * it reads AppComponentImpl's provider fields directly through its reference.
 *
 * Holds the wiring of the dependency graph. Its nested component classes build presenters, stores
 * and helpers and hand them to activities and fragments. The outer class declares nothing but
 * these nested types.
 *
 * PresenterComponentImpl exposes the app's streams and use cases and injects
 * members into activities and fragments from the component's providers.
 *
 * Holds the injection code for the app's MVP screens. Each inject method sets a screen's
 * presenter, and any extra members it declares, on an instance that already exists. It then
 * returns that same instance, so callers can chain the call.
 *
 * Holds the nested Builder, which collects the modules and builds the app component, and the
 * nested AppComponentImpl, which holds the providers used to supply its dependencies.
 *
 * Holds the application-wide Dagger component implementation that the rest of the app resolves its
 * dependencies from.
 *
 * Holds the application object graph; all binding wiring is done in AppComponentImpl.initialize.
 *
 * Root of the app's Dagger object graph. The graph is built once when the component is created.
 * After that, each binding is read through its Provider field.
 *
 * Holds the application-wide object graph. Each binding is a Provider field, and consumers resolve
 * dependencies through those fields.
 */
@SuppressWarnings("all")
public final class DaggerAppComponent {
    /**
     * Private and empty, so no instance of the outer class can exist; every graph is reached
     * through builder() and then Builder.build().
     */
    private DaggerAppComponent() {}

    /**
     * Each call returns an independent Builder with no modules set. Two builders therefore produce
     * two unrelated graphs, each with its own DoubleCheck caches.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Child graph returned by AppComponentImpl.createShiftActivityComponent. The constructor
     * stores the parent and runs initialize, which wraps the parent's providers in presenter,
     * analytics and repository chains owned by this instance. Every inject method then reads those
     * fields or calls a local factory method. Because caching is per instance, a second
     * ShiftActivityComponentImpl starts with empty caches: its MainPresenter and
     * MakeReservationPresenter are new, while the parent's streams and managers stay shared.
     */
    private static final class ShiftActivityComponentImpl
            implements ShiftActivityComponent {
        private final ShiftActivityComponentImpl shiftActivityComponentImpl = this;

        /**
         * Parent component whose provider fields are read throughout initialize. It must be assigned
         * before initialize runs, or the first read throws a NullPointerException. Providers taken
         * from it keep whatever scoping the parent gives them; nothing in this class changes that.
         *
         * Every app-level dependency below is read through this reference, so it must be set before
         * any inject method runs.
         *
         * The parent graph. It is final, so every lookup this component makes goes through the one
         * parent it was given.
         */
        private final AppComponentImpl appComponentImpl;

        /**
         * Unscoped, so each get() builds a new DeeplinkAnalytics over the parent's Mixpanel
         * service and build-config helper. Its only reader here is the orchestrator factory in
         * initialize.
         */
        private Provider<DeeplinkAnalytics> deeplinkAnalyticsProvider;
        /**
         * Cached with DoubleCheck in initialize. SendFeedbackUseCase, MainPresenter and
         * ReviewsPresenter built by this component therefore report through one
         * RestaurantAnalytics instance.
         */
        private Provider<RestaurantAnalytics> restaurantAnalyticsProvider;
        /**
         * Unscoped factory over the parent's Mixpanel service. ReservationPresenter,
         * ReservationUpdateTrackingUseCase, ReservationDetailsPresenter and GuestHistoryPresenter
         * each receive their own ReservationDetailsAnalytics from it.
         */
        private Provider<ReservationDetailsAnalytics> reservationDetailsAnalyticsProvider;
        /**
         * Unscoped and read only by the MainPresenter factory. GuestBookPresenter gets its
         * ShiftAnalytics from shiftAnalytics(), which constructs one directly instead of going
         * through this field.
         */
        private Provider<ShiftAnalytics> shiftAnalyticsProvider;
        /**
         * DoubleCheck-cached in initialize and read only by the cached StatsPresenter factory, so
         * exactly one StatsAnalytics exists per component once stats are shown.
         */
        private Provider<StatsAnalytics> statsAnalyticsProvider;
        /**
         * DoubleCheck-cached. MakeReservationPresenter, MainPresenter,
         * MakeReservationPartySizePresenter and every presenter from
         * makeReservationGuestPresenter() share one MakeReservationAnalytics, so events from all
         * steps of the reservation flow go through the same object.
         */
        private Provider<MakeReservationAnalytics> makeReservationAnalyticsProvider;
        /**
         * First link of an unscoped chain. The store wraps the parent's OIDC bootstrap API, a new
         * mapper and the parent's PackageInfo provider, and the repository and orchestrator below
         * wrap it in turn.
         */
        private Provider<OIDCBootstrapNetworkStore> oIDCBootstrapNetworkStoreProvider;
        private Provider<OIDCBootstrapRepository> oIDCBootstrapRepositoryProvider;
        /**
         * Unscoped. Its only reader is the DoubleCheck StartPresenter provider, so the
         * orchestrator and its chain are built once, when StartPresenter is first requested.
         */
        private Provider<OIDBootstrapOrchestrator> oIDBootstrapOrchestratorProvider;
        /**
         * The shared reservation-flow presenter. Because it is DoubleCheck-cached,
         * MakeReservationActivity and the toolbar, date, payment, guest and selected-staff
         * presenters built by this component all hold the same MakeReservationPresenter instance.
         */
        private Provider<MakeReservationPresenter> makeReservationPresenterProvider;
        private Provider<MakeReservationTimePresenter> makeReservationTimePresenterProvider;
        private Provider<MakeReservationDatePresenter> makeReservationDatePresenterProvider;
        /**
         * Unscoped repository over the parent's filter prefs store and the parent's DoubleCheck
         * ReviewsFilterState. The repositories built here and by reviewsFilterRepository() all
         * wrap that one ReviewsFilterState.
         */
        private Provider<ReviewsFilterRepository> reviewsFilterRepositoryProvider;
        private Provider<ReviewsUseCase> reviewsUseCaseProvider;
        private Provider<ReviewsPresenter> reviewsPresenterProvider;
        /**
         * SingleCheck-cached notes factory. MakeReservationPartySizePresenter is its only
         * consumer.
         */
        private Provider<ReservationFlowShiftNotesFactory> reservationFlowShiftNotesFactoryProvider;
        /**
         * SingleCheck-cached. After the first get(), the same ReservationTimeModelFactory goes to
         * MakeReservationTimePresenter and to every presenter from editTimeDialogPresenter(). If
         * two threads race on the first get(), each may build one.
         */
        private Provider<ReservationTimeModelFactory> reservationTimeModelFactoryProvider;
        private Provider<ReservationTimeSelectorPresenter> reservationTimeSelectorPresenterProvider;
        /**
         * SingleCheck-cached and shared by MakeReservationPartySizePresenter and
         * EditPartySizeDialogPresenter, so both build party-size models with one factory instance.
         */
        private Provider<ReservationPartySizesModelFactory> reservationPartySizesModelFactoryProvider;
        private Provider<ReservationPartySizePresenter> reservationPartySizePresenterProvider;
        private Provider<MakeReservationPartySizePresenter> makeReservationPartySizePresenterProvider;
        /**
         * Unscoped use case over the parent's RestaurantConfigurationStore. Only the cached
         * ReservationDetailsPresenter consumes it, so in practice one is built per component.
         */
        private Provider<ReservationDetailsUseCase> reservationDetailsUseCaseProvider;
        /**
         * Unscoped. It supplies ReservationDetailsPresenter with its tracking use case. The
         * edit-credit-card dialog builds its own through reservationUpdateTrackingUseCase() and
         * never reads this field.
         */
        private Provider<ReservationUpdateTrackingUseCase> reservationUpdateTrackingUseCaseProvider;
        private Provider<ReservationDetailsPresenter> reservationDetailsPresenterProvider;
        private Provider<ReservationPresenter> reservationPresenterProvider;
        private Provider<AccessRestrictedPresenter> accessRestrictedPresenterProvider;
        private Provider<MakeReservationPaymentPresenter> makeReservationPaymentPresenterProvider;
        private Provider<MakeReservationToolbarPresenter> makeReservationToolbarPresenterProvider;
        /**
         * Unscoped. It is captured only by the SingleCheck ReservationTimeModelFactory, so one
         * ScheduleSectionItemFactory is built for each time-model factory that gets created.
         */
        private Provider<ScheduleSectionItemFactory> scheduleSectionItemFactoryProvider;
        private Provider<ReservationListPresenter> reservationListPresenterProvider;
        private Provider<StatsPresenter> statsPresenterProvider;
        private Provider<MainPresenter> mainPresenterProvider;
        private Provider<OverviewPresenter> overviewPresenterProvider;
        private Provider<StartPresenter> startPresenterProvider;
        /**
         * Unscoped payment chain: the network store, repository and manager are rebuilt on each
         * get(). Only the cached MakeReservationPresenter reads paymentManagerProvider, so one
         * PaymentManager stays inside it. The edit-credit-card path builds a separate chain by
         * direct construction.
         */
        private Provider<PaymentNetworkDataStore> paymentNetworkDataStoreProvider;
        private Provider<PaymentRepository> paymentRepositoryProvider;
        /**
         * Unscoped over the parent's ResourceHelper. MakeReservationPresenter and
         * ReservationDetailsPresenter each get their own CreditCardUtils.
         */
        private Provider<CreditCardUtils> creditCardUtilsProvider;
        private Provider<PaymentManager> paymentManagerProvider;
        /**
         * Unscoped use case over a new DateTimeHelper, the parent's reservation manager and the
         * client ID. ReservationPresenter is its only consumer.
         */
        private Provider<RemoveCreditCardUseCase> removeCreditCardUseCaseProvider;
        /**
         * Unscoped chain: the network store reads the breakdown API, the mapper uses currency,
         * resources and ExperienceUtils, and the repository combines both with the experiences
         * repository. Only MakeReservationPaymentPresenter reads it; the purchase dialog builds
         * its own repository.
         */
        private Provider<ExperiencePaymentBreakdownNetworkDataStore> experiencePaymentBreakdownNetworkDataStoreProvider;
        private Provider<ExperiencePaymentBreakdownRepository> experiencePaymentBreakdownRepositoryProvider;
        private Provider<ExperiencePaymentBreakdownMapper> experiencePaymentBreakdownMapperProvider;
        /**
         * The guest-share repository, network store and manager are unscoped.
         * MakeReservationPresenter is their only consumer, so its GuestShareManager is built when
         * that presenter is first requested.
         */
        private Provider<GuestShareRepository> guestShareRepositoryProvider;
        private Provider<GuestShareNetworkDataStore> guestShareNetworkDataStoreProvider;
        private Provider<GuestShareManager> guestShareManagerProvider;
        /**
         * Unscoped, so each get() yields a new ExperienceUtils. It feeds GuestHistoryPresenter,
         * the shift-notes factory, the payment-breakdown mapper and the overview section factory.
         */
        private Provider<ExperienceUtils> experienceUtilsProvider;
        /**
         * Unscoped factory over experienceUtilsProvider. OverviewPresenter is its only reader.
         */
        private Provider<OverViewExperienceSectionViewModelFactory> overViewExperienceSectionViewModelFactoryProvider;
        /**
         * This field and the four below hold DoubleCheck-cached presenters. Reopening the same
         * screen through this component reuses the presenter instance, so any state it keeps
         * carries over to the next injection.
         */
        private Provider<EditPartySizeDialogPresenter> editPartySizeDialogPresenterProvider;
        private Provider<EditGuestSelectionPresenter> editGuestSelectionPresenterProvider;
        private Provider<EnterPasscodePresenter> enterPasscodePresenterProvider;
        private Provider<GuestHistoryPresenter> guestHistoryPresenterProvider;
        private Provider<GuestDetailsPresenter> guestDetailsPresenterProvider;

        /**
         * Built fresh on each call, unlike the cached presenters, so every LockoutActivity
         * injection receives a new LockoutPresenter. Only the RxDefaultTransformations comes from
         * the parent's cache.
         */
        private LockoutPresenter lockoutPresenter() {
            return new LockoutPresenter(
                    appComponentImpl.rxDefaultTransformationsProvider.get());
        }

        /**
         * Same pattern as lockoutPresenter(): a new ServerErrorPresenter for each injection, over
         * the parent's single RxDefaultTransformations.
         */
        private ServerErrorPresenter serverErrorPresenter() {
            return new ServerErrorPresenter(
                    appComponentImpl.rxDefaultTransformationsProvider.get());
        }
        /**
         * New presenter per EditPhoneDialogActivity injection. It reads none of this component's
         * own provider fields, only the parent's transformations.
         */
        private EditPhoneDialogPresenter editPhoneDialogPresenter() {
            return new EditPhoneDialogPresenter(
                    appComponentImpl.rxDefaultTransformationsProvider.get());
        }

        /**
         * New presenter per ReservationCalendarFragment injection, so a re-injected fragment never
         * sees an earlier presenter's state.
         */
        private ReservationCalendarPresenter reservationCalendarPresenter() {
            return new ReservationCalendarPresenter(
                    appComponentImpl.rxDefaultTransformationsProvider.get());
        }

        /**
         * Direct-construction counterpart of experienceUtilsProvider.get(), over the parent's
         * DoubleCheck CurrencyUtils and ResourceHelper. Each call, such as the one in
         * injectReservationTimeSelectorFragment, gets a separate instance.
         */
        private ExperienceUtils experienceUtils() {
            return new ExperienceUtils(
                    appComponentImpl.currencyUtilsProvider.get(),
                    appComponentImpl.provideResourceHelperProvider.get());
        }

        /**
         * The presenter is new per injection, but experiencesRepository() wraps the parent's
         * DoubleCheck ExperienceDataStrategyFactory. Every presenter built here therefore reads
         * through the same strategy factory and in-memory experiences cache.
         */
        private ReservationExperienceSectionPresenter reservationExperienceSectionPresenter() {
            return new ReservationExperienceSectionPresenter(
                    appComponentImpl.experiencesRepository(),
                    experienceUtils(),
                    appComponentImpl.providesRxSchedulersProvider.get(),
                    appComponentImpl.rxDefaultTransformationsProvider.get());
        }

        /**
         * New adapter per injection, set on the fragment separately from the presenter, which does
         * not receive it.
         */
        private ReservationExperienceAddOnAdapter reservationExperienceAddOnAdapter() {
            return new ReservationExperienceAddOnAdapter(
                    appComponentImpl.provideResourceHelperProvider.get());
        }

        /**
         * New presenter reading the parent's DoubleCheck RestaurantConfigurationStore, the same
         * store the reservation and list screens read.
         */
        private ReservationExperienceStatusPresenter reservationExperienceStatusPresenter() {
            return new ReservationExperienceStatusPresenter(
                    appComponentImpl.restaurantConfigurationStoreProvider.get(),
                    appComponentImpl.rxDefaultTransformationsProvider.get());
        }

        /**
         * Mixes lifetimes: a fresh presenter, the component's cached MainPresenter, the parent's
         * cached PushSubscriptionManager, and a RestaurantsStream that the parent rebuilds on each
         * call over a new MinimalRestaurantsRepo. initialize must have run so that
         * mainPresenterProvider is set.
         */
        private NotificationsPresenter notificationsPresenter() {
            return new NotificationsPresenter(
                    mainPresenterProvider.get(),
                    appComponentImpl.restaurantStream(),
                    appComponentImpl.pushSubscriptionManagerProvider
                            .get(),
                    appComponentImpl.restaurantManager(),
                    appComponentImpl.provideResourceHelperProvider.get(),
                    appComponentImpl.rxDefaultTransformationsProvider.get());
        }

        /**
         * Returns a new NotificationUtils over the parent's cached OpenTableApplication on each
         * call. notificationsDisabledPresenter() and settingsPresenter() each get their own.
         */
        private NotificationUtils notificationUtils() {
            return new NotificationUtils(
                    appComponentImpl.providesCustomApplicationProvider.get());
        }

        /**
         * Fresh presenter tied to the component's cached MainPresenter, with a new
         * NotificationUtils.
         */
        private NotificationsDisabledPresenter notificationsDisabledPresenter() {
            return new NotificationsDisabledPresenter(
                    mainPresenterProvider.get(),
                    notificationUtils(),
                    appComponentImpl.rxDefaultTransformationsProvider.get());
        }

        /**
         * Receives a freshly rebuilt RestaurantsStream, the cached MainPresenter and the parent's
         * PushSubscriptionManager. Its argument order differs from notificationsPresenter(), so
         * each constructor must be matched on its own.
         */
        private OtherRestaurantsPresenter otherRestaurantsPresenter() {
            return new OtherRestaurantsPresenter(
                    appComponentImpl.restaurantStream(),
                    mainPresenterProvider.get(),
                    appComponentImpl.pushSubscriptionManagerProvider
                            .get(),
                    appComponentImpl.providesRxSchedulersProvider
                            .get(),
                    appComponentImpl.rxDefaultTransformationsProvider.get());
        }

        /**
         * Fresh presenter over the cached PushSubscriptionManager and MainPresenter;
         * restaurantManager() passes the parent's cached RestaurantManagerImpl through the module.
         */
        private AdvancedNotificationsPresenter advancedNotificationsPresenter() {
            return new AdvancedNotificationsPresenter(
                    appComponentImpl.pushSubscriptionManagerProvider
                            .get(),
                    mainPresenterProvider.get(),
                    appComponentImpl.provideResourceHelperProvider.get(),
                    appComponentImpl.restaurantManager(),
                    appComponentImpl.providesRxSchedulersProvider
                            .get(),
                    appComponentImpl.rxDefaultTransformationsProvider.get());
        }

        /**
         * Fresh presenter sharing the cached MainPresenter and PushSubscriptionManager with the
         * other notification screens.
         */
        private TimeNotificationsPresenter timeNotificationsPresenter() {
            return new TimeNotificationsPresenter(
                    mainPresenterProvider.get(),
                    appComponentImpl.pushSubscriptionManagerProvider
                            .get(),
                    appComponentImpl.provideResourceHelperProvider.get(),
                    appComponentImpl.rxDefaultTransformationsProvider.get());
        }

        /**
         * Fresh presenter for the custom-time dialog. Unlike its siblings it takes no
         * MainPresenter, only the push subscription manager, resources, schedulers and
         * transformations.
         */
        private CustomTimePresenter customTimePresenter() {
            return new CustomTimePresenter(
                    appComponentImpl.pushSubscriptionManagerProvider
                            .get(),
                    appComponentImpl.provideResourceHelperProvider.get(),
                    appComponentImpl.providesRxSchedulersProvider
                            .get(),
                    appComponentImpl.rxDefaultTransformationsProvider.get());
        }

        /**
         * Start of a hand-built referral chain: the store wraps the parent's DoubleCheck referral
         * API, a new ReferralMapper and the schedulers. Nothing in the chain is cached, so each
         * referralManager() call creates a new store, repository and manager.
         */
        private ReferralDataStore referralDataStore() {
            return new ReferralDataStore(
                    appComponentImpl.provideReferralApiProvider.get(),
                    new ReferralMapper(),
                    appComponentImpl.providesRxSchedulersProvider
                            .get());
        }

        /**
         * New repository around a new data store on each call.
         */
        private ReferralRepository referralRepository() {
            return new ReferralRepository(referralDataStore());
        }

        /**
         * New manager over the parent's cached restaurant manager implementation and a fresh
         * referral repository. Both the guest presenter and the referral details presenter call
         * this.
         */
        private ReferralManager referralManager() {
            return new ReferralManager(
                    appComponentImpl.restaurantManager(),
                    referralRepository());
        }

        /**
         * New presenter on each MakeReservationGuestFragment injection, but most arguments are
         * shared. The cached MakeReservationPresenter and MakeReservationAnalytics come from this
         * component, and 23 DoubleCheck stream providers come from the parent. So the guest screen
         * works on the same stream instances as the toolbar, time and payment presenters.
         * waiveDepositUseCase() and the currency formatter are rebuilt on every call.
         */
        private MakeReservationGuestPresenter makeReservationGuestPresenter() {
            return new MakeReservationGuestPresenter(
                    appComponentImpl.experimentConfig(),
                    makeReservationPresenterProvider.get(),
                    appComponentImpl.restaurantManager(),
                    appComponentImpl.guestSearchRepositoryProvider
                            .get(),
                    appComponentImpl.guestsNetworkDataStoreProvider
                            .get(),
                    appComponentImpl.provideResourceHelperProvider.get(),
                    new PhoneUtils(),
                    referralManager(),
                    appComponentImpl.restaurantConfigurationStoreProvider.get(),
                    makeReservationAnalyticsProvider.get(),
                    appComponentImpl.providesRxSchedulersProvider.get(),
                    appComponentImpl.rxDefaultTransformationsProvider.get(),
                    appComponentImpl.provideDirectPaymentValidStreamProvider.get(),
                    appComponentImpl.provideSelectedStaffStreamProvider.get(),
                    appComponentImpl.provideSelectedExperienceStreamProvider.get(),
                    appComponentImpl.provideMakeReservationButtonStateStreamProvider.get(),
                    appComponentImpl.provideCreditCardWarningStreamProvider.get(),
                    appComponentImpl.provideSelectedCategoryStreamProvider.get(),
                    appComponentImpl.provideVisitNotesStreamProvider.get(),
                    appComponentImpl.provideReservationTagsStreamProvider.get(),
                    appComponentImpl.provideSelectedReferralStreamProvider.get(),
                    appComponentImpl.provideExcludePartyStreamProvider.get(),
                    appComponentImpl.provideSmsOptInStreamProvider.get(),
                    appComponentImpl.provideDirectPaymentEnabledStreamProvider.get(),
                    appComponentImpl.provideGroupStatisticsStreamProvider.get(),
                    appComponentImpl.provideGuestSourceStreamProvider.get(),
                    appComponentImpl.provideSearchGuestStreamProvider.get(),
                    appComponentImpl.provideIsSelectedPhoneValidStreamProvider.get(),
                    appComponentImpl.provideIsSelectedEmailValidStreamProvider.get(),
                    appComponentImpl.waiveDepositUseCase(),
                    appComponentImpl.selectedDateStreamProvider.get(),
                    appComponentImpl.selectedPartySizeStreamProvider.get(),
                    appComponentImpl.provideSelectedTimeStreamProvider.get(),
                    appComponentImpl.provideIsPermissionToTextEnabledStreamProvider.get(),
                    appComponentImpl.provideHasAnActivePolicyProvider.get(),
                    AppModule_ProvideCurrencyFormatterFactory.provideCurrencyFormatter(appComponentImpl.appModule),
                    appComponentImpl.provideSelectedGuestStreamProvider.get());
        }

        /**
         * New presenter per injection, built over the parent's transformations only.
         */
        private ExperiencePaymentBreakdownPresenter experiencePaymentBreakdownPresenter() {
            return new ExperiencePaymentBreakdownPresenter(
                    appComponentImpl.rxDefaultTransformationsProvider.get());
        }

        /**
         * The parent must be stored before initialize() runs, because each factory created there
         * reads appComponentImpl's provider fields at creation time. AppComponentImpl passes
         * itself in createShiftActivityComponent.
         */
        private ShiftActivityComponentImpl(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            initialize();
        }

    /*
     * Builds objects for a single ShiftActivityComponent. Bindings it does not own are read from
     * appComponentImpl, so that field must be set before any factory method runs.
     *
     * The Provider fields are not final. Each must be assigned before a method that reads it is
     * called, or that read throws a NullPointerException. Each value comes from whatever the
     * provider returns, so its lifetime follows that provider's scoping, not this method.
     */
    private EditTagsPresenter editTagsPresenter() {
      // Fresh presenter per EditTagsFragment injection. The reservation-tags, group-statistics and
      // search-guest streams are the parent's DoubleCheck instances, the same ones
      // MakeReservationGuestPresenter receives. tagUpdateAnalytics() builds a new
      // TagUpdateAnalyticsImpl on each call.
      return new EditTagsPresenter(
          appComponentImpl.restaurantManager(),
          appComponentImpl.provideResourceHelperProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get(),
          appComponentImpl.providesRxSchedulersProvider.get(),
          appComponentImpl.tagUpdateAnalytics(),
          appComponentImpl.provideReservationTagsStreamProvider.get(),
          appComponentImpl.provideGroupStatisticsStreamProvider.get(),
          appComponentImpl.provideSearchGuestStreamProvider.get());
    }

    /**
     * New adapter per injection, set on the fragment separately from the presenter.
     */
    private EditTagsAdapter editTagsAdapter() {
      return new EditTagsAdapter(appComponentImpl.provideResourceHelperProvider.get());
    }

    /**
     * Fresh presenter with its own TagUpdateAnalytics from the parent's tagUpdateAnalytics().
     */
    private EditTagsDialogPresenter editTagsDialogPresenter() {
      return new EditTagsDialogPresenter(
          appComponentImpl.rxDefaultTransformationsProvider.get(),
          appComponentImpl.tagUpdateAnalytics());
    }

    /**
     * New CountryManager per call over a new LocaleUtils and the TelephonyManager that the app
     * module returns. The country-selection, feedback and help presenters each build their own.
     */
    private CountryManager countryManager() {
      return new CountryManager(
          appComponentImpl.localeUtils(),
          AppModule_ProvideTelephonyManagerFactory.provideTelephonyManager(appComponentImpl.appModule));
    }

    /**
     * Fresh presenter with a new PhoneUtils and a new CountryManager.
     */
    private CountrySelectionPresenter countrySelectionPresenter() {
      return new CountrySelectionPresenter(
          new PhoneUtils(),
          countryManager(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * Builds a new referral store, repository and manager through referralManager() for every
     * ReferralDetailsFragment injection.
     */
    private ReferralDetailsPresenter referralDetailsPresenter() {
      return new ReferralDetailsPresenter(
          referralManager(),
          appComponentImpl.providesRxSchedulersProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * Fresh presenter that shares the cached MakeReservationPresenter and the parent's DoubleCheck
     * StaffManager and SelectedStaffStream. That stream instance is the same one given to the
     * guest and payment presenters.
     */
    private SelectedStaffPresenter selectedStaffPresenter() {
      return new SelectedStaffPresenter(
          appComponentImpl.restaurantManager(),
          appComponentImpl.staffManagerProvider.get(),
          makeReservationPresenterProvider.get(),
          appComponentImpl.providesRxSchedulersProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get(),
          appComponentImpl.provideSelectedStaffStreamProvider.get());
    }

    /**
     * Fresh presenter over the parent's cached StaffManager and restaurant manager.
     */
    private StaffListPresenter staffListPresenter() {
      return new StaffListPresenter(
          appComponentImpl.staffManagerProvider.get(),
          appComponentImpl.restaurantManager(),
          appComponentImpl.providesRxSchedulersProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * Fresh presenter over the cached StaffManager, the same manager the staff list and selection
     * presenters use.
     */
    private StaffCreatingPresenter staffCreatingPresenter() {
      return new StaffCreatingPresenter(
          appComponentImpl.staffManagerProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * Creates DateTimeHelper and ReservationStateParser with new instead of through their
     * factories, so each dialog gets new helpers. reservationManager() passes the parent's cached
     * implementation through the module.
     */
    private EditStatusDialogPresenter editStatusDialogPresenter() {
      return new EditStatusDialogPresenter(
          appComponentImpl.rxDefaultTransformationsProvider.get(),
          new DateTimeHelper(),
          appComponentImpl.reservationManager(),
          new ReservationStateParser(),
          appComponentImpl.providesRxSchedulersProvider.get());
    }

    /**
     * New presenter per injection with only the shared transformations.
     */
    private EditLateStatusTimeDialogPresenter editLateStatusTimeDialogPresenter() {
      return new EditLateStatusTimeDialogPresenter(appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * vengaManager() builds a new VengaManager on each call, but it wraps the parent's DoubleCheck
     * VengaRepository, so notes data is shared across presenters.
     */
    private VengaNotesPresenter vengaNotesPresenter() {
      return new VengaNotesPresenter(
          appComponentImpl.vengaManager(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * Combines lifetimes: the component's SingleCheck ReservationTimeModelFactory and the parent's
     * DoubleCheck RestaurantAvailabilityManager, plus a LocaleUtils, CancellationPolicyRepository
     * and ExperimentConfig that the parent builds anew on each call.
     */
    private EditTimeDialogPresenter editTimeDialogPresenter() {
      return new EditTimeDialogPresenter(
          appComponentImpl.localeUtils(),
          appComponentImpl.restaurantAvailabilityManagerProvider.get(),
          appComponentImpl.cancellationPolicyRepository(),
          appComponentImpl.experimentConfig(),
          reservationTimeModelFactoryProvider.get(),
          appComponentImpl.restaurantManager(),
          appComponentImpl.providesRxSchedulersProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * Direct-construction counterpart of paymentNetworkDataStoreProvider. Each call gives a new
     * store over the parent's cached AuthManager and PaymentApi and a new PaymentMapper.
     */
    private PaymentNetworkDataStore paymentNetworkDataStore() {
      return new PaymentNetworkDataStore(
          appComponentImpl.authManagerProvider.get(),
          appComponentImpl.providePaymentApiProvider.get(),
          new PaymentMapper());
    }

    /**
     * New repository over a new network store; paymentManager() is its only caller here.
     */
    private PaymentRepository paymentRepository() {
      return new PaymentRepository(paymentNetworkDataStore());
    }

    /**
     * The parent's DoubleCheck Stripe client is shared across the app, while this PaymentManager
     * and its repository chain exist only for the edit-credit-card use case that requests it.
     */
    private PaymentManager paymentManager() {
      return new PaymentManager(
          appComponentImpl.provideStripeProvider.get(),
          paymentRepository(),
          appComponentImpl.providesRxSchedulersProvider.get());
    }

    /**
     * Pairs a fresh PaymentManager chain with the parent's cached RestaurantPatchManager, so patch
     * commits from this dialog go through the app-wide manager.
     */
    private EditCreditCardUseCase editCreditCardUseCase() {
      return new EditCreditCardUseCase(
          paymentManager(),
          appComponentImpl.restaurantPatchManagerProvider.get());
    }

    /**
     * Builds the same type that reservationDetailsAnalyticsProvider supplies, directly, for the
     * edit-credit-card chain.
     */
    private ReservationDetailsAnalytics reservationDetailsAnalytics() {
      return new ReservationDetailsAnalytics(appComponentImpl.providesMixpanelServiceProvider.get());
    }

    /**
     * New tracking use case around a new analytics object on each call.
     */
    private ReservationUpdateTrackingUseCase reservationUpdateTrackingUseCase() {
      return new ReservationUpdateTrackingUseCase(reservationDetailsAnalytics());
    }

    /**
     * Builds three fresh layers per injection: the edit use case with its own payment chain, the
     * tracking use case with its own analytics, and the presenter itself.
     */
    private EditCreditCardDialogPresenter editCreditCardDialogPresenter() {
      return new EditCreditCardDialogPresenter(
          editCreditCardUseCase(),
          reservationUpdateTrackingUseCase(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * New presenter per injection over the shared transformations.
     */
    private RatingDetailsPresenter ratingDetailsPresenter() {
      return new RatingDetailsPresenter(appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * Each call returns a new repository over a new RestaurantReviewsFilterPrefsDataStore. The
     * ReviewsFilterState is the parent's DoubleCheck instance, so the filters and date-range
     * dialogs work on the same state object as the reviews screen.
     */
    private ReviewsFilterRepository reviewsFilterRepository() {
      return new ReviewsFilterRepository(
          appComponentImpl.restaurantReviewsFilterPrefsDataStore(),
          appComponentImpl.reviewsFilterStateProvider.get());
    }

    /**
     * Fresh presenter with its own repository, which still wraps the shared ReviewsFilterState.
     */
    private ReviewsFiltersPresenter reviewsFiltersPresenter() {
      return new ReviewsFiltersPresenter(
          reviewsFilterRepository(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * Same construction as reviewsFiltersPresenter(); both dialogs reach the shared filter state
     * through separate repositories.
     */
    private ReviewsDateRangePresenter reviewsDateRangePresenter() {
      return new ReviewsDateRangePresenter(
          reviewsFilterRepository(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * New store over the parent's DoubleCheck breakdown API on each call.
     */
    private ExperiencePaymentBreakdownNetworkDataStore experiencePaymentBreakdownNetworkDataStore(
        ) {
      return new ExperiencePaymentBreakdownNetworkDataStore(appComponentImpl.provideExperiencePaymentBreakdownApiProvider.get());
    }

    /**
     * New mapper over the cached CurrencyUtils and ResourceHelper and a new ExperienceUtils.
     */
    private ExperiencePaymentBreakdownMapper experiencePaymentBreakdownMapper() {
      return new ExperiencePaymentBreakdownMapper(
          appComponentImpl.currencyUtilsProvider.get(),
          appComponentImpl.provideResourceHelperProvider.get(),
          experienceUtils());
    }

    /**
     * Direct-construction counterpart of experiencePaymentBreakdownRepositoryProvider. The
     * purchase dialog gets a fresh repository, while experiencesRepository() still reads the
     * shared strategy factory.
     */
    private ExperiencePaymentBreakdownRepository experiencePaymentBreakdownRepository() {
      return new ExperiencePaymentBreakdownRepository(
          experiencePaymentBreakdownNetworkDataStore(),
          experiencePaymentBreakdownMapper(),
          appComponentImpl.experiencesRepository());
    }

    /**
     * Fresh presenter per ExperiencePurchaseDialogActivity injection, with its own breakdown
     * repository chain.
     */
    private ExperiencePurchaseDialogPresenter experiencePurchaseDialogPresenter() {
      return new ExperiencePurchaseDialogPresenter(
          appComponentImpl.experiencesRepository(),
          experiencePaymentBreakdownRepository(),
          appComponentImpl.providesRxSchedulersProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * Fresh presenter over the cached CurrencyUtils and the shared experiences strategy.
     */
    private ExperienceDetailsDialogPresenter experienceDetailsDialogPresenter() {
      return new ExperienceDetailsDialogPresenter(
          appComponentImpl.currencyUtilsProvider.get(),
          appComponentImpl.experiencesRepository(),
          appComponentImpl.providesRxSchedulersProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * New adapter per injection, set on the activity separately from the presenter.
     */
    private ExperienceAddOnDetailsAdapter experienceAddOnDetailsAdapter() {
      return new ExperienceAddOnDetailsAdapter(
          appComponentImpl.currencyUtilsProvider.get(),
          appComponentImpl.provideResourceHelperProvider.get());
    }

    /**
     * DoubleCheck.lazy wraps the parent's JWKS provider, so the presenter gets a Lazy that
     * resolves on its first get() to the parent's single cached JWKSApi. The JwtParser comes from
     * the module on each call. AuthAppWrapper is built new over a new UriUtils. OIDStateManager
     * and AuthorizationService are the parent's cached instances.
     */
    private SignInPresenter signInPresenter() {
      return new SignInPresenter(
          appComponentImpl.provideAuthorizationServiceProvider.get(),
          appComponentImpl.authenticationManagerFactory(),
          appComponentImpl.oIDStateManagerProvider.get(),
          DoubleCheck.lazy(appComponentImpl.jwksApiProvider),
          appComponentImpl.loginAnalytics(),
          FirstPartyLibsModule_JwtParserFactory.jwtParser(appComponentImpl.firstPartyLibsModule),
          new BuildHelper(),
          appComponentImpl.authAppWrapper(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * New builder with a new LocaleProvider and BuildHelper per call;
     * authenticationManagerFactory() passes the parent's cached implementation through the module.
     */
    private FeedbackPropertyBuilder feedbackPropertyBuilder() {
      return new FeedbackPropertyBuilder(
          appComponentImpl.authenticationManagerFactory(),
          appComponentImpl.restaurantManager(),
          new LocaleProvider(),
          new BuildHelper());
    }

    /**
     * Pairs a fresh property builder with the component's cached RestaurantAnalytics.
     */
    private SendFeedbackUseCase sendFeedbackUseCase() {
      return new SendFeedbackUseCase(
          feedbackPropertyBuilder(),
          restaurantAnalyticsProvider.get());
    }

    /**
     * Fresh presenter linked to the cached MainPresenter, with a new CountryManager and
     * SendFeedbackUseCase.
     */
    private FeedbackPresenter feedbackPresenter() {
      return new FeedbackPresenter(
          countryManager(),
          mainPresenterProvider.get(),
          appComponentImpl.provideResourceHelperProvider.get(),
          appComponentImpl.restaurantConfigurationStoreProvider.get(),
          sendFeedbackUseCase(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * Direct construction used only by guestBookPresenter(); MainPresenter uses
     * shiftAnalyticsProvider instead.
     */
    private ShiftAnalytics shiftAnalytics() {
      return new ShiftAnalytics(appComponentImpl.providesMixpanelServiceProvider.get());
    }

    /**
     * Fresh presenter. availabilityNetworkDataStore() builds a new store on each call over the
     * parent's DoubleCheck shifts and shift-stats APIs.
     */
    private GuestBookPresenter guestBookPresenter() {
      return new GuestBookPresenter(
          appComponentImpl.restaurantManager(),
          shiftAnalytics(),
          appComponentImpl.restaurantConfigurationStoreProvider.get(),
          appComponentImpl.availabilityNetworkDataStore(),
          appComponentImpl.rxDefaultTransformationsProvider.get(),
          appComponentImpl.providesRxSchedulersProvider.get());
    }

    /**
     * Fresh presenter over the cached MainPresenter; logoutHelper() passes the parent's cached
     * LogoutHelperImpl through the module.
     */
    private SettingsPresenter settingsPresenter() {
      return new SettingsPresenter(
          mainPresenterProvider.get(),
          appComponentImpl.restaurantManager(),
          appComponentImpl.rxDefaultTransformationsProvider.get(),
          appComponentImpl.logoutHelper(),
          appComponentImpl.provideResourceHelperProvider.get(),
          notificationUtils());
    }

    /**
     * Fresh presenter. PackageInfo is fetched from the app module on each call, while the client
     * ID string comes from the parent's DoubleCheck provider.
     */
    private HelpPresenter helpPresenter() {
      return new HelpPresenter(
          countryManager(),
          AppModule_ProvidePackageInfoFactory.providePackageInfo(appComponentImpl.appModule),
          mainPresenterProvider.get(),
          appComponentImpl.provideResourceHelperProvider.get(),
          appComponentImpl.restaurantManager(),
          appComponentImpl.restaurantConfigurationStoreProvider.get(),
          appComponentImpl.provideClientIDProvider.get(),
          appComponentImpl.providesRxSchedulersProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /*
     * Builds the providers for the shift activity's presenters, use cases,
     * repositories and factories on top of the application component's shared providers.
     *
     * Each provider field stays null until initialize assigns it, so a get() through this
     * component before then fails.
     */
    private void initialize() {
      // Each factory keeps the providers it is given, so a field of this component must be
      // assigned before any factory that takes it. The OIDC store, repository and deeplink
      // analytics are therefore created before the orchestrator, and the orchestrator before
      // StartPresenter.
      this.oIDCBootstrapNetworkStoreProvider = OIDCBootstrapNetworkStore_Factory.create(appComponentImpl.oidcBootstrapApiProvider, OIDCBootstrapMapper_Factory.create(), appComponentImpl.providePackageInfoProvider);
      this.oIDCBootstrapRepositoryProvider = OIDCBootstrapRepository_Factory.create(oIDCBootstrapNetworkStoreProvider);
      this.deeplinkAnalyticsProvider = DeeplinkAnalytics_Factory.create(appComponentImpl.providesMixpanelServiceProvider, appComponentImpl.buildConfigHelperProvider);
      // UriUtils_Factory.create() is unscoped, so each orchestrator built from this factory gets
      // its own UriUtils.
      this.oIDBootstrapOrchestratorProvider = OIDBootstrapOrchestrator_Factory.create(appComponentImpl.oIDStateManagerProvider, oIDCBootstrapRepositoryProvider, appComponentImpl.authAppWrapperProvider, UriUtils_Factory.create(), deeplinkAnalyticsProvider);
      // StartPresenter is DoubleCheck-cached, so its orchestrator chain is built once, on the
      // first StartActivity injection through this component. The remaining inputs are parent
      // providers read at get() time.
      this.startPresenterProvider = DoubleCheck.provider(StartPresenter_Factory.create(appComponentImpl.authenticationManagerFactoryProvider, appComponentImpl.buildConfigHelperProvider, appComponentImpl.remoteConfigProvider, oIDBootstrapOrchestratorProvider, appComponentImpl.restaurantManagerProvider, appComponentImpl.restaurantConfigurationManagerProvider, appComponentImpl.globalToggleRepositoryProvider, appComponentImpl.engagementManagerProvider, appComponentImpl.rxDefaultTransformationsProvider));
      // The payment store, repository and manager follow in dependency order, since each factory
      // takes the provider assigned on the line before.
      this.paymentNetworkDataStoreProvider = PaymentNetworkDataStore_Factory.create(appComponentImpl.authManagerProvider, appComponentImpl.providePaymentApiProvider, PaymentMapper_Factory.create());
      this.paymentRepositoryProvider = PaymentRepository_Factory.create(paymentNetworkDataStoreProvider);
      this.paymentManagerProvider = PaymentManager_Factory.create(appComponentImpl.provideStripeProvider, paymentRepositoryProvider, appComponentImpl.providesRxSchedulersProvider);
      // Must precede MakeReservationPresenter and ReservationDetailsPresenter, whose factories
      // capture it.
      this.creditCardUtilsProvider = CreditCardUtils_Factory.create(appComponentImpl.provideResourceHelperProvider);
      // Guest-share chain in dependency order, ending in the manager that MakeReservationPresenter
      // takes.
      this.guestShareNetworkDataStoreProvider = GuestShareNetworkDataStore_Factory.create(appComponentImpl.provideGuestShareApiProvider);
      this.guestShareRepositoryProvider = GuestShareRepository_Factory.create(guestShareNetworkDataStoreProvider);
      this.guestShareManagerProvider = GuestShareManager_Factory.create(guestShareRepositoryProvider);
      // Created before MakeReservationPresenter, MainPresenter and
      // MakeReservationPartySizePresenter because all three factories capture this field.
      this.makeReservationAnalyticsProvider = DoubleCheck.provider(MakeReservationAnalytics_Factory.create(appComponentImpl.providesMixpanelServiceProvider));
      // DoubleCheck over a factory taking 40 providers. Four come from this component (payment
      // manager, credit-card utils, guest-share manager, analytics); the rest are parent
      // providers, mostly DoubleCheck streams. The streams are app-wide singletons, so a
      // MakeReservationPresenter in another component observes the same stream instances; only the
      // presenter is per component.
      this.makeReservationPresenterProvider = DoubleCheck.provider(MakeReservationPresenter_Factory.create(appComponentImpl.reservationManagerProvider, appComponentImpl.restaurantManagerProvider, appComponentImpl.guestsNetworkDataStoreProvider, appComponentImpl.reservationMapperProvider, paymentManagerProvider, creditCardUtilsProvider, guestShareManagerProvider, makeReservationAnalyticsProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider, appComponentImpl.makeReservationButtonUseCaseProvider, appComponentImpl.selectedDateStreamProvider, appComponentImpl.selectedPartySizeStreamProvider, appComponentImpl.provideSelectedTimeStreamProvider, appComponentImpl.provideSelectedExperienceStreamProvider, appComponentImpl.provideSelectedDiningAreaStreamProvider, appComponentImpl.providePaymentWaivedStreamProvider, appComponentImpl.provideDirectPaymentValidStreamProvider, appComponentImpl.provideSelectedStaffStreamProvider, appComponentImpl.provideSelectedBookingContextStreamProvider, appComponentImpl.provideMakeReservationButtonStateStreamProvider, appComponentImpl.provideSelectedGuestStreamProvider, appComponentImpl.provideCreditCardWarningStreamProvider, appComponentImpl.provideSelectedCategoryStreamProvider, appComponentImpl.provideVisitNotesStreamProvider, appComponentImpl.provideReservationTagsStreamProvider, appComponentImpl.provideSelectedReferralStreamProvider, appComponentImpl.provideExcludePartyStreamProvider, appComponentImpl.provideSmsOptInStreamProvider, appComponentImpl.provideExperiencesDisplayedStreamProvider, appComponentImpl.provideDirectPaymentEnabledStreamProvider, appComponentImpl.provideGroupStatisticsStreamProvider, appComponentImpl.provideGuestSourceStreamProvider, appComponentImpl.provideSearchGuestStreamProvider, appComponentImpl.provideSelectedScheduleItemStreamProvider, appComponentImpl.provideIsSelectedEmailValidStreamProvider, appComponentImpl.provideIsSelectedPhoneValidStreamProvider, appComponentImpl.provideIsPermissionToTextEnabledStreamProvider, appComponentImpl.provideHasAnActivePolicyProvider, appComponentImpl.provideIsWaivingDepositSelectedStreamProvider));
      // CryptoUtils_Factory.create() is unscoped, but the presenter is cached, so one CryptoUtils
      // is built per component.
      this.enterPasscodePresenterProvider = DoubleCheck.provider(EnterPasscodePresenter_Factory.create(appComponentImpl.restaurantManagerProvider, CryptoUtils_Factory.create(), appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider));
      // Cached presenter over the parent's logout helper and login analytics, both module wrappers
      // around cached implementations, with a new BuildHelper.
      this.accessRestrictedPresenterProvider = DoubleCheck.provider(AccessRestrictedPresenter_Factory.create(appComponentImpl.logoutHelperProvider, appComponentImpl.loginAnalyticsProvider, BuildHelper_Factory.create(), appComponentImpl.rxDefaultTransformationsProvider));
      // Must precede the reservation, tracking, details and history presenter factories, which all
      // capture it.
      this.reservationDetailsAnalyticsProvider = ReservationDetailsAnalytics_Factory.create(appComponentImpl.providesMixpanelServiceProvider);
      this.removeCreditCardUseCaseProvider = RemoveCreditCardUseCase_Factory.create(DateTimeHelper_Factory.create(), appComponentImpl.reservationManagerProvider, appComponentImpl.provideClientIDProvider);
      // Cached presenter combining the parent's reservation manager, reservation sync manager,
      // configuration manager and store with the unscoped remove-credit-card use case.
      this.reservationPresenterProvider = DoubleCheck.provider(ReservationPresenter_Factory.create(appComponentImpl.rxDefaultTransformationsProvider, reservationDetailsAnalyticsProvider, appComponentImpl.reservationManagerProvider, appComponentImpl.reservationSyncManagerProvider, appComponentImpl.provideResourceHelperProvider, appComponentImpl.restaurantConfigurationManagerProvider, appComponentImpl.restaurantConfigurationStoreProvider, removeCreditCardUseCaseProvider, appComponentImpl.providesRxSchedulersProvider));
      this.reservationUpdateTrackingUseCaseProvider = ReservationUpdateTrackingUseCase_Factory.create(reservationDetailsAnalyticsProvider);
      this.reservationDetailsUseCaseProvider = ReservationDetailsUseCase_Factory.create(appComponentImpl.restaurantConfigurationStoreProvider);
      // Cached presenter taking 22 providers. PhoneUtils, DateTimeHelper,
      // ReservationStateChangeUseCase and DiningAreaRepository factories are created inline, so
      // those helpers are built once, when the cached presenter is constructed.
      this.reservationDetailsPresenterProvider = DoubleCheck.provider(ReservationDetailsPresenter_Factory.create(appComponentImpl.experimentConfigProvider, appComponentImpl.provideResourceHelperProvider, PhoneUtils_Factory.create(), appComponentImpl.scheduleManagerProvider, appComponentImpl.localeUtilsProvider, appComponentImpl.restaurantConfigurationStoreProvider, appComponentImpl.guestSpendRepositoryProvider, appComponentImpl.restaurantManagerProvider, appComponentImpl.restaurantPatchManagerProvider, creditCardUtilsProvider, appComponentImpl.staffManagerProvider, appComponentImpl.currencyUtilsProvider, DateTimeHelper_Factory.create(), ReservationStateChangeUseCase_Factory.create(), reservationDetailsAnalyticsProvider, reservationUpdateTrackingUseCaseProvider, DiningAreaRepository_Factory.create(), appComponentImpl.availabilityRepositoryProvider, reservationDetailsUseCaseProvider, appComponentImpl.reservationManagerProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider));
      this.guestDetailsPresenterProvider = DoubleCheck.provider(GuestDetailsPresenter_Factory.create(PhoneUtils_Factory.create(), appComponentImpl.reservationManagerProvider, appComponentImpl.restaurantConfigurationStoreProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider));
      // Must precede the guest-history presenter, shift-notes factory, breakdown mapper and
      // overview section factory, which all capture it.
      this.experienceUtilsProvider = ExperienceUtils_Factory.create(appComponentImpl.currencyUtilsProvider, appComponentImpl.provideResourceHelperProvider);
      // Cached presenter that also reads the parent's experiences repository provider, an unscoped
      // module wrapper over the shared strategy factory.
      this.guestHistoryPresenterProvider = DoubleCheck.provider(GuestHistoryPresenter_Factory.create(appComponentImpl.reservationRepositoryProvider, appComponentImpl.restaurantManagerProvider, appComponentImpl.reservationManagerProvider, appComponentImpl.provideResourceHelperProvider, appComponentImpl.localeUtilsProvider, appComponentImpl.rxDefaultTransformationsProvider, reservationDetailsAnalyticsProvider, appComponentImpl.staffManagerProvider, appComponentImpl.provideExperiencesRepositoryProvider, experienceUtilsProvider, appComponentImpl.providesRxSchedulersProvider));
      this.shiftAnalyticsProvider = ShiftAnalytics_Factory.create(appComponentImpl.providesMixpanelServiceProvider);
      this.restaurantAnalyticsProvider = DoubleCheck.provider(RestaurantAnalytics_Factory.create(appComponentImpl.providesMixpanelServiceProvider));
      // Created after the three analytics providers it captures. The notifications, settings,
      // feedback and help factory methods call get() on this field at injection time, so all of
      // them share one MainPresenter per component.
      this.mainPresenterProvider = DoubleCheck.provider(MainPresenter_Factory.create(appComponentImpl.shiftManagerProvider, appComponentImpl.availabilityManagerProvider, shiftAnalyticsProvider, makeReservationAnalyticsProvider, restaurantAnalyticsProvider, appComponentImpl.restaurantConfigurationStoreProvider, appComponentImpl.rxDefaultTransformationsProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.shiftContextManagerProvider));
      // The toolbar and date presenters capture makeReservationPresenterProvider, so they must
      // follow its assignment at the earlier step.
      this.makeReservationToolbarPresenterProvider = DoubleCheck.provider(MakeReservationToolbarPresenter_Factory.create(makeReservationPresenterProvider, appComponentImpl.localeUtilsProvider, appComponentImpl.restaurantManagerProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider, appComponentImpl.selectedDateStreamProvider, appComponentImpl.selectedPartySizeStreamProvider, appComponentImpl.provideSelectedTimeStreamProvider, appComponentImpl.provideSelectedExperienceStreamProvider, appComponentImpl.provideMakeReservationButtonStateStreamProvider, appComponentImpl.provideSelectedGuestStreamProvider));
      this.makeReservationDatePresenterProvider = DoubleCheck.provider(MakeReservationDatePresenter_Factory.create(makeReservationPresenterProvider, appComponentImpl.restaurantManagerProvider, appComponentImpl.availabilityManagerProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider, appComponentImpl.selectedDateStreamProvider, appComponentImpl.provideSelectedBookingContextStreamProvider));
      // The schedule-section factory is created before the SingleCheck time-model factory that
      // takes it. ALaCarteExperienceFactory_Factory.create() is unscoped but captured inside that
      // cached factory.
      this.scheduleSectionItemFactoryProvider = ScheduleSectionItemFactory_Factory.create(appComponentImpl.currencyUtilsProvider, appComponentImpl.restaurantManagerProvider);
      this.reservationTimeModelFactoryProvider = SingleCheck.provider(ReservationTimeModelFactory_Factory.create(scheduleSectionItemFactoryProvider, ALaCarteExperienceFactory_Factory.create(), appComponentImpl.provideResourceHelperProvider));
      // Cached presenter reading the SingleCheck time-model factory and nine parent stream
      // providers.
      this.makeReservationTimePresenterProvider = DoubleCheck.provider(MakeReservationTimePresenter_Factory.create(appComponentImpl.restaurantManagerProvider, appComponentImpl.localeUtilsProvider, appComponentImpl.restaurantAvailabilityManagerProvider, reservationTimeModelFactoryProvider, appComponentImpl.provideResourceHelperProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider, appComponentImpl.selectedDateStreamProvider, appComponentImpl.selectedPartySizeStreamProvider, appComponentImpl.provideSelectedTimeStreamProvider, appComponentImpl.provideSelectedExperienceStreamProvider, appComponentImpl.provideSelectedDiningAreaStreamProvider, appComponentImpl.provideSelectedBookingContextStreamProvider, appComponentImpl.provideSelectedCategoryStreamProvider, appComponentImpl.provideExperiencesDisplayedStreamProvider));
      this.reservationPartySizesModelFactoryProvider = SingleCheck.provider(ReservationPartySizesModelFactory_Factory.create());
      // SingleCheck notes factory over experienceUtilsProvider and the parent's DoubleCheck
      // ShiftNoteUtils.
      this.reservationFlowShiftNotesFactoryProvider = SingleCheck.provider(ReservationFlowShiftNotesFactory_Factory.create(experienceUtilsProvider, appComponentImpl.currencyUtilsProvider, appComponentImpl.provideResourceHelperProvider, appComponentImpl.shiftNoteUtilsProvider));
      // Created after both SingleCheck factories and makeReservationAnalyticsProvider, all of
      // which it captures.
      this.makeReservationPartySizePresenterProvider = DoubleCheck.provider(MakeReservationPartySizePresenter_Factory.create(reservationPartySizesModelFactoryProvider, appComponentImpl.shiftManagerProvider, makeReservationAnalyticsProvider, reservationFlowShiftNotesFactoryProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider, appComponentImpl.selectedDateStreamProvider, appComponentImpl.selectedPartySizeStreamProvider, appComponentImpl.provideSelectedBookingContextStreamProvider));
      this.experiencePaymentBreakdownNetworkDataStoreProvider = ExperiencePaymentBreakdownNetworkDataStore_Factory.create(appComponentImpl.provideExperiencePaymentBreakdownApiProvider);
      this.experiencePaymentBreakdownMapperProvider = ExperiencePaymentBreakdownMapper_Factory.create(appComponentImpl.currencyUtilsProvider, appComponentImpl.provideResourceHelperProvider, experienceUtilsProvider);
      // The mapper provider is cast back to ExperiencePaymentBreakdownMapper_Factory, the type
      // create returned on the line above, so the cast holds as long as that field is assigned
      // only there.
      this.experiencePaymentBreakdownRepositoryProvider = ExperiencePaymentBreakdownRepository_Factory.create(experiencePaymentBreakdownNetworkDataStoreProvider, (ExperiencePaymentBreakdownMapper_Factory) experiencePaymentBreakdownMapperProvider, appComponentImpl.provideExperiencesRepositoryProvider);
      // Cached presenter over the cached MakeReservationPresenter, the unscoped breakdown
      // repository chain and five parent providers.
      this.makeReservationPaymentPresenterProvider = DoubleCheck.provider(MakeReservationPaymentPresenter_Factory.create(makeReservationPresenterProvider, appComponentImpl.restaurantManagerProvider, experiencePaymentBreakdownRepositoryProvider, appComponentImpl.rxDefaultTransformationsProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.selectedPartySizeStreamProvider, appComponentImpl.provideSelectedExperienceStreamProvider, appComponentImpl.providePaymentWaivedStreamProvider, appComponentImpl.provideSelectedStaffStreamProvider, appComponentImpl.provideDirectPaymentEnabledStreamProvider));
      // ReservationTurnControlHelper_Factory and DisplayConfirmOverbookingUseCase_Factory are
      // created inline, so this presenter's helpers are separate from the party-size presenter's.
      this.reservationTimeSelectorPresenterProvider = DoubleCheck.provider(ReservationTimeSelectorPresenter_Factory.create(ReservationTurnControlHelper_Factory.create(), appComponentImpl.rxDefaultTransformationsProvider, appComponentImpl.restaurantManagerProvider, appComponentImpl.experimentConfigProvider, DisplayConfirmOverbookingUseCase_Factory.create(), appComponentImpl.provideSelectedExperienceStreamProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.provideSelectedDiningAreaStreamProvider, appComponentImpl.provideSelectedScheduleItemStreamProvider));
      this.reservationPartySizePresenterProvider = DoubleCheck.provider(ReservationPartySizePresenter_Factory.create(ReservationTurnControlHelper_Factory.create(), appComponentImpl.restaurantManagerProvider, appComponentImpl.experimentConfigProvider, appComponentImpl.rxDefaultTransformationsProvider));
      // Shares the SingleCheck party-size model factory with MakeReservationPartySizePresenter and
      // reads the parent's unscoped cancellation-policy repository provider.
      this.editPartySizeDialogPresenterProvider = DoubleCheck.provider(EditPartySizeDialogPresenter_Factory.create(appComponentImpl.restaurantManagerProvider, appComponentImpl.restaurantAvailabilityManagerProvider, appComponentImpl.shiftManagerProvider, reservationPartySizesModelFactoryProvider, appComponentImpl.provideCancellationPolicyRepositoryProvider, appComponentImpl.experimentConfigProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider));
      this.editGuestSelectionPresenterProvider = DoubleCheck.provider(EditGuestSelectionPresenter_Factory.create(appComponentImpl.restaurantManagerProvider, appComponentImpl.guestSearchRepositoryProvider, appComponentImpl.guestsNetworkDataStoreProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider));
      this.statsAnalyticsProvider = DoubleCheck.provider(StatsAnalytics_Factory.create(appComponentImpl.providesMixpanelServiceProvider));
      // shiftStreamProvider is unscoped, but each ShiftStream wraps the parent's DoubleCheck
      // ShiftContextManager, the same manager MainPresenter and OverviewPresenter receive.
      this.statsPresenterProvider = DoubleCheck.provider(StatsPresenter_Factory.create(appComponentImpl.rxDefaultTransformationsProvider, appComponentImpl.scheduleManagerProvider, appComponentImpl.shiftManagerProvider, statsAnalyticsProvider, appComponentImpl.provideResourceHelperProvider, ReservationGroupsService_Factory.create(), appComponentImpl.providesRxSchedulersProvider, appComponentImpl.shiftStreamProvider));
      // ReservationStateParser_Factory.create() is inline, so the cached list presenter gets its
      // own parser.
      this.reservationListPresenterProvider = DoubleCheck.provider(ReservationListPresenter_Factory.create(appComponentImpl.experimentConfigProvider, appComponentImpl.scheduleManagerProvider, appComponentImpl.rxDefaultTransformationsProvider, appComponentImpl.provideResourceHelperProvider, appComponentImpl.localeUtilsProvider, appComponentImpl.restaurantConfigurationManagerProvider, ReservationStateParser_Factory.create(), appComponentImpl.restaurantConfigurationStoreProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.shiftStreamProvider));
      this.overViewExperienceSectionViewModelFactoryProvider = OverViewExperienceSectionViewModelFactory_Factory.create(experienceUtilsProvider);
      // Cached presenter over the overview section factory and the parent's ShiftContextManager
      // and ShiftNoteMapper.
      this.overviewPresenterProvider = DoubleCheck.provider(OverviewPresenter_Factory.create(appComponentImpl.experimentConfigProvider, appComponentImpl.scheduleManagerProvider, appComponentImpl.rxDefaultTransformationsProvider, appComponentImpl.provideResourceHelperProvider, appComponentImpl.localeUtilsProvider, ReservationGroupsService_Factory.create(), overViewExperienceSectionViewModelFactoryProvider, appComponentImpl.shiftContextManagerProvider, appComponentImpl.shiftNoteMapperProvider));
      // The reviews chain comes last: repository, then use case over the parent's reviews provider
      // factory, then the cached presenter, which also takes the component's RestaurantAnalytics.
      this.reviewsFilterRepositoryProvider = ReviewsFilterRepository_Factory.create(appComponentImpl.restaurantReviewsFilterPrefsDataStoreProvider, appComponentImpl.reviewsFilterStateProvider);
      this.reviewsUseCaseProvider = ReviewsUseCase_Factory.create(appComponentImpl.reviewsProviderFactoryProvider, reviewsFilterRepositoryProvider);
      this.reviewsPresenterProvider = DoubleCheck.provider(ReviewsPresenter_Factory.create(reviewsUseCaseProvider, appComponentImpl.restaurantManagerProvider, reviewsFilterRepositoryProvider, restaurantAnalyticsProvider, appComponentImpl.rxDefaultTransformationsProvider));
    }

    /*
     * Injector for the shift activity's screens: fragments, dialog fragments and dialog activities.
     * Each inject method fills fields on an instance that already exists and returns that same
     * instance, so a caller can inject and use it in one expression.
     *
     * Presenters with a Provider field here are obtained through get(). The rest come from factory
     * methods such as reservationCalendarPresenter(). These fields are non-final and have no
     * initializer here, so each must be assigned before its inject method runs, or get() throws
     * NullPointerException.
     */
    private ReservationDetailsFragment injectReservationDetailsFragment(
        ReservationDetailsFragment instance) {
      // Sets the presenter first and then four members. The presenter is the cached
      // ReservationDetailsPresenter; experimentConfig() builds a new ExperimentConfig on each
      // call; the store is the parent's cached one. rxSchedulersProvider supplies the lib.mvvm
      // RxSchedulers, a different type from providesRxSchedulersProvider.
      MVPFragment_MembersInjector.injectPresenter(instance, reservationDetailsPresenterProvider.get());
      ReservationDetailsFragment_MembersInjector.injectCurrencyUtils(instance, appComponentImpl.currencyUtilsProvider.get());
      ReservationDetailsFragment_MembersInjector.injectExperimentConfig(instance, appComponentImpl.experimentConfig());
      ReservationDetailsFragment_MembersInjector.injectRestaurantConfigurationStore(instance, appComponentImpl.restaurantConfigurationStoreProvider.get());
      ReservationDetailsFragment_MembersInjector.injectRxSchedulers(instance, appComponentImpl.rxSchedulersProvider.get());
      return instance;
    }

    /**
     * Each injection gets a new presenter from reservationCalendarPresenter().
     */
    private ReservationCalendarFragment injectReservationCalendarFragment(
        ReservationCalendarFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, reservationCalendarPresenter());
      return instance;
    }

    /**
     * The presenter, experiment config and adapter are all fresh per injection. The adapter is set
     * on the fragment only; the presenter never receives it.
     */
    private ReservationExperienceSectionFragment injectReservationExperienceSectionFragment(
        ReservationExperienceSectionFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, reservationExperienceSectionPresenter());
      ReservationExperienceSectionFragment_MembersInjector.injectExperimentConfig(instance, appComponentImpl.experimentConfig());
      ReservationExperienceSectionFragment_MembersInjector.injectAdapter(instance, reservationExperienceAddOnAdapter());
      return instance;
    }

    /**
     * Fresh presenter plus the parent's cached ResourceHelper.
     */
    private ReservationExperienceStatusFragment injectReservationExperienceStatusFragment(
        ReservationExperienceStatusFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, reservationExperienceStatusPresenter());
      ReservationExperienceStatusFragment_MembersInjector.injectResourceHelper(instance, appComponentImpl.provideResourceHelperProvider.get());
      return instance;
    }

    /**
     * Cached presenter, so every GuestDetailsFragment injected through this component shares one
     * GuestDetailsPresenter.
     */
    private GuestDetailsFragment injectGuestDetailsFragment(GuestDetailsFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, guestDetailsPresenterProvider.get());
      return instance;
    }

    /**
     * Cached presenter shared by every GuestHistoryFragment injected through this component.
     */
    private GuestHistoryFragment injectGuestHistoryFragment(GuestHistoryFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, guestHistoryPresenterProvider.get());
      return instance;
    }

    /**
     * Fresh presenter per injection, tied to the component's cached MainPresenter.
     */
    private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, notificationsPresenter());
      return instance;
    }

    /**
     * Fresh presenter per injection with a new NotificationUtils.
     */
    private NotificationsDisabledFragment injectNotificationsDisabledFragment(
        NotificationsDisabledFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, notificationsDisabledPresenter());
      return instance;
    }

    /**
     * Fresh presenter per injection; the restaurants stream is rebuilt inside
     * notificationsPresenter's sibling factory method.
     */
    private OtherRestaurantsFragment injectOtherRestaurantsFragment(
        OtherRestaurantsFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, otherRestaurantsPresenter());
      return instance;
    }

    /**
     * Fresh presenter per injection over the shared push subscription manager.
     */
    private AdvancedNotificationsFragment injectAdvancedNotificationsFragment(
        AdvancedNotificationsFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, advancedNotificationsPresenter());
      return instance;
    }

    /**
     * Fresh presenter per injection over the shared push subscription manager.
     */
    private TimeNotificationsFragment injectTimeNotificationsFragment(
        TimeNotificationsFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, timeNotificationsPresenter());
      return instance;
    }

    /**
     * Goes through MVPDialogFragment_MembersInjector, unlike the notification fragments above,
     * which use the fragment injector; the injector must match the screen's base class.
     */
    private CustomTimeFragment injectCustomTimeFragment(CustomTimeFragment instance) {
      MVPDialogFragment_MembersInjector.injectPresenter(instance, customTimePresenter());
      return instance;
    }

    /**
     * The toolbar gets the cached toolbar presenter, which itself holds the shared
     * MakeReservationPresenter, plus the parent's configuration store.
     */
    private MakeReservationToolbarFragment injectMakeReservationToolbarFragment(
        MakeReservationToolbarFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, makeReservationToolbarPresenterProvider.get());
      MakeReservationToolbarFragment_MembersInjector.injectRestaurantConfigurationStore(instance, appComponentImpl.restaurantConfigurationStoreProvider.get());
      return instance;
    }

    /**
     * Cached date presenter shared by every date fragment injected through this component.
     */
    private MakeReservationDateFragment injectMakeReservationDateFragment(
        MakeReservationDateFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, makeReservationDatePresenterProvider.get());
      return instance;
    }

    /**
     * The presenter is fresh per injection, so only this method produces a new guest presenter.
     * The experiment config is rebuilt, and the ResourceHelper is the parent's cached one.
     */
    private MakeReservationGuestFragment injectMakeReservationGuestFragment(
        MakeReservationGuestFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, makeReservationGuestPresenter());
      MakeReservationGuestFragment_MembersInjector.injectExperimentConfig(instance, appComponentImpl.experimentConfig());
      MakeReservationGuestFragment_MembersInjector.injectResourceHelper(instance, appComponentImpl.provideResourceHelperProvider.get());
      return instance;
    }

    /**
     * Cached time presenter; state kept there carries across re-injections within this component.
     */
    private MakeReservationTimeFragment injectMakeReservationTimeFragment(
        MakeReservationTimeFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, makeReservationTimePresenterProvider.get());
      return instance;
    }

    /**
     * Cached party-size presenter for the reservation flow, distinct from the
     * ReservationPartySizePresenter used by the party-size widget.
     */
    private MakeReservationPartySizeFragment injectMakeReservationPartySizeFragment(
        MakeReservationPartySizeFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, makeReservationPartySizePresenterProvider.get());
      return instance;
    }

    /**
     * Cached payment presenter built over the shared MakeReservationPresenter.
     */
    private MakeReservationPaymentFragment injectMakeReservationPaymentFragment(
        MakeReservationPaymentFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, makeReservationPaymentPresenterProvider.get());
      return instance;
    }

    /**
     * Fresh presenter per injection.
     */
    private ExperiencePaymentBreakdownFragment injectExperiencePaymentBreakdownFragment(
        ExperiencePaymentBreakdownFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, experiencePaymentBreakdownPresenter());
      return instance;
    }

    /**
     * Dialog-fragment injector; the presenter and adapter are each built fresh.
     */
    private EditTagsFragment injectEditTagsFragment(EditTagsFragment instance) {
      MVPDialogFragment_MembersInjector.injectPresenter(instance, editTagsPresenter());
      EditTagsFragment_MembersInjector.injectAdapter(instance, editTagsAdapter());
      return instance;
    }

    /**
     * Fresh presenter plus the parent's cached ResourceHelper.
     */
    private EditTagsDialogFragment injectEditTagsDialogFragment(EditTagsDialogFragment instance) {
      MVPDialogFragment_MembersInjector.injectPresenter(instance, editTagsDialogPresenter());
      EditTagsDialogFragment_MembersInjector.injectResourceHelper(instance, appComponentImpl.provideResourceHelperProvider.get());
      return instance;
    }

    /**
     * Fresh presenter with a new CountryManager per injection.
     */
    private CountrySelectionFragment injectCountrySelectionFragment(
        CountrySelectionFragment instance) {
      MVPDialogFragment_MembersInjector.injectPresenter(instance, countrySelectionPresenter());
      return instance;
    }

    /**
     * Fresh presenter with a new referral chain per injection.
     */
    private ReferralDetailsFragment injectReferralDetailsFragment(
        ReferralDetailsFragment instance) {
      MVPDialogFragment_MembersInjector.injectPresenter(instance, referralDetailsPresenter());
      return instance;
    }

    /**
     * Fresh presenter tied to the shared MakeReservationPresenter and staff stream.
     */
    private SelectedStaffFragment injectSelectedStaffFragment(SelectedStaffFragment instance) {
      MVPDialogFragment_MembersInjector.injectPresenter(instance, selectedStaffPresenter());
      return instance;
    }

    /**
     * Fresh presenter over the cached StaffManager.
     */
    private StaffListFragment injectStaffListFragment(StaffListFragment instance) {
      MVPDialogFragment_MembersInjector.injectPresenter(instance, staffListPresenter());
      return instance;
    }

    /**
     * Fresh presenter over the cached StaffManager.
     */
    private StaffCreatingFragment injectStaffCreatingFragment(StaffCreatingFragment instance) {
      MVPDialogFragment_MembersInjector.injectPresenter(instance, staffCreatingPresenter());
      return instance;
    }

    /**
     * Activity injector; fresh presenter with new date and state helpers.
     */
    private EditStatusDialogActivity injectEditStatusDialogActivity(
        EditStatusDialogActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, editStatusDialogPresenter());
      return instance;
    }

    /**
     * Fresh presenter per injection.
     */
    private EditLateStatusTimeDialogActivity injectEditLateStatusTimeDialogActivity(
        EditLateStatusTimeDialogActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, editLateStatusTimeDialogPresenter());
      return instance;
    }

    /**
     * Fresh presenter with a new VengaManager over the shared repository.
     */
    private VengaNotesFragment injectVengaNotesFragment(VengaNotesFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, vengaNotesPresenter());
      return instance;
    }

    /**
     * Cached presenter plus three per-call members: a new ExperienceUtils, the cached
     * ResourceHelper and a new ExperimentConfig.
     */
    private ReservationTimeSelectorFragment injectReservationTimeSelectorFragment(
        ReservationTimeSelectorFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, reservationTimeSelectorPresenterProvider.get());
      ReservationTimeSelectorFragment_MembersInjector.injectExperienceUtils(instance, experienceUtils());
      ReservationTimeSelectorFragment_MembersInjector.injectResourceHelper(instance, appComponentImpl.provideResourceHelperProvider.get());
      ReservationTimeSelectorFragment_MembersInjector.injectExperimentConfig(instance, appComponentImpl.experimentConfig());
      return instance;
    }

    /**
     * Fresh presenter sharing the component's SingleCheck time-model factory.
     */
    private EditTimeDialogActivity injectEditTimeDialogActivity(EditTimeDialogActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, editTimeDialogPresenter());
      return instance;
    }

    /**
     * Cached widget presenter plus the parent's ResourceHelper.
     */
    private ReservationPartySizeFragment injectReservationPartySizeFragment(
        ReservationPartySizeFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, reservationPartySizePresenterProvider.get());
      ReservationPartySizeFragment_MembersInjector.injectResourceHelper(instance, appComponentImpl.provideResourceHelperProvider.get());
      return instance;
    }

    /**
     * Cached presenter shared by every EditPartySizeDialogActivity injected through this
     * component.
     */
    private EditPartySizeDialogActivity injectEditPartySizeDialogActivity(
        EditPartySizeDialogActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, editPartySizeDialogPresenterProvider.get());
      return instance;
    }

    /**
     * Fresh presenter with its own payment chain and tracking use case.
     */
    private EditCreditCardDialogActivity injectEditCreditCardDialogActivity(
        EditCreditCardDialogActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, editCreditCardDialogPresenter());
      return instance;
    }

    /**
     * Fresh presenter per injection.
     */
    private RatingDetailsActivity injectRatingDetailsActivity(RatingDetailsActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, ratingDetailsPresenter());
      return instance;
    }

    /**
     * Fresh presenter whose repository wraps the shared filter state.
     */
    private ReviewsFiltersActivity injectReviewsFiltersActivity(ReviewsFiltersActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, reviewsFiltersPresenter());
      return instance;
    }

    /**
     * Fresh presenter whose repository wraps the shared filter state.
     */
    private ReviewsDateRangeActivity injectReviewsDateRangeActivity(
        ReviewsDateRangeActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, reviewsDateRangePresenter());
      return instance;
    }

    /**
     * Fresh presenter with its own breakdown repository chain.
     */
    private ExperiencePurchaseDialogActivity injectExperiencePurchaseDialogActivity(
        ExperiencePurchaseDialogActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, experiencePurchaseDialogPresenter());
      return instance;
    }

    /*
     * Wires the screens hosted under the shift activity. Each inject method fills fields on an
     * instance the caller already created and hands back that same instance. Construction and
     * lifecycle stay with the caller. Dependencies shared across the app are reached through
     * appComponentImpl.
     *
     * Provider fields are read with get() only when an inject method runs. They must be assigned
     * before any inject method is called, or the first injection throws a NullPointerException.
     */
    private ExperienceDetailsDialogActivity injectExperienceDetailsDialogActivity(
        ExperienceDetailsDialogActivity instance) {
      // Fresh presenter first, then a fresh add-on adapter set directly on the activity.
      MVPActivity_MembersInjector.injectPresenter(instance, experienceDetailsDialogPresenter());
      ExperienceDetailsDialogActivity_MembersInjector.injectAdapter(
          instance, experienceAddOnDetailsAdapter());
      return instance;
    }

    /**
     * Fresh SignInPresenter per injection; the JWKS API behind its Lazy is the parent's single
     * cached instance.
     */
    private SignInActivity injectSignInActivity(SignInActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, signInPresenter());
      return instance;
    }

    /**
     * Cached presenter shared across EditGuestSelectionActivity injections in this component.
     */
    private EditGuestSelectionActivity injectEditGuestSelectionActivity(
        EditGuestSelectionActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(
          instance, editGuestSelectionPresenterProvider.get());
      return instance;
    }

    /**
     * Fresh presenter with a new CountryManager and feedback use case.
     */
    private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, feedbackPresenter());
      return instance;
    }

    /**
     * The cached MainPresenter, which the settings and notification presenters also receive.
     * engAnalytics() asks the module for an EngAnalytics over the cached Mixpanel service on each
     * call.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, mainPresenterProvider.get());
      MainActivity_MembersInjector.injectAnalytics(instance, appComponentImpl.engAnalytics());
      return instance;
    }

    /**
     * Fresh presenter with its own ShiftAnalytics and availability network store.
     */
    private GuestBookFragment injectGuestBookFragment(GuestBookFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, guestBookPresenter());
      return instance;
    }

    /**
     * Cached presenter plus a per-call EngAnalytics.
     */
    private StatsFragment injectStatsFragment(StatsFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, statsPresenterProvider.get());
      StatsFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.engAnalytics());
      return instance;
    }

    /**
     * Cached presenter plus the parent's cached configuration store.
     */
    private ReservationListFragment injectReservationListFragment(
        ReservationListFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, reservationListPresenterProvider.get());
      ReservationListFragment_MembersInjector.injectRestaurantConfigurationStore(
          instance, appComponentImpl.restaurantConfigurationStoreProvider.get());
      return instance;
    }

    /**
     * Cached presenter plus the parent's cached configuration store.
     */
    private OverviewFragment injectOverviewFragment(OverviewFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, overviewPresenterProvider.get());
      OverviewFragment_MembersInjector.injectRestaurantConfigurationStore(
          instance, appComponentImpl.restaurantConfigurationStoreProvider.get());
      return instance;
    }

    /**
     * Cached presenter shared across ReviewsFragment injections in this component.
     */
    private ReviewsFragment injectReviewsFragment(ReviewsFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, reviewsPresenterProvider.get());
      return instance;
    }

    /**
     * Fresh presenter linked to the cached MainPresenter.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, settingsPresenter());
      return instance;
    }

    /**
     * Fresh presenter with a new CountryManager and the module's PackageInfo.
     */
    private HelpFragment injectHelpFragment(HelpFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, helpPresenter());
      return instance;
    }

    @Override
    public CrmUiServiceJsonApi crmUiServiceJsonApi() {
      // Returns the parent's DoubleCheck CRM API, so every caller gets the same Retrofit-backed
      // instance.
      return appComponentImpl.crmUiServiceJsonApiProvider.get();
    }

    @Override
    public SelectedEmailStream selectedEmailStream() {
      // The parent field's name differs from the returned type:
      // provideIsSelectedEmailValidStreamProvider supplies the SelectedEmailStream that
      // WaiveDepositUseCaseImpl and the reservation presenters also receive.
      return appComponentImpl.provideIsSelectedEmailValidStreamProvider.get();
    }

    @Override
    public SelectedPhoneStream selectedPhoneStream() {
      // Likewise, provideIsSelectedPhoneValidStreamProvider supplies the shared
      // SelectedPhoneStream.
      return appComponentImpl.provideIsSelectedPhoneValidStreamProvider.get();
    }

    @Override
    public SelectedDateStream selectedDateStream() {
      // Shared DoubleCheck date stream, the same instance every reservation presenter in every
      // component holds.
      return appComponentImpl.selectedDateStreamProvider.get();
    }

    @Override
    public SelectedTimeStream selectedTimeStream() {
      return appComponentImpl.provideSelectedTimeStreamProvider.get();
    }

    @Override
    public SelectedPartySizeStream selectedPartySizeStream() {
      return appComponentImpl.selectedPartySizeStreamProvider.get();
    }

    /**
     * Not cached: the parent builds a new WaiveDepositUseCaseImpl over a fresh
     * CancellationPolicyRepository on each call, though the streams it wraps are shared.
     */
    @Override
    public WaiveDepositUseCase waiveDepositUseCase() {
      return appComponentImpl.waiveDepositUseCase();
    }

    @Override
    public IsWaivingDepositSelectedStream isWaivingDepositSelectedStream() {
      // Shared DoubleCheck stream, the same instance MakeReservationPresenter and the button use
      // case receive.
      return appComponentImpl.provideIsWaivingDepositSelectedStreamProvider.get();
    }

    /**
     * Each public inject delegates to its private injector and drops the returned instance; the
     * injector fills the caller's object in place.
     */
    @Override
    public void inject(final StartActivity startActivity) {
      injectStartActivity(startActivity);
    }

    @Override
    public void inject(final LockoutActivity lockoutActivity) {
      injectLockoutActivity(lockoutActivity);
    }

    /**
     * MakeReservationActivity receives the cached MakeReservationPresenter, the same instance its
     * step fragments' presenters hold when injected through this component.
     */
    @Override
    public void inject(final MakeReservationActivity makeReservationActivity) {
      injectMakeReservationActivity(makeReservationActivity);
    }

    @Override
    public void inject(final EnterPasscodeActivity enterPasscodeActivity) {
      injectEnterPasscodeActivity(enterPasscodeActivity);
    }

    @Override
    public void inject(final AccessRestrictedActivity accessRestrictedActivity) {
      injectAccessRestrictedActivity(accessRestrictedActivity);
    }

    @Override
    public void inject(final ServerErrorActivity serverErrorActivity) {
      injectServerErrorActivity(serverErrorActivity);
    }

    /**
     * ReservationActivity gets six members, listed at its private injector.
     */
    @Override
    public void inject(final ReservationActivity reservationActivity) {
      injectReservationActivity(reservationActivity);
    }

    @Override
    public void inject(final EditPhoneDialogActivity editPhoneDialogActivity) {
      injectEditPhoneDialogActivity(editPhoneDialogActivity);
    }

    @Override
    public void inject(final ReservationDetailsFragment reservationDetailsFragment) {
      injectReservationDetailsFragment(reservationDetailsFragment);
    }

    @Override
    public void inject(final ReservationCalendarFragment reservationCalendarFragment) {
      injectReservationCalendarFragment(reservationCalendarFragment);
    }

    @Override
    public void inject(final ReservationExperienceSectionFragment reservationExperienceSectionFragment) {
      injectReservationExperienceSectionFragment(reservationExperienceSectionFragment);
    }

    @Override
    public void inject(final ReservationExperienceStatusFragment reservationExperienceStatusFragment) {
      injectReservationExperienceStatusFragment(reservationExperienceStatusFragment);
    }

    @Override
    public void inject(final GuestDetailsFragment guestDetailsFragment) {
      injectGuestDetailsFragment(guestDetailsFragment);
    }

    @Override
    public void inject(final GuestHistoryFragment guestHistoryFragment) {
      injectGuestHistoryFragment(guestHistoryFragment);
    }

    @Override
    public void inject(final NotificationsFragment notificationsFragment) {
      injectNotificationsFragment(notificationsFragment);
    }

    @Override
    public void inject(final NotificationsDisabledFragment notificationsDisabledFragment) {
      injectNotificationsDisabledFragment(notificationsDisabledFragment);
    }

    @Override
    public void inject(final OtherRestaurantsFragment otherRestaurantsFragment) {
      injectOtherRestaurantsFragment(otherRestaurantsFragment);
    }

    @Override
    public void inject(final AdvancedNotificationsFragment advancedNotificationsFragment) {
      injectAdvancedNotificationsFragment(advancedNotificationsFragment);
    }

    @Override
    public void inject(final TimeNotificationsFragment timeNotificationsFragment) {
      injectTimeNotificationsFragment(timeNotificationsFragment);
    }

    @Override
    public void inject(final CustomTimeFragment customTimeFragment) {
      injectCustomTimeFragment(customTimeFragment);
    }

    @Override
    public void inject(final MakeReservationToolbarFragment makeReservationToolbarFragment) {
      injectMakeReservationToolbarFragment(makeReservationToolbarFragment);
    }

    @Override
    public void inject(final MakeReservationDateFragment makeReservationDateFragment) {
      injectMakeReservationDateFragment(makeReservationDateFragment);
    }

    @Override
    public void inject(final MakeReservationGuestFragment makeReservationGuestFragment) {
      injectMakeReservationGuestFragment(makeReservationGuestFragment);
    }

    @Override
    public void inject(final MakeReservationTimeFragment makeReservationTimeFragment) {
      injectMakeReservationTimeFragment(makeReservationTimeFragment);
    }

    @Override
    public void inject(final MakeReservationPartySizeFragment makeReservationPartySizeFragment) {
      injectMakeReservationPartySizeFragment(makeReservationPartySizeFragment);
    }

    @Override
    public void inject(final MakeReservationPaymentFragment makeReservationPaymentFragment) {
      injectMakeReservationPaymentFragment(makeReservationPaymentFragment);
    }

    @Override
    public void inject(final ExperiencePaymentBreakdownFragment experiencePaymentBreakdownFragment) {
      injectExperiencePaymentBreakdownFragment(experiencePaymentBreakdownFragment);
    }

    @Override
    public void inject(final EditTagsFragment editTagsFragment) {
      injectEditTagsFragment(editTagsFragment);
    }

    @Override
    public void inject(final EditTagsDialogFragment editTagsDialogFragment) {
      injectEditTagsDialogFragment(editTagsDialogFragment);
    }

    @Override
    public void inject(final CountrySelectionFragment countrySelectionFragment) {
      injectCountrySelectionFragment(countrySelectionFragment);
    }

    @Override
    public void inject(final ReferralDetailsFragment referralDetailsFragment) {
      injectReferralDetailsFragment(referralDetailsFragment);
    }

    @Override
    public void inject(final SelectedStaffFragment selectedStaffFragment) {
      injectSelectedStaffFragment(selectedStaffFragment);
    }

    @Override
    public void inject(final StaffListFragment staffListFragment) {
      injectStaffListFragment(staffListFragment);
    }

    @Override
    public void inject(final StaffCreatingFragment staffCreatingFragment) {
      injectStaffCreatingFragment(staffCreatingFragment);
    }

    @Override
    public void inject(final EditStatusDialogActivity editStatusDialogActivity) {
      injectEditStatusDialogActivity(editStatusDialogActivity);
    }

    @Override
    public void inject(final EditLateStatusTimeDialogActivity editLateStatusTimeDialogActivity) {
      injectEditLateStatusTimeDialogActivity(editLateStatusTimeDialogActivity);
    }

    @Override
    public void inject(final VengaNotesFragment vengaNotesFragment) {
      injectVengaNotesFragment(vengaNotesFragment);
    }

    @Override
    public void inject(final ReservationTimeSelectorFragment reservationTimeSelectorFragment) {
      injectReservationTimeSelectorFragment(reservationTimeSelectorFragment);
    }

    @Override
    public void inject(final EditTimeDialogActivity editTimeDialogActivity) {
      injectEditTimeDialogActivity(editTimeDialogActivity);
    }

    @Override
    public void inject(final ReservationPartySizeFragment reservationPartySizeFragment) {
      injectReservationPartySizeFragment(reservationPartySizeFragment);
    }

    @Override
    public void inject(final EditPartySizeDialogActivity editPartySizeDialogActivity) {
      injectEditPartySizeDialogActivity(editPartySizeDialogActivity);
    }

    @Override
    public void inject(final EditCreditCardDialogActivity editCreditCardDialogActivity) {
      injectEditCreditCardDialogActivity(editCreditCardDialogActivity);
    }

    @Override
    public void inject(final RatingDetailsActivity ratingDetailsActivity) {
      injectRatingDetailsActivity(ratingDetailsActivity);
    }

    @Override
    public void inject(final ReviewsFiltersActivity reviewsFiltersActivity) {
      injectReviewsFiltersActivity(reviewsFiltersActivity);
    }

    @Override
    public void inject(final ReviewsDateRangeActivity reviewsDateRangeActivity) {
      injectReviewsDateRangeActivity(reviewsDateRangeActivity);
    }

    @Override
    public void inject(final ExperiencePurchaseDialogActivity experiencePurchaseDialogActivity) {
      injectExperiencePurchaseDialogActivity(experiencePurchaseDialogActivity);
    }

    @Override
    public void inject(final ExperienceDetailsDialogActivity experienceDetailsDialogActivity) {
      injectExperienceDetailsDialogActivity(experienceDetailsDialogActivity);
    }

    @Override
    public void inject(final SignInActivity signInActivity) {
      injectSignInActivity(signInActivity);
    }

    @Override
    public void inject(final EditGuestSelectionActivity editGuestSelectionActivity) {
      injectEditGuestSelectionActivity(editGuestSelectionActivity);
    }

    @Override
    public void inject(final FeedbackFragment feedbackFragment) {
      injectFeedbackFragment(feedbackFragment);
    }

    /**
     * MainActivity's presenter is the MainPresenter shared with the settings and notification
     * presenters.
     */
    @Override
    public void inject(final MainActivity activity) {
      injectMainActivity(activity);
    }

    @Override
    public void inject(final OverviewFragment fragment) {
      injectOverviewFragment(fragment);
    }

    @Override
    public void inject(final ReservationListFragment fragment) {
      injectReservationListFragment(fragment);
    }

    @Override
    public void inject(final GuestBookFragment fragment) {
      injectGuestBookFragment(fragment);
    }

    @Override
    public void inject(final StatsFragment fragment) {
      injectStatsFragment(fragment);
    }

    @Override
    public void inject(final SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    @Override
    public void inject(final ReviewsFragment fragment) {
      injectReviewsFragment(fragment);
    }

    @Override
    public void inject(final HelpFragment helpFragment) {
      injectHelpFragment(helpFragment);
    }

    /**
     * Cached StartPresenter, so the OIDC bootstrap chain inside it is built once per component;
     * the EngAnalytics is per call.
     */
    private StartActivity injectStartActivity(StartActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, startPresenterProvider.get());
      StartActivity_MembersInjector.injectAnalytics(instance, appComponentImpl.engAnalytics());
      return instance;
    }

    /**
     * Fresh LockoutPresenter per injection.
     */
    private LockoutActivity injectLockoutActivity(LockoutActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, lockoutPresenter());
      return instance;
    }

    /**
     * Cached MakeReservationPresenter plus the parent's configuration store.
     */
    private MakeReservationActivity injectMakeReservationActivity(MakeReservationActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, makeReservationPresenterProvider.get());
      MakeReservationActivity_MembersInjector.injectRestaurantConfigurationStore(instance, appComponentImpl.restaurantConfigurationStoreProvider.get());
      return instance;
    }

    /**
     * Cached presenter shared across passcode screens in this component.
     */
    private EnterPasscodeActivity injectEnterPasscodeActivity(EnterPasscodeActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, enterPasscodePresenterProvider.get());
      return instance;
    }

    /**
     * Cached presenter shared across access-restricted screens in this component.
     */
    private AccessRestrictedActivity injectAccessRestrictedActivity(AccessRestrictedActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, accessRestrictedPresenterProvider.get());
      return instance;
    }

    /**
     * Fresh presenter per injection.
     */
    private ServerErrorActivity injectServerErrorActivity(ServerErrorActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, serverErrorPresenter());
      return instance;
    }

    /**
     * The presenter is cached; authenticationManagerFactory() and reservationManager() pass cached
     * implementations through module methods; experimentConfig() is rebuilt; the client ID and
     * lib.mvvm RxSchedulers come from DoubleCheck providers.
     */
    private ReservationActivity injectReservationActivity(ReservationActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, reservationPresenterProvider.get());
      ReservationActivity_MembersInjector.injectAuthManagerFactory(instance, appComponentImpl.authenticationManagerFactory());
      ReservationActivity_MembersInjector.injectExperimentConfig(instance, appComponentImpl.experimentConfig());
      ReservationActivity_MembersInjector.injectClientID(instance, appComponentImpl.provideClientIDProvider.get());
      ReservationActivity_MembersInjector.injectReservationManager(instance, appComponentImpl.reservationManager());
      ReservationActivity_MembersInjector.injectRxSchedulers(instance, appComponentImpl.rxSchedulersProvider.get());
      return instance;
    }

    /**
     * Fresh presenter per injection.
     */
    private EditPhoneDialogActivity injectEditPhoneDialogActivity(
        EditPhoneDialogActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, editPhoneDialogPresenter());
      return instance;
    }
    }

  /**
   * Second child graph, returned by createBasicPresenterComponent. It repeats most of
   * ShiftActivityComponentImpl's presenter wiring but has no injection for MainActivity, the
   * overview, list, stats, guest-book, settings, reviews or help screens. Its DoubleCheck
   * presenters are cached per instance, separately from the shift component's, while app-level
   * streams and managers come from the same parent.
   */
  private static final class PresenterComponentImpl implements PresenterComponent {
    /**
     * DoubleCheck-cached in initialize and read by injectReservationActivity.
     */
    private Provider<ReservationPresenter> reservationPresenterProvider;

    /**
     * Unscoped orchestrator over the OIDC repository, captured only by the cached StartPresenter.
     */
    private Provider<OIDBootstrapOrchestrator> oIDBootstrapOrchestratorProvider;

    private Provider<OIDCBootstrapNetworkStore> oIDCBootstrapNetworkStoreProvider;

    private Provider<OIDCBootstrapRepository> oIDCBootstrapRepositoryProvider;

    /**
     * Unscoped mapper factory; the payment-breakdown repository factory captures it.
     */
    private Provider<ExperiencePaymentBreakdownMapper>
        experiencePaymentBreakdownMapperProvider;

    private Provider<ExperiencePaymentBreakdownNetworkDataStore>
        experiencePaymentBreakdownNetworkDataStoreProvider;

    private Provider<ExperiencePaymentBreakdownRepository> experiencePaymentBreakdownRepositoryProvider;

    /**
     * DoubleCheck-cached in initialize; shared across EditGuestSelectionActivity injections in
     * this component.
     */
    private Provider<EditGuestSelectionPresenter> editGuestSelectionPresenterProvider;

    private Provider<ReservationDetailsUseCase> reservationDetailsUseCaseProvider;

    private Provider<EditPartySizeDialogPresenter> editPartySizeDialogPresenterProvider;

    private Provider<RestaurantAnalytics> restaurantAnalyticsProvider;

    /**
     * Unscoped analytics factory captured by the reservation, tracking, details and history
     * presenter factories.
     */
    private Provider<ReservationDetailsAnalytics> reservationDetailsAnalyticsProvider;

    private Provider<ReservationUpdateTrackingUseCase> reservationUpdateTrackingUseCaseProvider;

    private Provider<ReservationDetailsPresenter> reservationDetailsPresenterProvider;

    /**
     * DoubleCheck-cached, shared by this component's MakeReservationPresenter, party-size
     * presenter and guest presenters.
     */
    private Provider<MakeReservationAnalytics> makeReservationAnalyticsProvider;

    /**
     * SingleCheck-cached, shared by the time presenter and every edit-time dialog presenter built
     * here.
     */
    private Provider<ReservationTimeModelFactory> reservationTimeModelFactoryProvider;

    /**
     * SingleCheck-cached, shared by the party-size and edit-party-size presenters.
     */
    private Provider<ReservationPartySizesModelFactory> reservationPartySizesModelFactoryProvider;

    private Provider<ReservationFlowShiftNotesFactory> reservationFlowShiftNotesFactoryProvider;

    private Provider<ScheduleSectionItemFactory> scheduleSectionItemFactoryProvider;

    private Provider<ReservationPartySizePresenter> reservationPartySizePresenterProvider;

    private Provider<ReservationTimeSelectorPresenter> reservationTimeSelectorPresenterProvider;

    private Provider<MainPresenter> mainPresenterProvider;

    private Provider<GuestShareNetworkDataStore> guestShareNetworkDataStoreProvider;

    private Provider<GuestShareRepository> guestShareRepositoryProvider;

    private Provider<GuestShareManager> guestShareManagerProvider;

    private Provider<ShiftAnalytics> shiftAnalyticsProvider;

    private Provider<GuestHistoryPresenter> guestHistoryPresenterProvider;

    private Provider<PaymentNetworkDataStore> paymentNetworkDataStoreProvider;

    private Provider<PaymentRepository> paymentRepositoryProvider;

    private Provider<PaymentManager> paymentManagerProvider;

    private Provider<RemoveCreditCardUseCase> removeCreditCardUseCaseProvider;

    private Provider<CreditCardUtils> creditCardUtilsProvider;

    private Provider<GuestDetailsPresenter> guestDetailsPresenterProvider;

    private Provider<MakeReservationDatePresenter> makeReservationDatePresenterProvider;

    private Provider<ExperienceUtils> experienceUtilsProvider;

    private Provider<MakeReservationPartySizePresenter> makeReservationPartySizePresenterProvider;

    private Provider<MakeReservationTimePresenter> makeReservationTimePresenterProvider;

    private Provider<MakeReservationToolbarPresenter> makeReservationToolbarPresenterProvider;

    private Provider<MakeReservationPaymentPresenter> makeReservationPaymentPresenterProvider;

    /**
     * DoubleCheck-cached reservation-flow presenter. It is separate from the shift component's
     * instance but observes the same app-level streams.
     */
    private Provider<MakeReservationPresenter> makeReservationPresenterProvider;

    private Provider<EnterPasscodePresenter> enterPasscodePresenterProvider;

    private Provider<AccessRestrictedPresenter> accessRestrictedPresenterProvider;

    private Provider<DeeplinkAnalytics> deeplinkAnalyticsProvider;

    private Provider<StartPresenter> startPresenterProvider;

    private final PresenterComponentImpl presenterComponentImpl = this;

    /**
     * Supplies every app-level provider read in initialize(). Its provider fields must already be
     * assigned when this object is constructed, because initialize() copies their current values
     * into the factories it creates.
     *
     * Every stream accessor and every inject method goes through this reference, so it must be set
     * before any of them is called.
     *
     * Enclosing app-level component. Shared bindings such as the resource helper, the restaurant
     * configuration store and the experiment config are read through it, so every screen sees the
     * same sources.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * The parent reference must be assigned before initialize() is called. Otherwise the final
     * field would still be null while initialize() builds from the parent graph.
     *
     * initialize() runs before the constructor returns, so every provider field is non-null once
     * construction finishes. The fields are not final only because they are assigned outside the
     * constructor.
     */
    private PresenterComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      initialize();
    }

    /**
     * Fresh presenter per LockoutActivity injection over the parent's transformations.
     */
    private LockoutPresenter lockoutPresenter() {
      return new LockoutPresenter(appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * Fresh presenter per injection.
     */
    private ServerErrorPresenter serverErrorPresenter() {
      return new ServerErrorPresenter(appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * Fresh presenter per injection.
     */
    private EditPhoneDialogPresenter editPhoneDialogPresenter() {
      return new EditPhoneDialogPresenter(appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * Fresh presenter per injection.
     */
    private ReservationCalendarPresenter reservationCalendarPresenter() {
      return new ReservationCalendarPresenter(
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * New ExperienceUtils per call over the parent's cached CurrencyUtils and ResourceHelper.
     */
    private ExperienceUtils experienceUtils() {
      return new ExperienceUtils(
          appComponentImpl.currencyUtilsProvider.get(),
          appComponentImpl.provideResourceHelperProvider.get());
    }

    /**
     * Fresh presenter; experiencesRepository() still reads the parent's shared strategy factory
     * and cache.
     */
    private ReservationExperienceSectionPresenter reservationExperienceSectionPresenter() {
      return new ReservationExperienceSectionPresenter(
          appComponentImpl.experiencesRepository(),
          experienceUtils(),
          appComponentImpl.providesRxSchedulersProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * Fresh adapter per injection.
     */
    private ReservationExperienceAddOnAdapter reservationExperienceAddOnAdapter() {
      return new ReservationExperienceAddOnAdapter(
          appComponentImpl.provideResourceHelperProvider.get());
    }

    /**
     * Fresh presenter over the parent's cached configuration store.
     */
    private ReservationExperienceStatusPresenter reservationExperienceStatusPresenter() {
      return new ReservationExperienceStatusPresenter(
          appComponentImpl.restaurantConfigurationStoreProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    private NotificationsPresenter notificationsPresenter() {
      return new NotificationsPresenter(
          mainPresenterProvider.get(),
          appComponentImpl.restaurantStream(),
          appComponentImpl.pushSubscriptionManagerProvider.get(),
          appComponentImpl.restaurantManager(),
          appComponentImpl.provideResourceHelperProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    private NotificationUtils notificationUtils() {
      return new NotificationUtils(appComponentImpl.providesCustomApplicationProvider.get());
    }

    private NotificationsDisabledPresenter notificationsDisabledPresenter() {
      return new NotificationsDisabledPresenter(
          mainPresenterProvider.get(),
          notificationUtils(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    private OtherRestaurantsPresenter otherRestaurantsPresenter() {
      return new OtherRestaurantsPresenter(
          appComponentImpl.restaurantStream(),
          mainPresenterProvider.get(),
          appComponentImpl.pushSubscriptionManagerProvider.get(),
          appComponentImpl.providesRxSchedulersProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    private AdvancedNotificationsPresenter advancedNotificationsPresenter() {
      return new AdvancedNotificationsPresenter(
          appComponentImpl.pushSubscriptionManagerProvider.get(),
          mainPresenterProvider.get(),
          appComponentImpl.provideResourceHelperProvider.get(),
          appComponentImpl.restaurantManager(),
          appComponentImpl.providesRxSchedulersProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    private TimeNotificationsPresenter timeNotificationsPresenter() {
      return new TimeNotificationsPresenter(
          mainPresenterProvider.get(),
          appComponentImpl.pushSubscriptionManagerProvider.get(),
          appComponentImpl.provideResourceHelperProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * Fresh presenter that takes no MainPresenter, only the push subscription manager, resources,
     * schedulers and transformations.
     */
    private CustomTimePresenter customTimePresenter() {
      return new CustomTimePresenter(
          appComponentImpl.pushSubscriptionManagerProvider.get(),
          appComponentImpl.provideResourceHelperProvider.get(),
          appComponentImpl.providesRxSchedulersProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * Fresh presenter working on the parent's shared reservation-tags, group-statistics and
     * search-guest streams, with its own TagUpdateAnalytics.
     */
    private EditTagsPresenter editTagsPresenter() {
      return new EditTagsPresenter(
          appComponentImpl.restaurantManager(),
          appComponentImpl.provideResourceHelperProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get(),
          appComponentImpl.providesRxSchedulersProvider.get(),
          appComponentImpl.tagUpdateAnalytics(),
          appComponentImpl.provideReservationTagsStreamProvider.get(),
          appComponentImpl.provideGroupStatisticsStreamProvider.get(),
          appComponentImpl.provideSearchGuestStreamProvider.get());
    }

    /**
     * Fresh adapter per injection.
     */
    private EditTagsAdapter editTagsAdapter() {
      return new EditTagsAdapter(appComponentImpl.provideResourceHelperProvider.get());
    }

    /**
     * Fresh presenter with its own TagUpdateAnalytics.
     */
    private EditTagsDialogPresenter editTagsDialogPresenter() {
      return new EditTagsDialogPresenter(
          appComponentImpl.rxDefaultTransformationsProvider.get(),
          appComponentImpl.tagUpdateAnalytics());
    }

    /**
     * New CountryManager per call over a new LocaleUtils and the module's TelephonyManager.
     */
    private CountryManager countryManager() {
      return new CountryManager(
          appComponentImpl.localeUtils(),
          AppModule_ProvideTelephonyManagerFactory.provideTelephonyManager(appComponentImpl.appModule));
    }

    /**
     * Fresh presenter with a new PhoneUtils and CountryManager.
     */
    private CountrySelectionPresenter countrySelectionPresenter() {
      return new CountrySelectionPresenter(
          new PhoneUtils(),
          countryManager(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * Builds a new referral chain on each call through referralManager().
     */
    private ReferralDetailsPresenter referralDetailsPresenter() {
      return new ReferralDetailsPresenter(
          referralManager(),
          appComponentImpl.providesRxSchedulersProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * Fresh presenter sharing this component's cached MakeReservationPresenter and the parent's
     * staff manager and stream.
     */
    private SelectedStaffPresenter selectedStaffPresenter() {
      return new SelectedStaffPresenter(
          appComponentImpl.restaurantManager(),
          appComponentImpl.staffManagerProvider.get(),
          makeReservationPresenterProvider.get(),
          appComponentImpl.providesRxSchedulersProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get(),
          appComponentImpl.provideSelectedStaffStreamProvider.get());
    }

    /**
     * Fresh presenter over the cached StaffManager.
     */
    private StaffListPresenter staffListPresenter() {
      return new StaffListPresenter(
          appComponentImpl.staffManagerProvider.get(),
          appComponentImpl.restaurantManager(),
          appComponentImpl.providesRxSchedulersProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * Fresh presenter over the cached StaffManager.
     */
    private StaffCreatingPresenter staffCreatingPresenter() {
      return new StaffCreatingPresenter(
          appComponentImpl.staffManagerProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * New DateTimeHelper and ReservationStateParser per dialog; the reservation manager is the
     * parent's cached implementation.
     */
    private EditStatusDialogPresenter editStatusDialogPresenter() {
      return new EditStatusDialogPresenter(
          appComponentImpl.rxDefaultTransformationsProvider.get(),
          new DateTimeHelper(),
          appComponentImpl.reservationManager(),
          new ReservationStateParser(),
          appComponentImpl.providesRxSchedulersProvider.get());
    }

    /**
     * Fresh presenter per injection.
     */
    private EditLateStatusTimeDialogPresenter editLateStatusTimeDialogPresenter() {
      return new EditLateStatusTimeDialogPresenter(appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * New VengaManager per call over the parent's DoubleCheck VengaRepository.
     */
    private VengaNotesPresenter vengaNotesPresenter() {
      return new VengaNotesPresenter(
          appComponentImpl.vengaManager(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * Combines this component's SingleCheck time-model factory with a LocaleUtils, policy
     * repository and ExperimentConfig that the parent rebuilds on each call.
     */
    private EditTimeDialogPresenter editTimeDialogPresenter() {
      return new EditTimeDialogPresenter(
          appComponentImpl.localeUtils(),
          appComponentImpl.restaurantAvailabilityManagerProvider.get(),
          appComponentImpl.cancellationPolicyRepository(),
          appComponentImpl.experimentConfig(),
          reservationTimeModelFactoryProvider.get(),
          appComponentImpl.restaurantManager(),
          appComponentImpl.providesRxSchedulersProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * New store per call over the parent's cached AuthManager and PaymentApi and a new mapper.
     */
    private PaymentNetworkDataStore paymentNetworkDataStore() {
      return new PaymentNetworkDataStore(
          appComponentImpl.authManagerProvider.get(),
          appComponentImpl.providePaymentApiProvider.get(),
          new PaymentMapper());
    }

    /**
     * New repository around a new store.
     */
    private PaymentRepository paymentRepository() {
      return new PaymentRepository(paymentNetworkDataStore());
    }

    /**
     * New manager over the parent's shared Stripe client.
     */
    private PaymentManager paymentManager() {
      return new PaymentManager(
          appComponentImpl.provideStripeProvider.get(),
          paymentRepository(),
          appComponentImpl.providesRxSchedulersProvider.get());
    }

    /**
     * Fresh payment chain paired with the parent's cached RestaurantPatchManager.
     */
    private EditCreditCardUseCase editCreditCardUseCase() {
      return new EditCreditCardUseCase(
          paymentManager(),
          appComponentImpl.restaurantPatchManagerProvider.get());
    }

    /**
     * Direct construction over the shared Mixpanel service.
     */
    private ReservationDetailsAnalytics reservationDetailsAnalytics() {
      return new ReservationDetailsAnalytics(appComponentImpl.providesMixpanelServiceProvider.get());
    }

    /**
     * New tracking use case with its own analytics.
     */
    private ReservationUpdateTrackingUseCase reservationUpdateTrackingUseCase() {
      return new ReservationUpdateTrackingUseCase(reservationDetailsAnalytics());
    }

    /**
     * Three fresh layers per injection: the edit use case, the tracking use case and the
     * presenter.
     */
    private EditCreditCardDialogPresenter editCreditCardDialogPresenter() {
      return new EditCreditCardDialogPresenter(
          editCreditCardUseCase(),
          reservationUpdateTrackingUseCase(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * Fresh presenter per injection.
     */
    private RatingDetailsPresenter ratingDetailsPresenter() {
      return new RatingDetailsPresenter(appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * New repository and prefs store on each call around the parent's single ReviewsFilterState.
     */
    private ReviewsFilterRepository reviewsFilterRepository() {
      return new ReviewsFilterRepository(
          appComponentImpl.restaurantReviewsFilterPrefsDataStore(),
          appComponentImpl.reviewsFilterStateProvider.get());
    }

    /**
     * Fresh presenter whose repository shares the filter state.
     */
    private ReviewsFiltersPresenter reviewsFiltersPresenter() {
      return new ReviewsFiltersPresenter(
          reviewsFilterRepository(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * Fresh presenter whose repository shares the filter state.
     */
    private ReviewsDateRangePresenter reviewsDateRangePresenter() {
      return new ReviewsDateRangePresenter(
          reviewsFilterRepository(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * New store over the parent's cached breakdown API.
     */
    private ExperiencePaymentBreakdownNetworkDataStore experiencePaymentBreakdownNetworkDataStore(
        ) {
      return new ExperiencePaymentBreakdownNetworkDataStore(appComponentImpl.provideExperiencePaymentBreakdownApiProvider.get());
    }

    /**
     * New mapper with a new ExperienceUtils.
     */
    private ExperiencePaymentBreakdownMapper experiencePaymentBreakdownMapper() {
      return new ExperiencePaymentBreakdownMapper(
          appComponentImpl.currencyUtilsProvider.get(),
          appComponentImpl.provideResourceHelperProvider.get(),
          experienceUtils());
    }

    /**
     * Fresh repository chain for the purchase dialog.
     */
    private ExperiencePaymentBreakdownRepository experiencePaymentBreakdownRepository() {
      return new ExperiencePaymentBreakdownRepository(
          experiencePaymentBreakdownNetworkDataStore(),
          experiencePaymentBreakdownMapper(),
          appComponentImpl.experiencesRepository());
    }

    /**
     * Fresh presenter per ExperiencePurchaseDialogActivity injection.
     */
    private ExperiencePurchaseDialogPresenter experiencePurchaseDialogPresenter() {
      return new ExperiencePurchaseDialogPresenter(
          appComponentImpl.experiencesRepository(),
          experiencePaymentBreakdownRepository(),
          appComponentImpl.providesRxSchedulersProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * Fresh presenter over the cached CurrencyUtils.
     */
    private ExperienceDetailsDialogPresenter experienceDetailsDialogPresenter() {
      return new ExperienceDetailsDialogPresenter(
          appComponentImpl.currencyUtilsProvider.get(),
          appComponentImpl.experiencesRepository(),
          appComponentImpl.providesRxSchedulersProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * Fresh adapter per injection.
     */
    private ExperienceAddOnDetailsAdapter experienceAddOnDetailsAdapter() {
      return new ExperienceAddOnDetailsAdapter(
          appComponentImpl.currencyUtilsProvider.get(),
          appComponentImpl.provideResourceHelperProvider.get());
    }

    /**
     * The Lazy wraps the parent's DoubleCheck JWKS provider, so every SignInPresenter resolves the
     * same JWKSApi. The other inputs are rebuilt or cached exactly as in the shift component.
     */
    private SignInPresenter signInPresenter() {
      return new SignInPresenter(
          appComponentImpl.provideAuthorizationServiceProvider.get(),
          appComponentImpl.authenticationManagerFactory(),
          appComponentImpl.oIDStateManagerProvider.get(),
          DoubleCheck.lazy(appComponentImpl.jwksApiProvider),
          appComponentImpl.loginAnalytics(),
          FirstPartyLibsModule_JwtParserFactory.jwtParser(appComponentImpl.firstPartyLibsModule),
          new BuildHelper(),
          appComponentImpl.authAppWrapper(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * New builder with a new LocaleProvider and BuildHelper.
     */
    private FeedbackPropertyBuilder feedbackPropertyBuilder() {
      return new FeedbackPropertyBuilder(
          appComponentImpl.authenticationManagerFactory(),
          appComponentImpl.restaurantManager(),
          new LocaleProvider(),
          new BuildHelper());
    }

    private SendFeedbackUseCase sendFeedbackUseCase() {
      return new SendFeedbackUseCase(
          feedbackPropertyBuilder(),
          restaurantAnalyticsProvider.get());
    }

    private FeedbackPresenter feedbackPresenter() {
      return new FeedbackPresenter(
          countryManager(),
          mainPresenterProvider.get(),
          appComponentImpl.provideResourceHelperProvider.get(),
          appComponentImpl.restaurantConfigurationStoreProvider.get(),
          sendFeedbackUseCase(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * Start of an uncached referral chain over the parent's DoubleCheck referral API.
     */
    private ReferralDataStore referralDataStore() {
      return new ReferralDataStore(
          appComponentImpl.provideReferralApiProvider.get(),
          new ReferralMapper(),
          appComponentImpl.providesRxSchedulersProvider.get());
    }

    /**
     * New repository per call.
     */
    private ReferralRepository referralRepository() {
      return new ReferralRepository(referralDataStore());
    }

    /**
     * New manager per call over the cached restaurant manager implementation.
     */
    private ReferralManager referralManager() {
      return new ReferralManager(
          appComponentImpl.restaurantManager(),
          referralRepository());
    }

    /**
     * Fresh presenter holding this component's cached MakeReservationPresenter and analytics and
     * the parent's 23 shared stream providers. The waive-deposit use case and the currency
     * formatter are rebuilt on every call.
     */
    private MakeReservationGuestPresenter makeReservationGuestPresenter() {
      return new MakeReservationGuestPresenter(
          appComponentImpl.experimentConfig(),
          makeReservationPresenterProvider.get(),
          appComponentImpl.restaurantManager(),
          appComponentImpl.guestSearchRepositoryProvider.get(),
          appComponentImpl.guestsNetworkDataStoreProvider.get(),
          appComponentImpl.provideResourceHelperProvider.get(),
          new PhoneUtils(),
          referralManager(),
          appComponentImpl.restaurantConfigurationStoreProvider.get(),
          makeReservationAnalyticsProvider.get(),
          appComponentImpl.providesRxSchedulersProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get(),
          appComponentImpl.provideDirectPaymentValidStreamProvider.get(),
          appComponentImpl.provideSelectedStaffStreamProvider.get(),
          appComponentImpl.provideSelectedExperienceStreamProvider.get(),
          appComponentImpl.provideMakeReservationButtonStateStreamProvider.get(),
          appComponentImpl.provideCreditCardWarningStreamProvider.get(),
          appComponentImpl.provideSelectedCategoryStreamProvider.get(),
          appComponentImpl.provideVisitNotesStreamProvider.get(),
          appComponentImpl.provideReservationTagsStreamProvider.get(),
          appComponentImpl.provideSelectedReferralStreamProvider.get(),
          appComponentImpl.provideExcludePartyStreamProvider.get(),
          appComponentImpl.provideSmsOptInStreamProvider.get(),
          appComponentImpl.provideDirectPaymentEnabledStreamProvider.get(),
          appComponentImpl.provideGroupStatisticsStreamProvider.get(),
          appComponentImpl.provideGuestSourceStreamProvider.get(),
          appComponentImpl.provideSearchGuestStreamProvider.get(),
          appComponentImpl.provideIsSelectedPhoneValidStreamProvider.get(),
          appComponentImpl.provideIsSelectedEmailValidStreamProvider.get(),
          appComponentImpl.waiveDepositUseCase(),
          appComponentImpl.selectedDateStreamProvider.get(),
          appComponentImpl.selectedPartySizeStreamProvider.get(),
          appComponentImpl.provideSelectedTimeStreamProvider.get(),
          appComponentImpl.provideIsPermissionToTextEnabledStreamProvider.get(),
          appComponentImpl.provideHasAnActivePolicyProvider.get(),
          AppModule_ProvideCurrencyFormatterFactory.provideCurrencyFormatter(appComponentImpl.appModule),
          appComponentImpl.provideSelectedGuestStreamProvider.get());
    }

    /**
     * Fresh presenter per injection.
     */
    private ExperiencePaymentBreakdownPresenter experiencePaymentBreakdownPresenter() {
      return new ExperiencePaymentBreakdownPresenter(
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * Same creation order as the shift component's initialize: each factory captures the fields
     * passed to create, so dependencies are assigned before their consumers.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      // OIDC store, repository, deeplink analytics and orchestrator come first because the cached
      // StartPresenter captures the orchestrator.
      this.oIDCBootstrapNetworkStoreProvider = OIDCBootstrapNetworkStore_Factory.create(appComponentImpl.oidcBootstrapApiProvider, OIDCBootstrapMapper_Factory.create(), appComponentImpl.providePackageInfoProvider);
      this.oIDCBootstrapRepositoryProvider = OIDCBootstrapRepository_Factory.create(oIDCBootstrapNetworkStoreProvider);
      this.deeplinkAnalyticsProvider = DeeplinkAnalytics_Factory.create(appComponentImpl.providesMixpanelServiceProvider, appComponentImpl.buildConfigHelperProvider);
      this.oIDBootstrapOrchestratorProvider = OIDBootstrapOrchestrator_Factory.create(appComponentImpl.oIDStateManagerProvider, oIDCBootstrapRepositoryProvider, appComponentImpl.authAppWrapperProvider, UriUtils_Factory.create(), deeplinkAnalyticsProvider);
      this.startPresenterProvider = DoubleCheck.provider(StartPresenter_Factory.create(appComponentImpl.authenticationManagerFactoryProvider, appComponentImpl.buildConfigHelperProvider, appComponentImpl.remoteConfigProvider, oIDBootstrapOrchestratorProvider, appComponentImpl.restaurantManagerProvider, appComponentImpl.restaurantConfigurationManagerProvider, appComponentImpl.globalToggleRepositoryProvider, appComponentImpl.engagementManagerProvider, appComponentImpl.rxDefaultTransformationsProvider));
      // The payment chain is assigned in dependency order before MakeReservationPresenter captures
      // the manager.
      this.paymentNetworkDataStoreProvider = PaymentNetworkDataStore_Factory.create(appComponentImpl.authManagerProvider, appComponentImpl.providePaymentApiProvider, PaymentMapper_Factory.create());
      this.paymentRepositoryProvider = PaymentRepository_Factory.create(paymentNetworkDataStoreProvider);
      this.paymentManagerProvider = PaymentManager_Factory.create(appComponentImpl.provideStripeProvider, paymentRepositoryProvider, appComponentImpl.providesRxSchedulersProvider);
      this.creditCardUtilsProvider = CreditCardUtils_Factory.create(appComponentImpl.provideResourceHelperProvider);
      this.guestShareNetworkDataStoreProvider = GuestShareNetworkDataStore_Factory.create(appComponentImpl.provideGuestShareApiProvider);
      this.guestShareRepositoryProvider = GuestShareRepository_Factory.create(guestShareNetworkDataStoreProvider);
      this.guestShareManagerProvider = GuestShareManager_Factory.create(guestShareRepositoryProvider);
      // Created before the MakeReservationPresenter and party-size presenter factories that
      // capture it.
      this.makeReservationAnalyticsProvider = DoubleCheck.provider(MakeReservationAnalytics_Factory.create(appComponentImpl.providesMixpanelServiceProvider));
      // Same 40-provider layout as in the shift component; this cached instance is separate but
      // reads the same app-level streams.
      this.makeReservationPresenterProvider = DoubleCheck.provider(MakeReservationPresenter_Factory.create(appComponentImpl.reservationManagerProvider, appComponentImpl.restaurantManagerProvider, appComponentImpl.guestsNetworkDataStoreProvider, appComponentImpl.reservationMapperProvider, paymentManagerProvider, creditCardUtilsProvider, guestShareManagerProvider, makeReservationAnalyticsProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider, appComponentImpl.makeReservationButtonUseCaseProvider, appComponentImpl.selectedDateStreamProvider, appComponentImpl.selectedPartySizeStreamProvider, appComponentImpl.provideSelectedTimeStreamProvider, appComponentImpl.provideSelectedExperienceStreamProvider, appComponentImpl.provideSelectedDiningAreaStreamProvider, appComponentImpl.providePaymentWaivedStreamProvider, appComponentImpl.provideDirectPaymentValidStreamProvider, appComponentImpl.provideSelectedStaffStreamProvider, appComponentImpl.provideSelectedBookingContextStreamProvider, appComponentImpl.provideMakeReservationButtonStateStreamProvider, appComponentImpl.provideSelectedGuestStreamProvider, appComponentImpl.provideCreditCardWarningStreamProvider, appComponentImpl.provideSelectedCategoryStreamProvider, appComponentImpl.provideVisitNotesStreamProvider, appComponentImpl.provideReservationTagsStreamProvider, appComponentImpl.provideSelectedReferralStreamProvider, appComponentImpl.provideExcludePartyStreamProvider, appComponentImpl.provideSmsOptInStreamProvider, appComponentImpl.provideExperiencesDisplayedStreamProvider, appComponentImpl.provideDirectPaymentEnabledStreamProvider, appComponentImpl.provideGroupStatisticsStreamProvider, appComponentImpl.provideGuestSourceStreamProvider, appComponentImpl.provideSearchGuestStreamProvider, appComponentImpl.provideSelectedScheduleItemStreamProvider, appComponentImpl.provideIsSelectedEmailValidStreamProvider, appComponentImpl.provideIsSelectedPhoneValidStreamProvider, appComponentImpl.provideIsPermissionToTextEnabledStreamProvider, appComponentImpl.provideHasAnActivePolicyProvider, appComponentImpl.provideIsWaivingDepositSelectedStreamProvider));
      this.enterPasscodePresenterProvider = DoubleCheck.provider(EnterPasscodePresenter_Factory.create(appComponentImpl.restaurantManagerProvider, CryptoUtils_Factory.create(), appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider));
      this.accessRestrictedPresenterProvider = DoubleCheck.provider(AccessRestrictedPresenter_Factory.create(appComponentImpl.logoutHelperProvider, appComponentImpl.loginAnalyticsProvider, BuildHelper_Factory.create(), appComponentImpl.rxDefaultTransformationsProvider));
      // Must precede the reservation, tracking, details and history presenter factories.
      this.reservationDetailsAnalyticsProvider = ReservationDetailsAnalytics_Factory.create(appComponentImpl.providesMixpanelServiceProvider);
      this.removeCreditCardUseCaseProvider = RemoveCreditCardUseCase_Factory.create(DateTimeHelper_Factory.create(), appComponentImpl.reservationManagerProvider, appComponentImpl.provideClientIDProvider);
      this.reservationPresenterProvider = DoubleCheck.provider(ReservationPresenter_Factory.create(appComponentImpl.rxDefaultTransformationsProvider, reservationDetailsAnalyticsProvider, appComponentImpl.reservationManagerProvider, appComponentImpl.reservationSyncManagerProvider, appComponentImpl.provideResourceHelperProvider, appComponentImpl.restaurantConfigurationManagerProvider, appComponentImpl.restaurantConfigurationStoreProvider, removeCreditCardUseCaseProvider, appComponentImpl.providesRxSchedulersProvider));
      this.reservationUpdateTrackingUseCaseProvider = ReservationUpdateTrackingUseCase_Factory.create(reservationDetailsAnalyticsProvider);
      this.reservationDetailsUseCaseProvider = ReservationDetailsUseCase_Factory.create(appComponentImpl.restaurantConfigurationStoreProvider);
      // Cached presenter; the PhoneUtils, DateTimeHelper, state-change and dining-area factories
      // are created inline.
      this.reservationDetailsPresenterProvider = DoubleCheck.provider(ReservationDetailsPresenter_Factory.create(appComponentImpl.experimentConfigProvider, appComponentImpl.provideResourceHelperProvider, PhoneUtils_Factory.create(), appComponentImpl.scheduleManagerProvider, appComponentImpl.localeUtilsProvider, appComponentImpl.restaurantConfigurationStoreProvider, appComponentImpl.guestSpendRepositoryProvider, appComponentImpl.restaurantManagerProvider, appComponentImpl.restaurantPatchManagerProvider, creditCardUtilsProvider, appComponentImpl.staffManagerProvider, appComponentImpl.currencyUtilsProvider, DateTimeHelper_Factory.create(), ReservationStateChangeUseCase_Factory.create(), reservationDetailsAnalyticsProvider, reservationUpdateTrackingUseCaseProvider, DiningAreaRepository_Factory.create(), appComponentImpl.availabilityRepositoryProvider, reservationDetailsUseCaseProvider, appComponentImpl.reservationManagerProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider));
      this.guestDetailsPresenterProvider = DoubleCheck.provider(GuestDetailsPresenter_Factory.create(PhoneUtils_Factory.create(), appComponentImpl.reservationManagerProvider, appComponentImpl.restaurantConfigurationStoreProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider));
      // Must precede guest history, the notes factory and the breakdown mapper, which capture it.
      this.experienceUtilsProvider = ExperienceUtils_Factory.create(appComponentImpl.currencyUtilsProvider, appComponentImpl.provideResourceHelperProvider);
      this.guestHistoryPresenterProvider = DoubleCheck.provider(GuestHistoryPresenter_Factory.create(appComponentImpl.reservationRepositoryProvider, appComponentImpl.restaurantManagerProvider, appComponentImpl.reservationManagerProvider, appComponentImpl.provideResourceHelperProvider, appComponentImpl.localeUtilsProvider, appComponentImpl.rxDefaultTransformationsProvider, reservationDetailsAnalyticsProvider, appComponentImpl.staffManagerProvider, appComponentImpl.provideExperiencesRepositoryProvider, experienceUtilsProvider, appComponentImpl.providesRxSchedulersProvider));
      this.shiftAnalyticsProvider = ShiftAnalytics_Factory.create(appComponentImpl.providesMixpanelServiceProvider);
      this.restaurantAnalyticsProvider = DoubleCheck.provider(RestaurantAnalytics_Factory.create(appComponentImpl.providesMixpanelServiceProvider));
      this.mainPresenterProvider = DoubleCheck.provider(MainPresenter_Factory.create(appComponentImpl.shiftManagerProvider, appComponentImpl.availabilityManagerProvider, shiftAnalyticsProvider, makeReservationAnalyticsProvider, restaurantAnalyticsProvider, appComponentImpl.restaurantConfigurationStoreProvider, appComponentImpl.rxDefaultTransformationsProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.shiftContextManagerProvider));
      this.makeReservationToolbarPresenterProvider = DoubleCheck.provider(MakeReservationToolbarPresenter_Factory.create(makeReservationPresenterProvider, appComponentImpl.localeUtilsProvider, appComponentImpl.restaurantManagerProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider, appComponentImpl.selectedDateStreamProvider, appComponentImpl.selectedPartySizeStreamProvider, appComponentImpl.provideSelectedTimeStreamProvider, appComponentImpl.provideSelectedExperienceStreamProvider, appComponentImpl.provideMakeReservationButtonStateStreamProvider, appComponentImpl.provideSelectedGuestStreamProvider));
      this.makeReservationDatePresenterProvider = DoubleCheck.provider(MakeReservationDatePresenter_Factory.create(makeReservationPresenterProvider, appComponentImpl.restaurantManagerProvider, appComponentImpl.availabilityManagerProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider, appComponentImpl.selectedDateStreamProvider, appComponentImpl.provideSelectedBookingContextStreamProvider));
      // The schedule-section factory precedes the SingleCheck time-model factory that takes it.
      this.scheduleSectionItemFactoryProvider = ScheduleSectionItemFactory_Factory.create(appComponentImpl.currencyUtilsProvider, appComponentImpl.restaurantManagerProvider);
      this.reservationTimeModelFactoryProvider = SingleCheck.provider(ReservationTimeModelFactory_Factory.create(scheduleSectionItemFactoryProvider, ALaCarteExperienceFactory_Factory.create(), appComponentImpl.provideResourceHelperProvider));
      this.makeReservationTimePresenterProvider = DoubleCheck.provider(MakeReservationTimePresenter_Factory.create(appComponentImpl.restaurantManagerProvider, appComponentImpl.localeUtilsProvider, appComponentImpl.restaurantAvailabilityManagerProvider, reservationTimeModelFactoryProvider, appComponentImpl.provideResourceHelperProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider, appComponentImpl.selectedDateStreamProvider, appComponentImpl.selectedPartySizeStreamProvider, appComponentImpl.provideSelectedTimeStreamProvider, appComponentImpl.provideSelectedExperienceStreamProvider, appComponentImpl.provideSelectedDiningAreaStreamProvider, appComponentImpl.provideSelectedBookingContextStreamProvider, appComponentImpl.provideSelectedCategoryStreamProvider, appComponentImpl.provideExperiencesDisplayedStreamProvider));
      this.reservationPartySizesModelFactoryProvider = SingleCheck.provider(ReservationPartySizesModelFactory_Factory.create());
      this.reservationFlowShiftNotesFactoryProvider = SingleCheck.provider(ReservationFlowShiftNotesFactory_Factory.create(experienceUtilsProvider, appComponentImpl.currencyUtilsProvider, appComponentImpl.provideResourceHelperProvider, appComponentImpl.shiftNoteUtilsProvider));
      // Created after both SingleCheck model factories and the analytics it captures.
      this.makeReservationPartySizePresenterProvider = DoubleCheck.provider(MakeReservationPartySizePresenter_Factory.create(reservationPartySizesModelFactoryProvider, appComponentImpl.shiftManagerProvider, makeReservationAnalyticsProvider, reservationFlowShiftNotesFactoryProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider, appComponentImpl.selectedDateStreamProvider, appComponentImpl.selectedPartySizeStreamProvider, appComponentImpl.provideSelectedBookingContextStreamProvider));
      this.experiencePaymentBreakdownNetworkDataStoreProvider = ExperiencePaymentBreakdownNetworkDataStore_Factory.create(appComponentImpl.provideExperiencePaymentBreakdownApiProvider);
      this.experiencePaymentBreakdownMapperProvider = ExperiencePaymentBreakdownMapper_Factory.create(appComponentImpl.currencyUtilsProvider, appComponentImpl.provideResourceHelperProvider, experienceUtilsProvider);
      // The mapper provider is passed as declared, without a cast.
      this.experiencePaymentBreakdownRepositoryProvider = ExperiencePaymentBreakdownRepository_Factory.create(experiencePaymentBreakdownNetworkDataStoreProvider, experiencePaymentBreakdownMapperProvider, appComponentImpl.provideExperiencesRepositoryProvider);
      this.makeReservationPaymentPresenterProvider = DoubleCheck.provider(MakeReservationPaymentPresenter_Factory.create(makeReservationPresenterProvider, appComponentImpl.restaurantManagerProvider, experiencePaymentBreakdownRepositoryProvider, appComponentImpl.rxDefaultTransformationsProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.selectedPartySizeStreamProvider, appComponentImpl.provideSelectedExperienceStreamProvider, appComponentImpl.providePaymentWaivedStreamProvider, appComponentImpl.provideSelectedStaffStreamProvider, appComponentImpl.provideDirectPaymentEnabledStreamProvider));
      this.reservationTimeSelectorPresenterProvider = DoubleCheck.provider(ReservationTimeSelectorPresenter_Factory.create(ReservationTurnControlHelper_Factory.create(), appComponentImpl.rxDefaultTransformationsProvider, appComponentImpl.restaurantManagerProvider, appComponentImpl.experimentConfigProvider, DisplayConfirmOverbookingUseCase_Factory.create(), appComponentImpl.provideSelectedExperienceStreamProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.provideSelectedDiningAreaStreamProvider, appComponentImpl.provideSelectedScheduleItemStreamProvider));
      this.reservationPartySizePresenterProvider = DoubleCheck.provider(ReservationPartySizePresenter_Factory.create(ReservationTurnControlHelper_Factory.create(), appComponentImpl.restaurantManagerProvider, appComponentImpl.experimentConfigProvider, appComponentImpl.rxDefaultTransformationsProvider));
      this.editPartySizeDialogPresenterProvider = DoubleCheck.provider(EditPartySizeDialogPresenter_Factory.create(appComponentImpl.restaurantManagerProvider, appComponentImpl.restaurantAvailabilityManagerProvider, appComponentImpl.shiftManagerProvider, reservationPartySizesModelFactoryProvider, appComponentImpl.provideCancellationPolicyRepositoryProvider, appComponentImpl.experimentConfigProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider));
      // Last assignment: the cached guest-selection presenter over parent providers only.
      this.editGuestSelectionPresenterProvider = DoubleCheck.provider(EditGuestSelectionPresenter_Factory.create(appComponentImpl.restaurantManagerProvider, appComponentImpl.guestSearchRepositoryProvider, appComponentImpl.guestsNetworkDataStoreProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider));
    }

    /*
     * Every member reads shared objects through appComponentImpl. This class adds only the presenter
     * providers below and the presenter-building methods it calls, so a presenter binding is changed
     * here while app-wide objects are changed on the app component.
     *
     * These provider fields are not final, so they start as null. Each must be assigned before the
     * inject method that calls get() on it runs, or that injection throws a NullPointerException.
     */
    @Override
    public CrmUiServiceJsonApi crmUiServiceJsonApi() {
      // Shared DoubleCheck CRM API from the parent.
      return appComponentImpl.crmUiServiceJsonApiProvider.get();
    }

    @Override
    public SelectedEmailStream selectedEmailStream() {
      // Supplies the shared SelectedEmailStream through the parent field named
      // provideIsSelectedEmailValidStreamProvider.
      return appComponentImpl.provideIsSelectedEmailValidStreamProvider.get();
    }

    @Override
    public SelectedPhoneStream selectedPhoneStream() {
      // Supplies the shared SelectedPhoneStream.
      return appComponentImpl.provideIsSelectedPhoneValidStreamProvider.get();
    }

    @Override
    public SelectedDateStream selectedDateStream() {
      return appComponentImpl.selectedDateStreamProvider.get();
    }

    @Override
    public SelectedTimeStream selectedTimeStream() {
      return appComponentImpl.provideSelectedTimeStreamProvider.get();
    }

    @Override
    public SelectedPartySizeStream selectedPartySizeStream() {
      return appComponentImpl.selectedPartySizeStreamProvider.get();
    }

    @Override
    public WaiveDepositUseCase waiveDepositUseCase() {
      // A new WaiveDepositUseCase on each call, over shared streams.
      return appComponentImpl.waiveDepositUseCase();
    }

    @Override
    public IsWaivingDepositSelectedStream isWaivingDepositSelectedStream() {
      return appComponentImpl.provideIsWaivingDepositSelectedStreamProvider.get();
    }

    /**
     * Each public inject delegates to its private injector and ignores the returned instance.
     */
    @Override
    public void inject(final StartActivity startActivity) {
      injectStartActivity(startActivity);
    }

    @Override
    public void inject(final LockoutActivity lockoutActivity) {
      injectLockoutActivity(lockoutActivity);
    }

    @Override
    public void inject(final MakeReservationActivity makeReservationActivity) {
      injectMakeReservationActivity(makeReservationActivity);
    }

    @Override
    public void inject(final EnterPasscodeActivity enterPasscodeActivity) {
      injectEnterPasscodeActivity(enterPasscodeActivity);
    }

    @Override
    public void inject(final AccessRestrictedActivity accessRestrictedActivity) {
      injectAccessRestrictedActivity(accessRestrictedActivity);
    }

    @Override
    public void inject(final ServerErrorActivity serverErrorActivity) {
      injectServerErrorActivity(serverErrorActivity);
    }

    @Override
    public void inject(final ReservationActivity reservationActivity) {
      injectReservationActivity(reservationActivity);
    }

    @Override
    public void inject(final EditPhoneDialogActivity editPhoneDialogActivity) {
      injectEditPhoneDialogActivity(editPhoneDialogActivity);
    }

    @Override
    public void inject(final ReservationDetailsFragment reservationDetailsFragment) {
      injectReservationDetailsFragment(reservationDetailsFragment);
    }

    @Override
    public void inject(final ReservationCalendarFragment reservationCalendarFragment) {
      injectReservationCalendarFragment(reservationCalendarFragment);
    }

    @Override
    public void inject(final ReservationExperienceSectionFragment reservationExperienceSectionFragment) {
      injectReservationExperienceSectionFragment(reservationExperienceSectionFragment);
    }

    @Override
    public void inject(final ReservationExperienceStatusFragment reservationExperienceStatusFragment) {
      injectReservationExperienceStatusFragment(reservationExperienceStatusFragment);
    }

    @Override
    public void inject(final GuestDetailsFragment guestDetailsFragment) {
      injectGuestDetailsFragment(guestDetailsFragment);
    }

    @Override
    public void inject(final GuestHistoryFragment guestHistoryFragment) {
      injectGuestHistoryFragment(guestHistoryFragment);
    }

    @Override
    public void inject(final NotificationsFragment notificationsFragment) {
      injectNotificationsFragment(notificationsFragment);
    }

    @Override
    public void inject(final NotificationsDisabledFragment notificationsDisabledFragment) {
      injectNotificationsDisabledFragment(notificationsDisabledFragment);
    }

    @Override
    public void inject(final OtherRestaurantsFragment otherRestaurantsFragment) {
      injectOtherRestaurantsFragment(otherRestaurantsFragment);
    }

    @Override
    public void inject(final AdvancedNotificationsFragment advancedNotificationsFragment) {
      injectAdvancedNotificationsFragment(advancedNotificationsFragment);
    }

    @Override
    public void inject(final TimeNotificationsFragment timeNotificationsFragment) {
      injectTimeNotificationsFragment(timeNotificationsFragment);
    }

    @Override
    public void inject(final CustomTimeFragment customTimeFragment) {
      injectCustomTimeFragment(customTimeFragment);
    }

    @Override
    public void inject(final MakeReservationToolbarFragment makeReservationToolbarFragment) {
      injectMakeReservationToolbarFragment(makeReservationToolbarFragment);
    }

    @Override
    public void inject(final MakeReservationDateFragment makeReservationDateFragment) {
      injectMakeReservationDateFragment(makeReservationDateFragment);
    }

    @Override
    public void inject(final MakeReservationGuestFragment makeReservationGuestFragment) {
      injectMakeReservationGuestFragment(makeReservationGuestFragment);
    }

    @Override
    public void inject(final MakeReservationTimeFragment makeReservationTimeFragment) {
      injectMakeReservationTimeFragment(makeReservationTimeFragment);
    }

    @Override
    public void inject(final MakeReservationPartySizeFragment makeReservationPartySizeFragment) {
      injectMakeReservationPartySizeFragment(makeReservationPartySizeFragment);
    }

    @Override
    public void inject(final MakeReservationPaymentFragment makeReservationPaymentFragment) {
      injectMakeReservationPaymentFragment(makeReservationPaymentFragment);
    }

    @Override
    public void inject(final ExperiencePaymentBreakdownFragment experiencePaymentBreakdownFragment) {
      injectExperiencePaymentBreakdownFragment(experiencePaymentBreakdownFragment);
    }

    @Override
    public void inject(final EditTagsFragment editTagsFragment) {
      injectEditTagsFragment(editTagsFragment);
    }

    @Override
    public void inject(final EditTagsDialogFragment editTagsDialogFragment) {
      injectEditTagsDialogFragment(editTagsDialogFragment);
    }

    @Override
    public void inject(final CountrySelectionFragment countrySelectionFragment) {
      injectCountrySelectionFragment(countrySelectionFragment);
    }

    @Override
    public void inject(final ReferralDetailsFragment referralDetailsFragment) {
      injectReferralDetailsFragment(referralDetailsFragment);
    }

    @Override
    public void inject(final SelectedStaffFragment selectedStaffFragment) {
      injectSelectedStaffFragment(selectedStaffFragment);
    }

    @Override
    public void inject(final StaffListFragment staffListFragment) {
      injectStaffListFragment(staffListFragment);
    }

    @Override
    public void inject(final StaffCreatingFragment staffCreatingFragment) {
      injectStaffCreatingFragment(staffCreatingFragment);
    }

    @Override
    public void inject(final EditStatusDialogActivity editStatusDialogActivity) {
      injectEditStatusDialogActivity(editStatusDialogActivity);
    }

    @Override
    public void inject(final EditLateStatusTimeDialogActivity editLateStatusTimeDialogActivity) {
      injectEditLateStatusTimeDialogActivity(editLateStatusTimeDialogActivity);
    }

    @Override
    public void inject(final VengaNotesFragment vengaNotesFragment) {
      injectVengaNotesFragment(vengaNotesFragment);
    }

    @Override
    public void inject(final ReservationTimeSelectorFragment reservationTimeSelectorFragment) {
      injectReservationTimeSelectorFragment(reservationTimeSelectorFragment);
    }

    @Override
    public void inject(final EditTimeDialogActivity editTimeDialogActivity) {
      injectEditTimeDialogActivity(editTimeDialogActivity);
    }

    @Override
    public void inject(final ReservationPartySizeFragment reservationPartySizeFragment) {
      injectReservationPartySizeFragment(reservationPartySizeFragment);
    }

    @Override
    public void inject(final EditPartySizeDialogActivity editPartySizeDialogActivity) {
      injectEditPartySizeDialogActivity(editPartySizeDialogActivity);
    }

    @Override
    public void inject(final EditCreditCardDialogActivity editCreditCardDialogActivity) {
      injectEditCreditCardDialogActivity(editCreditCardDialogActivity);
    }

    @Override
    public void inject(final RatingDetailsActivity ratingDetailsActivity) {
      injectRatingDetailsActivity(ratingDetailsActivity);
    }

    @Override
    public void inject(final ReviewsFiltersActivity reviewsFiltersActivity) {
      injectReviewsFiltersActivity(reviewsFiltersActivity);
    }

    @Override
    public void inject(final ReviewsDateRangeActivity reviewsDateRangeActivity) {
      injectReviewsDateRangeActivity(reviewsDateRangeActivity);
    }

    @Override
    public void inject(final ExperiencePurchaseDialogActivity experiencePurchaseDialogActivity) {
      injectExperiencePurchaseDialogActivity(experiencePurchaseDialogActivity);
    }

    @Override
    public void inject(final ExperienceDetailsDialogActivity experienceDetailsDialogActivity) {
      injectExperienceDetailsDialogActivity(experienceDetailsDialogActivity);
    }

    @Override
    public void inject(final SignInActivity signInActivity) {
      injectSignInActivity(signInActivity);
    }

    @Override
    public void inject(final EditGuestSelectionActivity editGuestSelectionActivity) {
      injectEditGuestSelectionActivity(editGuestSelectionActivity);
    }

    @Override
    public void inject(final FeedbackFragment feedbackFragment) {
      injectFeedbackFragment(feedbackFragment);
    }

    /**
     * Cached StartPresenter plus an EngAnalytics from the module on each call.
     */
    private StartActivity injectStartActivity(StartActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, startPresenterProvider.get());
      StartActivity_MembersInjector.injectAnalytics(instance, appComponentImpl.engAnalytics());
      return instance;
    }

    private LockoutActivity injectLockoutActivity(LockoutActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, lockoutPresenter());
      return instance;
    }

    /**
     * Cached MakeReservationPresenter of this component plus the parent's configuration store.
     */
    private MakeReservationActivity injectMakeReservationActivity(MakeReservationActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, makeReservationPresenterProvider.get());
      MakeReservationActivity_MembersInjector.injectRestaurantConfigurationStore(instance, appComponentImpl.restaurantConfigurationStoreProvider.get());
      return instance;
    }

    private EnterPasscodeActivity injectEnterPasscodeActivity(EnterPasscodeActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, enterPasscodePresenterProvider.get());
      return instance;
    }

    private AccessRestrictedActivity injectAccessRestrictedActivity(AccessRestrictedActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, accessRestrictedPresenterProvider.get());
      return instance;
    }

    private ServerErrorActivity injectServerErrorActivity(ServerErrorActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, serverErrorPresenter());
      return instance;
    }

    /**
     * Six members: the cached presenter, the module-wrapped authentication manager factory and
     * reservation manager, a rebuilt ExperimentConfig, the cached client ID and the lib.mvvm
     * RxSchedulers.
     */
    private ReservationActivity injectReservationActivity(ReservationActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, reservationPresenterProvider.get());
      ReservationActivity_MembersInjector.injectAuthManagerFactory(instance, appComponentImpl.authenticationManagerFactory());
      ReservationActivity_MembersInjector.injectExperimentConfig(instance, appComponentImpl.experimentConfig());
      ReservationActivity_MembersInjector.injectClientID(instance, appComponentImpl.provideClientIDProvider.get());
      ReservationActivity_MembersInjector.injectReservationManager(instance, appComponentImpl.reservationManager());
      ReservationActivity_MembersInjector.injectRxSchedulers(instance, appComponentImpl.rxSchedulersProvider.get());
      return instance;
    }

    private EditPhoneDialogActivity injectEditPhoneDialogActivity(
        EditPhoneDialogActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, editPhoneDialogPresenter());
      return instance;
    }

    /**
     * Cached presenter, currency utils and configuration store, plus a rebuilt ExperimentConfig
     * and the lib.mvvm RxSchedulers.
     */
    private ReservationDetailsFragment injectReservationDetailsFragment(
        ReservationDetailsFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, reservationDetailsPresenterProvider.get());
      ReservationDetailsFragment_MembersInjector.injectCurrencyUtils(instance, appComponentImpl.currencyUtilsProvider.get());
      ReservationDetailsFragment_MembersInjector.injectExperimentConfig(instance, appComponentImpl.experimentConfig());
      ReservationDetailsFragment_MembersInjector.injectRestaurantConfigurationStore(instance, appComponentImpl.restaurantConfigurationStoreProvider.get());
      ReservationDetailsFragment_MembersInjector.injectRxSchedulers(instance, appComponentImpl.rxSchedulersProvider.get());
      return instance;
    }

    private ReservationCalendarFragment injectReservationCalendarFragment(
        ReservationCalendarFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, reservationCalendarPresenter());
      return instance;
    }

    /**
     * All three members are built fresh per injection.
     */
    private ReservationExperienceSectionFragment injectReservationExperienceSectionFragment(
        ReservationExperienceSectionFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, reservationExperienceSectionPresenter());
      ReservationExperienceSectionFragment_MembersInjector.injectExperimentConfig(instance, appComponentImpl.experimentConfig());
      ReservationExperienceSectionFragment_MembersInjector.injectAdapter(instance, reservationExperienceAddOnAdapter());
      return instance;
    }

    private ReservationExperienceStatusFragment injectReservationExperienceStatusFragment(
        ReservationExperienceStatusFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, reservationExperienceStatusPresenter());
      ReservationExperienceStatusFragment_MembersInjector.injectResourceHelper(instance, appComponentImpl.provideResourceHelperProvider.get());
      return instance;
    }

    /*
     * Puts presenters into fragments, dialog fragments and activities. Some presenters come from
     * stored Provider fields and the rest from helper methods called on every injection. Both paths
     * end in the same injectPresenter call, so a screen does not depend on which one its presenter
     * uses.
     *
     * These Provider fields are not final and have no initializer. Each must be assigned before
     * any inject method that reads it runs, because calling get() on a null field throws
     * NullPointerException.
     */
    private GuestDetailsFragment injectGuestDetailsFragment(GuestDetailsFragment instance) {
      // Cached presenter shared across GuestDetailsFragment injections in this component.
      MVPFragment_MembersInjector.injectPresenter(
          instance, (GuestDetailsPresenter) guestDetailsPresenterProvider.get());
      return instance;
    }

    /**
     * Cached presenter shared across GuestHistoryFragment injections in this component.
     */
    private GuestHistoryFragment injectGuestHistoryFragment(GuestHistoryFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(
          instance, (GuestHistoryPresenter) guestHistoryPresenterProvider.get());
      return instance;
    }

    private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(
          instance, notificationsPresenter());
      return instance;
    }

    private NotificationsDisabledFragment injectNotificationsDisabledFragment(
        NotificationsDisabledFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(
          instance, notificationsDisabledPresenter());
      return instance;
    }

    private OtherRestaurantsFragment injectOtherRestaurantsFragment(
        OtherRestaurantsFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(
          instance, otherRestaurantsPresenter());
      return instance;
    }

    private AdvancedNotificationsFragment injectAdvancedNotificationsFragment(
        AdvancedNotificationsFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(
          instance, advancedNotificationsPresenter());
      return instance;
    }

    private TimeNotificationsFragment injectTimeNotificationsFragment(
        TimeNotificationsFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(
          instance, timeNotificationsPresenter());
      return instance;
    }

    /**
     * Dialog-fragment injector with a fresh presenter.
     */
    private CustomTimeFragment injectCustomTimeFragment(CustomTimeFragment instance) {
      MVPDialogFragment_MembersInjector.injectPresenter(
          instance, customTimePresenter());
      return instance;
    }

    private MakeReservationToolbarFragment injectMakeReservationToolbarFragment(
        MakeReservationToolbarFragment instance) {
      // Cached toolbar presenter plus the parent's configuration store.
      MVPFragment_MembersInjector.injectPresenter(
          instance, (MakeReservationToolbarPresenter) makeReservationToolbarPresenterProvider.get());
      MakeReservationToolbarFragment_MembersInjector.injectRestaurantConfigurationStore(
          instance, appComponentImpl.restaurantConfigurationStoreProvider.get());
      return instance;
    }

    private MakeReservationDateFragment injectMakeReservationDateFragment(
        MakeReservationDateFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(
          instance, (MakeReservationDatePresenter) makeReservationDatePresenterProvider.get());
      return instance;
    }

    /**
     * Fresh guest presenter per injection, a rebuilt ExperimentConfig and the cached
     * ResourceHelper.
     */
    private MakeReservationGuestFragment injectMakeReservationGuestFragment(
        MakeReservationGuestFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(
          instance, makeReservationGuestPresenter());
      MakeReservationGuestFragment_MembersInjector.injectExperimentConfig(
          instance, appComponentImpl.experimentConfig());
      MakeReservationGuestFragment_MembersInjector.injectResourceHelper(
          instance, appComponentImpl.provideResourceHelperProvider.get());
      return instance;
    }

    private MakeReservationTimeFragment injectMakeReservationTimeFragment(
        MakeReservationTimeFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(
          instance, (MakeReservationTimePresenter) makeReservationTimePresenterProvider.get());
      return instance;
    }

    private MakeReservationPartySizeFragment injectMakeReservationPartySizeFragment(
        MakeReservationPartySizeFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(
          instance, (MakeReservationPartySizePresenter) makeReservationPartySizePresenterProvider.get());
      return instance;
    }

    private MakeReservationPaymentFragment injectMakeReservationPaymentFragment(
        MakeReservationPaymentFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(
          instance, (MakeReservationPaymentPresenter) makeReservationPaymentPresenterProvider.get());
      return instance;
    }

    private ExperiencePaymentBreakdownFragment injectExperiencePaymentBreakdownFragment(
        ExperiencePaymentBreakdownFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(
          instance, experiencePaymentBreakdownPresenter());
      return instance;
    }

    /**
     * Dialog-fragment injector; presenter and adapter are fresh.
     */
    private EditTagsFragment injectEditTagsFragment(EditTagsFragment instance) {
      MVPDialogFragment_MembersInjector.injectPresenter(
          instance, editTagsPresenter());
      EditTagsFragment_MembersInjector.injectAdapter(
          instance, editTagsAdapter());
      return instance;
    }

    private EditTagsDialogFragment injectEditTagsDialogFragment(
        EditTagsDialogFragment instance) {
      MVPDialogFragment_MembersInjector.injectPresenter(
          instance, editTagsDialogPresenter());
      EditTagsDialogFragment_MembersInjector.injectResourceHelper(
          instance, appComponentImpl.provideResourceHelperProvider.get());
      return instance;
    }

    private CountrySelectionFragment injectCountrySelectionFragment(
        CountrySelectionFragment instance) {
      MVPDialogFragment_MembersInjector.injectPresenter(
          instance, countrySelectionPresenter());
      return instance;
    }

    private ReferralDetailsFragment injectReferralDetailsFragment(
        ReferralDetailsFragment instance) {
      MVPDialogFragment_MembersInjector.injectPresenter(
          instance, referralDetailsPresenter());
      return instance;
    }

    private SelectedStaffFragment injectSelectedStaffFragment(SelectedStaffFragment instance) {
      MVPDialogFragment_MembersInjector.injectPresenter(
          instance, selectedStaffPresenter());
      return instance;
    }

    private StaffListFragment injectStaffListFragment(StaffListFragment instance) {
      MVPDialogFragment_MembersInjector.injectPresenter(
          instance, staffListPresenter());
      return instance;
    }

    private StaffCreatingFragment injectStaffCreatingFragment(StaffCreatingFragment instance) {
      MVPDialogFragment_MembersInjector.injectPresenter(
          instance, staffCreatingPresenter());
      return instance;
    }

    private EditStatusDialogActivity injectEditStatusDialogActivity(
        EditStatusDialogActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(
          instance, editStatusDialogPresenter());
      return instance;
    }

    private EditLateStatusTimeDialogActivity injectEditLateStatusTimeDialogActivity(
        EditLateStatusTimeDialogActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(
          instance, editLateStatusTimeDialogPresenter());
      return instance;
    }

    private VengaNotesFragment injectVengaNotesFragment(VengaNotesFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(
          instance, vengaNotesPresenter());
      return instance;
    }

    /**
     * Cached widget presenter plus a new ExperienceUtils, the cached ResourceHelper and a rebuilt
     * ExperimentConfig.
     */
    private ReservationTimeSelectorFragment injectReservationTimeSelectorFragment(
        ReservationTimeSelectorFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(
          instance, (ReservationTimeSelectorPresenter) reservationTimeSelectorPresenterProvider.get());
      ReservationTimeSelectorFragment_MembersInjector.injectExperienceUtils(
          instance, experienceUtils());
      ReservationTimeSelectorFragment_MembersInjector.injectResourceHelper(
          instance, appComponentImpl.provideResourceHelperProvider.get());
      ReservationTimeSelectorFragment_MembersInjector.injectExperimentConfig(
          instance, appComponentImpl.experimentConfig());
      return instance;
    }

    private EditTimeDialogActivity injectEditTimeDialogActivity(EditTimeDialogActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(
          instance, editTimeDialogPresenter());
      return instance;
    }

    private ReservationPartySizeFragment injectReservationPartySizeFragment(
        ReservationPartySizeFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(
          instance, (ReservationPartySizePresenter) reservationPartySizePresenterProvider.get());
      ReservationPartySizeFragment_MembersInjector.injectResourceHelper(
          instance, appComponentImpl.provideResourceHelperProvider.get());
      return instance;
    }

    /**
     * Cached presenter shared across party-size dialog injections.
     */
    private EditPartySizeDialogActivity injectEditPartySizeDialogActivity(
        EditPartySizeDialogActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(
          instance, (EditPartySizeDialogPresenter) editPartySizeDialogPresenterProvider.get());
      return instance;
    }

    private EditCreditCardDialogActivity injectEditCreditCardDialogActivity(
        EditCreditCardDialogActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(
          instance, editCreditCardDialogPresenter());
      return instance;
    }

    private RatingDetailsActivity injectRatingDetailsActivity(RatingDetailsActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(
          instance, ratingDetailsPresenter());
      return instance;
    }

    private ReviewsFiltersActivity injectReviewsFiltersActivity(ReviewsFiltersActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(
          instance, reviewsFiltersPresenter());
      return instance;
    }

    private ReviewsDateRangeActivity injectReviewsDateRangeActivity(
        ReviewsDateRangeActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(
          instance, reviewsDateRangePresenter());
      return instance;
    }

    private ExperiencePurchaseDialogActivity injectExperiencePurchaseDialogActivity(
        ExperiencePurchaseDialogActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(
          instance, experiencePurchaseDialogPresenter());
      return instance;
    }

    private ExperienceDetailsDialogActivity injectExperienceDetailsDialogActivity(
        ExperienceDetailsDialogActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(
          instance, experienceDetailsDialogPresenter());
      ExperienceDetailsDialogActivity_MembersInjector.injectAdapter(
          instance, experienceAddOnDetailsAdapter());
      return instance;
    }

    /**
     * Fresh SignInPresenter per injection.
     */
    private SignInActivity injectSignInActivity(SignInActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(
          instance, signInPresenter());
      return instance;
    }

    /**
     * Cached presenter shared across guest-selection injections.
     */
    private EditGuestSelectionActivity injectEditGuestSelectionActivity(
        EditGuestSelectionActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(
          instance, (EditGuestSelectionPresenter) editGuestSelectionPresenterProvider.get());
      return instance;
    }

    private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(
          instance, feedbackPresenter());
      return instance;
    }
  }

  /**
   * Collects module instances before the graph exists. Each setter rejects null through
   * Preconditions.checkNotNull, which throws NullPointerException, and returns this for chaining.
   * Calling a setter twice keeps the last module. build() decides which modules are mandatory.
   */
  public static final class Builder {
    /**
     * Mandatory: build() has no default and fails if it is unset.
     */
    private AppModule appModule;

    private AuthApiModule authApiModule;

    private BootstrapApiModule bootstrapApiModule;

    private AppAuthModule appAuthModule;

    private DataApiModule dataApiModule;

    private DataStoreModule dataStoreModule;

    private HttpConfigModule httpConfigModule;

    private PaymentApiModule paymentApiModule;

    private ShiftApiModule shiftApiModule;

    /**
     * Mandatory as well: build() checks it, after AppModule, instead of constructing a default.
     */
    private ThirdPartyLibsModule thirdPartyLibsModule;

    private FirstPartyLibsModule firstPartyLibsModule;

    private ShiftModule shiftModule;

    private StreamsModule streamsModule;

    /**
     * Private, so builder() is the only way to get one.
     */
    private Builder() {}

    /**
     * Rejects null immediately instead of at build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder firstPartyLibsModule(FirstPartyLibsModule firstPartyLibsModule) {
      this.firstPartyLibsModule = Preconditions.checkNotNull(firstPartyLibsModule);
      return this;
    }

    public Builder dataStoreModule(DataStoreModule dataStoreModule) {
      this.dataStoreModule = Preconditions.checkNotNull(dataStoreModule);
      return this;
    }

    public Builder appAuthModule(AppAuthModule appAuthModule) {
      this.appAuthModule = Preconditions.checkNotNull(appAuthModule);
      return this;
    }

    /**
     * The only other module without a default, so callers must pass it explicitly.
     */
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
     * Checks run in source order. With neither required module set, the IllegalStateException
     * names AppModule; only once AppModule is supplied does the ThirdPartyLibsModule check fail.
     * Defaults are created only for modules left null, so any module passed in is kept.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // A no-arg FirstPartyLibsModule replaces a missing one; the same pattern follows for every
      // optional module.
      if (firstPartyLibsModule == null) {
        this.firstPartyLibsModule = new FirstPartyLibsModule();
      }
      if (dataStoreModule == null) {
        this.dataStoreModule = new DataStoreModule();
      }
      if (appAuthModule == null) {
        this.appAuthModule = new AppAuthModule();
      }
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
      // Each call constructs a new AppComponentImpl. Calling build() twice on one builder gives
      // two graphs that share module objects but not cached instances.
      return new AppComponentImpl(appModule, firstPartyLibsModule, dataStoreModule, appAuthModule, thirdPartyLibsModule, dataApiModule, authApiModule, bootstrapApiModule, shiftApiModule, httpConfigModule, paymentApiModule, shiftModule, streamsModule);
    }
  }

  /**
   * Root graph. The constructor stores five modules that later accessors need and runs three
   * initialize passes that assign Provider fields. Public accessors either read those fields or
   * rebuild an object per call, often by passing a DoubleCheck-cached implementation through a
   * module method, so the state behind the result is shared. createBasicPresenterComponent and
   * createShiftActivityComponent pass this graph to new children.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Unscoped; each get() asks the auth module for the base URL from the current OTEnvironment
     * provider. The AuthApi and OAuthApi factories take it.
     */
    private Provider<HttpUrl> provideBaseOAUTHUrlProvider;

    /**
     * DoubleCheck-cached, so sign-in and OIDStateManager share one AuthorizationService.
     */
    private Provider<AuthorizationService> provideAuthorizationServiceProvider;

    /**
     * DoubleCheck-cached state manager over the auth-state, OIDC-bootstrap and feature-prefs data
     * stores; AuthenticationManagerFactoryImpl and both children's sign-in and bootstrap paths
     * read it.
     */
    private Provider<OIDStateManager> oIDStateManagerProvider;

    /**
     * DoubleCheck-cached in initialize2 and read by both payment network stores.
     */
    private Provider<AuthManager> authManagerProvider;

    /**
     * Unscoped token provider over environmentProvider, consumed by AuthNetworkDataStore.
     */
    private Provider<OTAuthTokenProvider> authTokenProvider;

    /**
     * Unscoped gateway URL, used by the API-cloud Retrofit and by the restaurant-patch-commit API.
     */
    private Provider<HttpUrl> gatewayUrlProvider;

    /**
     * Three fields hold HostUrlFactory-related providers, and the numeric suffixes only separate
     * names. environmentHostUrlFactoryProvider2 has the concrete EnvironmentHostUrlFactory type,
     * while the other two use the DynamicHostInterceptor.HostUrlFactory interface.
     *
     * OAuth-side host factory over namedSetOfDynamicHostConfigProvider.
     * environmentHostUrlFactoryProvider2 is the gateway-side factory over
     * setOfDynamicHostConfigProvider.
     */
    private Provider<DynamicHostInterceptor.HostUrlFactory> environmentHostUrlFactoryProvider;

    /**
     * Bootstrap-side host factory over namedSetOfDynamicHostConfigProvider2, assigned in
     * initialize2; only dynamicHostInterceptorProvider3 reads it.
     */
    private Provider<DynamicHostInterceptor.HostUrlFactory> environmentHostUrlFactoryProvider3;

    private Provider<EnvironmentHostUrlFactory> environmentHostUrlFactoryProvider2;

    /**
     * DoubleCheck store that the client ID is derived from.
     */
    private Provider<NetworkPrefsDataStore> networkPrefsDataStoreProvider;

    /**
     * DoubleCheck-cached log holder. The interceptors on all three OkHttp clients and the
     * KtCrashlyticsLogger get this same instance, so the logger sees calls from every client.
     */
    private Provider<NetworkCallHistoryLogs> networkHistoryLogsProvider;

    /**
     * Unscoped, so each client gets its own interceptor object, all writing to the shared logs.
     */
    private Provider<NetworkCallHistoryLoggingInterceptor> networkCallHistoryLoggingInterceptorProvider;

    /**
     * Unscoped over the cached AuthorizationHeadersFactory; only the gateway client takes it.
     */
    private Provider<OkHttpAuthInterceptor> okHttpAuthInterceptorProvider;

    /**
     * DoubleCheck over the authentication manager factory and logout helper; only the gateway
     * client takes it.
     */
    private Provider<OkHttpAuthenticator> okHttpAuthenticatorProvider;

    /**
     * The bootstrap client, built in initialize2 with its own host interceptor and no auth
     * interceptor or authenticator.
     */
    private Provider<OkHttpClient> okHttpClientProvider;

    /**
     * DoubleCheck Retrofit over the gateway client, gateway URL and Gson. Most API providers below
     * are created from it.
     */
    private Provider<Retrofit> provideApiCloudRetrofitProvider;

    /**
     * DoubleCheck lifecycle manager shared by the Mixpanel service, app status analytics and
     * activity pause callbacks.
     */
    private Provider<ActivityLifecycleManager> provideAppLifecycleProvider;

    private Provider<AuthApi> provideAuthApiProvider;

    /**
     * Unscoped module wrapper over the DoubleCheck AuthenticationManagerFactoryImpl, so every
     * get() yields a result backed by the one implementation.
     */
    private Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider;

    /**
     * Unscoped store over the named user-restaurant prefs and Gson, captured by the logout helper.
     */
    private Provider<MinimalRestaurantsPrefsStore> minimalRestaurantsPrefsStoreProvider;

    /**
     * DoubleCheck, shared by the push subscription chain and every FirebaseManager from
     * firebaseManager().
     */
    private Provider<DeviceTokenPrefsDataStore> deviceTokenPrefsDataStoreProvider;

    private Provider<LogoutHelper> logoutHelperProvider;

    /**
     * Unscoped, so each get() builds a new LoginAnalyticsImpl; loginAnalyticsProvider wraps it
     * through the module.
     */
    private Provider<LoginAnalyticsImpl> loginAnalyticsImplProvider;

    private Provider<LoginAnalytics> loginAnalyticsProvider;

    /**
     * Unscoped; each get() builds an AuthAppWrapper over a new UriUtils.
     */
    private Provider<AuthAppWrapper> authAppWrapperProvider;

    /**
     * DoubleCheck CurrencyUtils shared by every presenter and mapper that formats amounts.
     */
    private Provider<CurrencyUtils> currencyUtilsProvider;

    private Provider<PendoWrapper> pendoWrapperProvider;

    /**
     * Unscoped API over the unscoped bootstrap Retrofit provider, so each get() builds a new
     * Retrofit and API object, all over the one cached bootstrap OkHttpClient.
     */
    private Provider<OIDCBootstrapApi> oidcBootstrapApiProvider;

    private Provider<DataStore<ExperimentConfigData>> experimentConfigDataStoreProvider;

    /**
     * Unscoped: every get() builds a new ExperimentsConfigImpl through the unscoped factory, so
     * experiment configuration is never cached here.
     */
    private Provider<ExperimentConfig> experimentConfigProvider;

    private Provider<ExperimentsConfigImpl> experimentsConfigImplProvider;

    /**
     * Unscoped DataStore over the DoubleCheck bootstrap prefs store.
     */
    private Provider<DataStore<OIDCBootstrapItem>> oidcBootstrapDataStoreProvider;

    private Provider<EngagementConfig> engagementConfigProvider;

    /**
     * DoubleCheck engagement implementation over the cached PendoWrapper and an unscoped
     * EngagementConfig.
     */
    private Provider<EngagementManagerImpl> engagementManagerImplProvider;

    private Provider<EngagementManager> engagementManagerProvider;

    /**
     * DoubleCheck mapper over the network error provider, captured by AuthNetworkDataStore.
     */
    private Provider<AuthExceptionMapper> authExceptionMapperProvider;

    private Provider<JwtParser> jwtParserProvider;

    /**
     * DoubleCheck JWKS API over the OAuth client and Gson, assigned in initialize3.
     */
    private Provider<JWKSApi> jwksApiProvider;

    /**
     * Holds the AppAuthModule's auth-state factory, also passed straight to
     * AuthStatePrefsDataStoreV3.
     */
    private Provider<AuthStateSerialization> authStateProvider;

    private Provider<DataStore<AuthState>> authStateDataStoreProvider;

    private Provider<LocaleListProvider> localeListProvider;

    /**
     * Unscoped gateway host config, the only member of setOfDynamicHostConfigProvider.
     */
    private Provider<EnvironmentHostUrlFactory.DynamicHostConfig> gatewayHostUrlFactoryProvider;

    /**
     * This set and namedSetOfDynamicHostConfigProvider2 have the same type. Any code reading one
     * of them must pick the set for the intended host group.
     *
     * Holds only the OAuth and payment host configs. The gateway config goes in a separate set.
     */
    private Provider<Set<EnvironmentHostUrlFactory.DynamicHostConfig>> namedSetOfDynamicHostConfigProvider;

    /**
     * Three DynamicHostInterceptor providers share this type. The suffixes 2 and 3 do not follow
     * declaration order, so the names must match exactly.
     *
     * Host interceptor for the OAuth client only, built over the OAuth and payment host configs.
     * dynamicHostInterceptorProvider2 is the gateway client's interceptor. Swapping the two would
     * send each client's requests through the other client's host configs.
     */
    private Provider<DynamicHostInterceptor> dynamicHostInterceptorProvider;

    /**
     * Bootstrap client's interceptor over environmentHostUrlFactoryProvider3, assigned in
     * initialize2.
     */
    private Provider<DynamicHostInterceptor> dynamicHostInterceptorProvider3;

    private Provider<DynamicHostInterceptor> dynamicHostInterceptorProvider2;

    /**
     * DoubleCheck CRM API over the API-cloud Retrofit.
     */
    private Provider<CrmUiServiceJsonApi> crmUiServiceJsonApiProvider;

    private Provider<GuestSearchMapper> guestSearchMapperProvider;

    private Provider<GuestSearchNetworkDataStore> guestSearchNetworkDataStoreProvider;

    /**
     * DoubleCheck repository over the cached guest-search network store, an unscoped mapper and
     * the schedulers.
     */
    private Provider<GuestSearchRepository> guestSearchRepositoryProvider;

    private Provider<AppStatusAnalytics> appStatusAnalyticsProvider;

    private Provider<FeaturePrefsDataStoreV2> featurePrefsDataStoreV2Provider;

    private Provider<AuthPrefsDataStoreV2> authPrefsDataStoreV2Provider;

    private Provider<AuthStatePrefsDataStoreV3> authStatePrefsDataStoreV3Provider;

    private Provider<BootstrapConfigurationPrefsDataStoreV2> bootstrapConfigurationPrefsDataStoreV2Provider;

    /**
     * DoubleCheck implementation over OIDStateManager; every authenticationManagerFactory() call
     * passes it through the module.
     */
    private Provider<AuthenticationManagerFactoryImpl> authenticationManagerFactoryImplProvider;

    private Provider<EnvironmentRemoteConfigHostUrlFactory.EnvironmentHostUrlConfig> gatewayHostUrlConfigProvider;

    private Provider<EnvironmentRemoteConfigHostUrlFactory> environmentRemoteConfigHostUrlFactoryProvider;

    /**
     * Unscoped helper over a new BuildHelper, captured by deeplink analytics and EngagementConfig.
     */
    private Provider<BuildConfigHelper> buildConfigHelperProvider;

    private Provider<EnvironmentHostUrlFactory.DynamicHostConfig> paymentHostUrlFactoryProvider;

    /**
     * Unscoped OAuth host config; with the payment config it forms the OAuth client's host set.
     */
    private Provider<EnvironmentHostUrlFactory.DynamicHostConfig> oauthHostUrlFactoryProvider;

    private Provider<AutoTagMapper> autoTagMapperProvider;

    private Provider<AutoTagRepository> autoTagRepositoryProvider;

    private Provider<PosRestaurantRepositoryImpl> posRestaurantRepositoryImplProvider;

    /**
     * Unscoped module wrapper over the unscoped POS repository implementation.
     */
    private Provider<PosRestaurantRepository> posRestaurantRepositoryProvider;

    private Provider<AvailabilityNetworkDataStore> availabilityNetworkDataStoreProvider;

    private Provider<AvailabilityMemoryDataStore> availabilityMemoryDataStoreProvider;

    private Provider<AvailabilityRepositoryImpl> availabilityRepositoryImplProvider;

    /**
     * Unscoped module wrapper over an unscoped implementation; the network, memory and experiences
     * stores inside are cached.
     */
    private Provider<AvailabilityRepository> availabilityRepositoryProvider;

    /**
     * DoubleCheck availability manager, read by MainPresenter and the date presenter.
     */
    private Provider<AvailabilityManager> availabilityManagerProvider;

    private Provider<GuestSpendDataMapper> guestSpendDataMapperProvider;

    private Provider<GuestSpendDataStore> guestSpendDataStoreProvider;

    private Provider<GuestSpendRepositoryImpl> guestSpendRepositoryImplProvider;

    /**
     * SingleCheck over an unscoped implementation whose store and mapper are SingleCheck, so one
     * repository and its parts are kept after the first get().
     */
    private Provider<GuestSpendRepository> guestSpendRepositoryProvider;

    /**
     * Unscoped: each get() calls the HTTP config module with the cached SharedPreferences. Host
     * factories, the Stripe client and Retrofit base URLs are built from it.
     */
    private Provider<OTEnvironmentProvider> environmentProvider;

    private Provider<RestaurantAvailabilityApi> provideAvailabilityApiProvider;

    private Provider<DataStore<AppFeatureSet>> featurePrefsDataStoreProvider;

    private Provider<DataStore<OAuthObject>> authPrefsDataStoreProvider;

    private Provider<GlobalToggleNetworkStore> globalToggleNetworkStoreProvider;

    private Provider<GlobalToggleRepository> globalToggleRepositoryProvider;

    private Provider<AuthorizationHeadersFactory> authorizationHeadersFactoryProvider;

    /**
     * DoubleCheck notes store over the cached notes API and an unscoped ShiftNoteMapper.
     */
    private Provider<NotesNetworkStore> notesNetworkStoreProvider;

    private Provider<ExperienceNetworkDataStrategy> experienceNetworkDataStrategyProvider;

    private Provider<ExperienceMockedDataStrategy> experienceMockedDataStrategyProvider;

    private Provider<ExperiencesNetworkDataStore> experiencesNetworkDataStoreProvider;

    private Provider<ExperiencesInMemoryCache> experiencesInMemoryCacheProvider;

    /**
     * DoubleCheck factory over both cached strategies and a BuildHelper, which it uses to choose
     * between mocked and network experience data.
     */
    private Provider<ExperienceDataStrategyFactory> experienceDataStrategyFactoryProvider;

    private Provider<GuestsNetworkDataStore> guestsNetworkDataStoreProvider;

    /**
     * DoubleCheck listener over the pause callbacks, injected into the application.
     */
    private Provider<ActivityCallbackListener> activityCallbackListenerProvider;

    private Provider<ActivityPauseCallbacks> activityPauseCallbacksProvider;

    /**
     * DoubleCheck store spanning both clients: the auth and OAuth APIs use the OAuth client, and
     * the restaurant-permissions API uses the gateway Retrofit.
     */
    private Provider<AuthNetworkDataStore> authNetworkDataStoreProvider;

    private Provider<EnvironmentHostUrlFactory.DynamicHostConfig> dynamicHostConfigProvider;

    /**
     * Gateway host factory selector; it receives both the environment factory and the
     * remote-config factory plus experiment config.
     */
    private Provider<DynamicHostInterceptor.HostUrlFactory> hostUrlFactoryProvider;

    /**
     * Unscoped, so each get() builds a new LocaleUtils over the SingleCheck LocaleTimeHelper.
     */
    private Provider<LocaleUtils> localeUtilsProvider;

    private Provider<LogoutHelperImpl> logoutHelperImplProvider;

    private Provider<MakeReservationButtonUseCaseImpl> makeReservationButtonUseCaseImplProvider;

    /**
     * Unscoped module wrapper over an unscoped 14-provider implementation, so each
     * MakeReservationPresenter gets its own button use case over shared streams.
     */
    private Provider<MakeReservationButtonUseCase> makeReservationButtonUseCaseProvider;

    /**
     * Bootstrap host set with a single config; it feeds only environmentHostUrlFactoryProvider3.
     */
    private Provider<Set<EnvironmentHostUrlFactory.DynamicHostConfig>> namedSetOfDynamicHostConfigProvider2;

    /**
     * SingleCheck mapper captured by AuthNetworkDataStore.
     */
    private Provider<OAuthMapper> oAuthMapperProvider;

    /**
     * Kept after construction because remoteConfig(), coreNavigation(), rxGlobalErrorHandling()
     * and other accessors call AppModule methods.
     */
    private final AppModule appModule;

    /**
     * Kept for the many accessors that pass implementations through FirstPartyLibsModule methods.
     */
    private final FirstPartyLibsModule firstPartyLibsModule;

    /**
     * Kept for oTEnvironmentProvider() and dataStoreOfOTEnvironment().
     */
    private final HttpConfigModule httpConfigModule;

    private final DataStoreModule dataStoreModule;

    private final DataApiModule dataApiModule;

    /**
     * Passed to both child components so they read this instance's provider fields.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * DoubleCheck client ID. The user agent, standard headers, Mixpanel, push subscriptions, patch
     * manager, crash logger and reservation screens all use the same string.
     */
    private Provider<String> provideClientIDProvider;

    /**
     * The app's RxSchedulers, used by presenters and managers. It is a different type from
     * rxSchedulersProvider, which supplies lib.mvvm RxSchedulers.
     */
    private Provider<RxSchedulers> providesRxSchedulersProvider;

    private Provider<OpenTableApplication> providesCustomApplicationProvider;

    private Provider<StandaloneAnalyticsListeners> standaloneAnalyticsListenersProvider;

    /**
     * DoubleCheck transformations over the schedulers. It is assigned in initialize2, so no
     * factory in the first pass may capture it.
     */
    private Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

    private Provider<ResourceHelper> provideResourceHelperProvider;

    private Provider<MixpanelService> providesMixpanelServiceProvider;

    /**
     * DoubleCheck SharedPreferences from the application. Most prefs-backed stores read this one
     * instance; the user-restaurant prefs come from a separate module method.
     */
    private Provider<SharedPreferences> providesSharedPrefsProvider;

    private Provider<UserMapper> userMapperProvider;

    /**
     * SingleCheck helper; each LocaleUtils built anywhere wraps this one instance.
     */
    private Provider<LocaleTimeHelper> provideLocaleTimeHelperProvider;

    /**
     * DoubleCheck Gson shared by Retrofit and the prefs stores.
     */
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

    /**
     * DoubleCheck manager over the module-wrapped staff repository and the restaurant manager.
     */
    private Provider<StaffManager> staffManagerProvider;

    /**
     * Unscoped repository combining the tag network store and the local fallback store.
     */
    private Provider<TagRepository> tagRepositoryProvider;

    private Provider<TagNetworkStore> tagNetworkStoreProvider;

    /**
     * Unscoped module wrapper over the DoubleCheck ShiftManagerImpl, assigned in initialize3.
     */
    private Provider<ShiftManager> shiftManagerProvider;

    /**
     * Unscoped stream factory over the DoubleCheck ShiftContextManager.
     */
    private Provider<ShiftStream> shiftStreamProvider;

    private Provider<ShiftContextManager> shiftContextManagerProvider;

    private Provider<ShiftManagerImpl> shiftManagerImplProvider;

    private Provider<ShiftsApi> provideShiftsApiProvider;

    private Provider<ShiftStatsApi> provideShiftStatsApiProvider;

    private Provider<CancellationPoliciesApi> provideCancellationPoliciesApiProvider;

    /**
     * Unscoped headers interceptor; each client builds its own over the shared client ID, user
     * agent and locale list.
     */
    private Provider<StandardHeadersInterceptor> standardHeadersInterceptorProvider;

    private Provider<SingleReviewMapper> singleReviewMapperProvider;

    private Provider<SelectedDateStream> selectedDateStreamProvider;

    private Provider<SelectedEmailStream> provideIsSelectedEmailValidStreamProvider;

    private Provider<SelectedPartySizeStream> selectedPartySizeStreamProvider;

    private Provider<SelectedPhoneStream> provideIsSelectedPhoneValidStreamProvider;

    private Provider<SelectedTimeStream> provideSelectedTimeStreamProvider;

    private Provider<SmsOptInStream> provideSmsOptInStreamProvider;

    private Provider<IsWaivingDepositSelectedStream> provideIsWaivingDepositSelectedStreamProvider;

    /**
     * DoubleCheck store with no inputs. Experiment config, the remote-config host factory,
     * configuration sync and many screens share it.
     */
    private Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider;

    /**
     * Gateway host set with one config, read by environmentHostUrlFactoryProvider2.
     */
    private Provider<Set<EnvironmentHostUrlFactory.DynamicHostConfig>> setOfDynamicHostConfigProvider;

    /**
     * DoubleCheck utilities over the ResourceHelper and a LocaleUtils fixed at first get().
     */
    private Provider<ShiftNoteUtils> shiftNoteUtilsProvider;

    private Provider<ShiftNotesRepository> shiftNotesRepositoryProvider;

    private Provider<VengaNetworkDataStore> vengaNetworkDataStoreProvider;

    /**
     * Receives all thirteen modules from Builder.build(), already null-checked or defaulted there.
     */
    private AppComponentImpl(AppModule appModuleParam, FirstPartyLibsModule firstPartyLibsModuleParam,
        DataStoreModule dataStoreModuleParam, AppAuthModule appAuthModuleParam, ThirdPartyLibsModule thirdPartyLibsModuleParam,
        DataApiModule dataApiModuleParam, AuthApiModule authApiModuleParam,
        BootstrapApiModule bootstrapApiModuleParam, ShiftApiModule shiftApiModuleParam,
        HttpConfigModule httpConfigModuleParam, PaymentApiModule paymentApiModuleParam,
        ShiftModule shiftModuleParam, StreamsModule streamsModuleParam) {
      // Only these five modules become fields, because methods outside the initialize passes read
      // them; the other modules are needed only while providers are created.
      this.appModule = appModuleParam;
      this.firstPartyLibsModule = firstPartyLibsModuleParam;
      this.httpConfigModule = httpConfigModuleParam;
      this.dataStoreModule = dataStoreModuleParam;
      this.dataApiModule = dataApiModuleParam;

      // The three passes must run in this order: initialize2 captures fields from initialize, and
      // initialize3 captures fields from both, so any reordering would leave factories holding
      // null providers.
      initialize(appModuleParam, firstPartyLibsModuleParam, dataStoreModuleParam, appAuthModuleParam, thirdPartyLibsModuleParam, dataApiModuleParam, authApiModuleParam, bootstrapApiModuleParam, shiftApiModuleParam, httpConfigModuleParam, paymentApiModuleParam, shiftModuleParam, streamsModuleParam);
      initialize2(appModuleParam, firstPartyLibsModuleParam, dataStoreModuleParam, appAuthModuleParam, thirdPartyLibsModuleParam, dataApiModuleParam, authApiModuleParam, bootstrapApiModuleParam, shiftApiModuleParam, httpConfigModuleParam, paymentApiModuleParam, shiftModuleParam, streamsModuleParam);
      initialize3(appModuleParam, firstPartyLibsModuleParam, dataStoreModuleParam, appAuthModuleParam, thirdPartyLibsModuleParam, dataApiModuleParam, authApiModuleParam, bootstrapApiModuleParam, shiftApiModuleParam, httpConfigModuleParam, paymentApiModuleParam, shiftModuleParam, streamsModuleParam);
    }

    /**
     * Builds the environment provider again on each call from the cached SharedPreferences.
     */
    private OTEnvironmentProvider oTEnvironmentProvider() {
      return HttpConfigModule_EnvironmentFactory.environment(httpConfigModule, providesSharedPrefsProvider.get());
    }

    /**
     * New DataStore per call over the cached prefs and Gson.
     */
    private DataStore<ExperimentConfigData> dataStoreOfExperimentConfigData(
        ) {
      return DataStoreModule_ExperimentConfigDataStoreFactory.experimentConfigDataStore(dataStoreModule, providesSharedPrefsProvider.get(), providesGsonProvider.get());
    }

    /**
     * Everything except the configuration store is rebuilt on each call: environment provider,
     * remote config and experiment data store.
     */
    private ExperimentsConfigImpl experimentsConfigImpl() {
      return new ExperimentsConfigImpl(oTEnvironmentProvider(), remoteConfig(), restaurantConfigurationStoreProvider.get(), dataStoreOfExperimentConfigData());
    }

    /**
     * Asks the data API module for the user-restaurant prefs on each call.
     */
    private SharedPreferences namedSharedPreferences() {
      return DataApiModule_ProvideUserRestaurantPrefsFactory.provideUserRestaurantPrefs(dataApiModule, providesCustomApplicationProvider.get());
    }

    /**
     * New prefs store per call.
     */
    private MinimalRestaurantsPrefsStore minimalRestaurantsPrefsStore() {
      return new MinimalRestaurantsPrefsStore(namedSharedPreferences(), providesGsonProvider.get());
    }

    /**
     * New repo per call over the DoubleCheck auth network store and a new prefs store;
     * restaurantStream() is its caller.
     */
    private MinimalRestaurantsRepo minimalRestaurantsRepo() {
      return new MinimalRestaurantsRepo(authNetworkDataStoreProvider.get(), minimalRestaurantsPrefsStore(), providesRxSchedulersProvider.get());
    }

    /**
     * Passes the DoubleCheck ShiftManagerImpl through the module, so every result is backed by one
     * implementation.
     */
    private ShiftManager shiftManager() {
      return FirstPartyLibsModule_ShiftManagerFactory.shiftManager(firstPartyLibsModule, shiftManagerImplProvider.get());
    }

    /**
     * New manager per call over the DoubleCheck VengaRepository.
     */
    private VengaManager vengaManager() {
      return new VengaManager(vengaRepositoryProvider.get());
    }

    /**
     * New implementation per call, but every part is backed by a cached object: reservation
     * manager, shift manager, VengaRepository and the in-memory experiences cache. Clearing
     * through any instance therefore acts on the shared caches.
     */
    private ClearCacheManagerImpl clearCacheManagerImpl() {
      return new ClearCacheManagerImpl(reservationManager(), shiftManager(), vengaManager(), experiencesInMemoryCacheProvider.get());
    }

    /**
     * New implementation per call; loginAnalytics() wraps it, so login analytics are not cached.
     */
    private LoginAnalyticsImpl loginAnalyticsImpl() {
      return new LoginAnalyticsImpl(providesMixpanelServiceProvider.get());
    }

    /**
     * New manager per call over the cached application and ResourceHelper.
     */
    private GCNotificationManager gCNotificationManager() {
      return new GCNotificationManager(providesCustomApplicationProvider.get(), provideResourceHelperProvider.get());
    }

    /**
     * New analytics per call over the shared Mixpanel service.
     */
    private PushNotificationAnalytics pushNotificationAnalytics() {
      return new PushNotificationAnalytics(providesMixpanelServiceProvider.get());
    }

    /**
     * Builds the message manager and its notification manager and analytics fresh on each call;
     * the authentication, configuration and logout collaborators pass cached implementations
     * through module methods.
     */
    private MessageManager messageManager() {
      return new MessageManager(gCNotificationManager(), authenticationManagerFactory(), pushNotificationAnalytics(), restaurantConfigurationManager(), logoutHelper());
    }

    /**
     * New environment DataStore per call over the cached prefs.
     */
    private DataStore<OTEnvironment> dataStoreOfOTEnvironment(
        ) {
      return HttpConfigModule_EnvironmentDataStoreFactory.environmentDataStore(httpConfigModule, providesSharedPrefsProvider.get());
    }

    /**
     * The cached SharedPreferences instance is passed twice, so both presenter parameters receive
     * the same object.
     */
    private QAShortcutsPresenter qAShortcutsPresenter() {
      return new QAShortcutsPresenter(dataStoreOfOTEnvironment(), providesSharedPrefsProvider.get(), providesSharedPrefsProvider.get(), providesRxSchedulersProvider.get(), rxDefaultTransformationsProvider.get());
    }

    /**
     * Combines two AppModule calls, the error handler and the global error handling, on each call.
     */
    private RxGlobalErrorHandling rxGlobalErrorHandling() {
      return AppModule_RxGlobalErrorHandlingFactory.rxGlobalErrorHandling(appModule, AppModule_ErrorHandlerFactory.errorHandler(appModule));
    }

    /**
     * New BuildHelper per call passed through the module.
     */
    private BuildConfigHelper buildConfigHelper() {
      return FirstPartyLibsModule_BuildConfigHelperFactory.buildConfigHelper(firstPartyLibsModule, new BuildHelper());
    }

    /**
     * New toggle prefs store per call over the cached prefs.
     */
    private TogglePrefsDataStore togglePrefsDataStore() {
      return DataStoreModule_ProvideTogglePrefsDataStoreFactory.provideTogglePrefsDataStore(dataStoreModule, providesSharedPrefsProvider.get());
    }

    /**
     * New logger per call over the module's crash reporter, the shared network history logs and
     * the cached client ID.
     */
    private KtCrashlyticsLogger ktCrashlyticsLogger() {
      return new KtCrashlyticsLogger(AppModule_CrashlyticsFactory.crashlytics(appModule), networkHistoryLogsProvider.get(), provideClientIDProvider.get());
    }

    /**
     * New tree per call wrapping a new crash logger; only the application injector calls it.
     */
    private Timber.Tree tree() {
      return AppModule_ProvidesTimberTreeFactory.providesTimberTree(appModule, ktCrashlyticsLogger());
    }

    /**
     * New repository per call over the cached cancellation-policies API and a mapper from the
     * module.
     */
    private CancellationPolicyRepository cancellationPolicyRepository() {
      return FirstPartyLibsModule_ProvideCancellationPolicyRepositoryFactory.provideCancellationPolicyRepository(firstPartyLibsModule, provideCancellationPoliciesApiProvider.get(), FirstPartyLibsModule_ProvidePolicyMapperFactory.providePolicyMapper(firstPartyLibsModule));
    }

    /**
     * New use case per call over a fresh policy repository and restaurant manager, plus the shared
     * date, email, party-size, phone, time, SMS opt-in and waiving-deposit streams.
     */
    private WaiveDepositUseCaseImpl waiveDepositUseCaseImpl() {
      return new WaiveDepositUseCaseImpl(cancellationPolicyRepository(), restaurantManager(), selectedDateStreamProvider.get(), provideIsSelectedEmailValidStreamProvider.get(), selectedPartySizeStreamProvider.get(), provideIsSelectedPhoneValidStreamProvider.get(), provideSelectedTimeStreamProvider.get(), provideSmsOptInStreamProvider.get(), provideIsWaivingDepositSelectedStreamProvider.get());
    }

    /**
     * Passes a fresh implementation through the module on each call.
     */
    private WaiveDepositUseCase waiveDepositUseCase() {
      return FirstPartyLibsModule_ProvideWaiveADepositUseCaseFactory.provideWaiveADepositUseCase(firstPartyLibsModule, waiveDepositUseCaseImpl());
    }

    /**
     * The module builds analytics over the shared Mixpanel service on each call.
     */
    private EngAnalytics engAnalytics() {
      return FirstPartyLibsModule_AnalyticsFactory.analytics(firstPartyLibsModule, providesMixpanelServiceProvider.get());
    }

    /**
     * The module wraps the DoubleCheck strategy factory on each call, so every repository reads
     * the same data strategies.
     */
    private ExperiencesRepository experiencesRepository() {
      return FirstPartyLibsModule_ProvideExperiencesRepositoryFactory.provideExperiencesRepository(firstPartyLibsModule, experienceDataStrategyFactoryProvider.get());
    }

    private TagUpdateAnalyticsImpl tagUpdateAnalyticsImpl() {
      return new TagUpdateAnalyticsImpl(providesMixpanelServiceProvider.get());
    }

    /**
     * New analytics per call passed through the module.
     */
    private TagUpdateAnalytics tagUpdateAnalytics() {
      return FirstPartyLibsModule_TagAnalyticsFactory.tagAnalytics(firstPartyLibsModule, tagUpdateAnalyticsImpl());
    }

    /**
     * New LocaleUtils per call over a new LocaleProvider and the SingleCheck time helper.
     */
    private LocaleUtils localeUtils() {
      return new LocaleUtils(new LocaleProvider(), provideLocaleTimeHelperProvider.get());
    }

    /**
     * New store per call over the cached Gson and prefs.
     */
    private RestaurantReviewsFilterPrefsDataStore restaurantReviewsFilterPrefsDataStore() {
      return new RestaurantReviewsFilterPrefsDataStore(providesGsonProvider.get(), providesSharedPrefsProvider.get());
    }

    /**
     * New wrapper per call over a new UriUtils.
     */
    private AuthAppWrapper authAppWrapper() {
      return new AuthAppWrapper(new UriUtils());
    }

    /**
     * New store per call over the DoubleCheck shifts and shift-stats APIs.
     */
    private AvailabilityNetworkDataStore availabilityNetworkDataStore() {
      return new AvailabilityNetworkDataStore(provideShiftsApiProvider.get(), provideShiftStatsApiProvider.get());
    }

    /**
     * First pass: application, prefs, auth state, the three host-config groups, the OAuth and
     * gateway OkHttp clients, the API-cloud Retrofit and the restaurant, tag and POS stores.
     * Everything later passes capture is assigned here, so new bindings used by initialize2 or
     * initialize3 belong in this pass or must come earlier in theirs.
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
      // The cached application comes first because the display metrics, prefs, resource helper and
      // Mixpanel factories capture it.
      this.providesCustomApplicationProvider =
          DoubleCheck.provider(AppModule_ProvidesCustomApplicationFactory.create(appModuleParam));
      this.provideContentDisplayMetricsProvider =
          AppModule_ProvideContentDisplayMetricsFactory.create(appModuleParam, providesCustomApplicationProvider);

      // Cached schedulers, captured next by the lifecycle manager.
      this.providesRxSchedulersProvider =
          DoubleCheck.provider(AppModule_ProvidesRxSchedulersFactory.create(appModuleParam));
      this.provideAppLifecycleProvider =
          DoubleCheck.provider(AppModule_ProvideAppLifecycleFactory.create(appModuleParam, providesRxSchedulersProvider));

      this.authAppWrapperProvider = AuthAppWrapper_Factory.create(UriUtils_Factory.create());
      this.provideAuthorizationServiceProvider =
          DoubleCheck.provider(AppModule_ProvideAuthorizationServiceFactory.create(appModuleParam));
      // Cached prefs from the application; most stores below depend on it.
      this.providesSharedPrefsProvider =
          DoubleCheck.provider(AppModule_ProvidesSharedPrefsFactory.create(appModuleParam, providesCustomApplicationProvider));

      // The local variable and the field hold the same factory object; the prefs store receives
      // the local directly.
      AppAuthModule_AuthStateFactory authState = AppAuthModule_AuthStateFactory.create(appAuthModuleParam);
      this.authStateProvider = authState;
      this.authStatePrefsDataStoreV3Provider =
          DoubleCheck.provider(AuthStatePrefsDataStoreV3_Factory.create(providesSharedPrefsProvider, authState));
      this.authStateDataStoreProvider =
          DataStoreModule_AuthStateDataStoreFactory.create(dataStoreModuleParam, authStatePrefsDataStoreV3Provider);

      // Gson is cached before the bootstrap and feature prefs stores that capture it.
      this.providesGsonProvider = DoubleCheck.provider(DataApiModule_ProvidesGsonFactory.create(dataApiModuleParam));
      this.bootstrapConfigurationPrefsDataStoreV2Provider = DoubleCheck.provider(
          BootstrapConfigurationPrefsDataStoreV2_Factory.create(providesSharedPrefsProvider, providesGsonProvider));
      this.oidcBootstrapDataStoreProvider = DataStoreModule_OidcBootstrapDataStoreFactory.create(dataStoreModuleParam,
          bootstrapConfigurationPrefsDataStoreV2Provider);

      this.featurePrefsDataStoreV2Provider =
          FeaturePrefsDataStoreV2_Factory.create(providesSharedPrefsProvider, providesGsonProvider);
      this.featurePrefsDataStoreProvider =
          DataStoreModule_FeaturePrefsDataStoreFactory.create(dataStoreModuleParam, featurePrefsDataStoreV2Provider);

      // Held locally so OIDStateManager can receive the same factory object that the field stores.
      FirstPartyLibsModule_JwtParserFactory jwtParser = FirstPartyLibsModule_JwtParserFactory.create(firstPartyLibsModuleParam);
      this.jwtParserProvider = jwtParser;
      // OIDStateManager needs the auth-state, OIDC-bootstrap and feature DataStores, so it follows
      // all three.
      this.oIDStateManagerProvider = DoubleCheck.provider(OIDStateManager_Factory.create(authAppWrapperProvider,
          provideAuthorizationServiceProvider, authStateDataStoreProvider, oidcBootstrapDataStoreProvider,
          featurePrefsDataStoreProvider, jwtParser, UriUtils_Factory.create()));
      // The authentication manager implementation is cached over OIDStateManager; the unscoped
      // module wrapper follows it.
      this.authenticationManagerFactoryImplProvider =
          DoubleCheck.provider(AuthenticationManagerFactoryImpl_Factory.create(oIDStateManagerProvider));
      this.authenticationManagerFactoryProvider = FirstPartyLibsModule_AuthenticationManagerFactoryFactory.create(
          firstPartyLibsModuleParam, authenticationManagerFactoryImplProvider);

      this.networkPrefsDataStoreProvider =
          DoubleCheck.provider(NetworkPrefsDataStore_Factory.create(providesSharedPrefsProvider));
      // DoubleCheck client ID derived from the network prefs store, so the value is fixed for the
      // component's lifetime once read.
      this.provideClientIDProvider =
          DoubleCheck.provider(DataApiModule_ProvideClientIDFactory.create(dataApiModuleParam, networkPrefsDataStoreProvider));

      // Unscoped window manager and display metrics providers, captured by the Mixpanel service
      // factory.
      this.provideWindowManagerProvider =
          AppModule_ProvideWindowManagerFactory.create(appModuleParam, providesCustomApplicationProvider);
      this.provideDisplayMetricsProvider =
          AppModule_ProvideDisplayMetricsFactory.create(appModuleParam, provideWindowManagerProvider);

      this.provideResourceHelperProvider =
          DoubleCheck.provider(AppModule_ProvideResourceHelperFactory.create(appModuleParam, providesCustomApplicationProvider));
      // Cached device tracker over prefs, resources, application and schedulers, shared by
      // Mixpanel and app status analytics.
      this.providesDeviceTrackerProvider = DoubleCheck.provider(AppModule_ProvidesDeviceTrackerFactory.create(appModuleParam,
          providesSharedPrefsProvider, provideResourceHelperProvider, providesCustomApplicationProvider,
          providesRxSchedulersProvider));

      this.provideMixpanelApiProvider = DoubleCheck.provider(
          ThirdPartyLibsModule_ProvideMixpanelApiFactory.create(thirdPartyLibsModuleParam, providesCustomApplicationProvider));
      this.provideRestaurantPrefsDataStoreProvider = DataStoreModule_ProvideRestaurantPrefsDataStoreFactory.create(
          dataStoreModuleParam, providesSharedPrefsProvider, providesGsonProvider);
      // The Mixpanel service is cached over 11 providers, including the authentication manager
      // factory and client ID, so those are assigned above.
      this.providesMixpanelServiceProvider = DoubleCheck.provider(ThirdPartyLibsModule_ProvidesMixpanelServiceFactory.create(
          thirdPartyLibsModuleParam, provideContentDisplayMetricsProvider, provideAppLifecycleProvider,
          authenticationManagerFactoryProvider, BuildHelper_Factory.create(), provideClientIDProvider,
          provideDisplayMetricsProvider, providesDeviceTrackerProvider, provideMixpanelApiProvider,
          provideRestaurantPrefsDataStoreProvider, providesRxSchedulersProvider, providesSharedPrefsProvider));

      // The lib.mvvm schedulers, a separate binding from providesRxSchedulersProvider.
      this.rxSchedulersProvider = DoubleCheck.provider(AppModule_RxSchedulersFactory.create(appModuleParam));
      this.restaurantConfigurationStoreProvider = DoubleCheck.provider(RestaurantConfigurationStore_Factory.create());

      // Unscoped environment provider; the token provider and all host factories capture it.
      this.environmentProvider = HttpConfigModule_EnvironmentFactory.create(httpConfigModuleParam, providesSharedPrefsProvider);
      this.authTokenProvider = HttpConfigModule_AuthTokenProviderFactory.create(httpConfigModuleParam, environmentProvider);

      // Host configs for the OAuth client: OAuth and payment hosts
      this.oauthHostUrlFactoryProvider = AuthApiModule_OauthHostUrlFactoryFactory.create(authApiModuleParam);
      // The OAuth and payment configs are grouped so the OAuth client can route to either host.
      this.paymentHostUrlFactoryProvider = AuthApiModule_PaymentHostUrlFactoryFactory.create(authApiModuleParam);
      // SetFactory.builder(2, 0) declares two single-element providers and no collection
      // providers; each get() builds the set by calling both.
      SetFactory<EnvironmentHostUrlFactory.DynamicHostConfig> oauthHostConfigs =
          SetFactory.<EnvironmentHostUrlFactory.DynamicHostConfig>builder(2, 0)
              .addProvider(oauthHostUrlFactoryProvider)
              .addProvider(paymentHostUrlFactoryProvider)
              .build();
      this.namedSetOfDynamicHostConfigProvider = oauthHostConfigs;
      this.environmentHostUrlFactoryProvider = AuthApiModule_EnvironmentHostUrlFactoryFactory.create(authApiModuleParam,
          environmentProvider, oauthHostConfigs);
      // Interceptor for the OAuth client only, built over the two-host factory above.
      this.dynamicHostInterceptorProvider =
          AuthApiModule_DynamicHostInterceptorFactory.create(authApiModuleParam, environmentHostUrlFactoryProvider);

      // Cached user agent derived from the client ID.
      this.provideUserAgentProvider =
          DoubleCheck.provider(DataApiModule_ProvideUserAgentFactory.create(dataApiModuleParam, provideClientIDProvider));
      // Held locally so the headers interceptor and the field share one factory.
      FirstPartyLibsModule_LocaleListProviderFactory localeList =
          FirstPartyLibsModule_LocaleListProviderFactory.create(firstPartyLibsModuleParam);
      this.localeListProvider = localeList;
      // Unscoped; each client created below captures this provider and gets its own interceptor.
      this.standardHeadersInterceptorProvider = StandardHeadersInterceptor_Factory.create(provideClientIDProvider,
          provideUserAgentProvider, localeList, BuildHelper_Factory.create());
      this.provideHttpLoggingInterceptorProvider =
          DoubleCheck.provider(DataApiModule_ProvideHttpLoggingInterceptorFactory.create(dataApiModuleParam));
      this.networkHistoryLogsProvider =
          DoubleCheck.provider(FirstPartyLibsModule_NetworkHistoryLogsFactory.create(firstPartyLibsModuleParam));
      this.networkCallHistoryLoggingInterceptorProvider =
          NetworkCallHistoryLoggingInterceptor_Factory.create(networkHistoryLogsProvider);
      // Cached cookie jar passed to all three clients, so cookies set through one client are
      // visible to the others.
      this.provideCookieJarProvider = DoubleCheck.provider(DataApiModule_ProvideCookieJarFactory.create(dataApiModuleParam));

      // The OAuth client has host routing, headers, logging, history and cookies but no auth
      // interceptor or authenticator. AuthApi, OAuthApi, PaymentApi and the JWKS API use it.
      this.provideOAuthOkHttpClientProvider = DoubleCheck.provider(AuthApiModule_ProvideOAuthOkHttpClientFactory.create(
          authApiModuleParam, NetworkTimeouts_Factory.create(), dynamicHostInterceptorProvider,
          standardHeadersInterceptorProvider, provideHttpLoggingInterceptorProvider,
          networkCallHistoryLoggingInterceptorProvider, provideCookieJarProvider));

      this.providesOTEnvironmentProvider =
          DataApiModule_ProvidesOTEnvironmentFactory.create(dataApiModuleParam, environmentProvider);
      // Held locally so the AuthApi factory and the field share one URL factory.
      AuthApiModule_ProvideBaseOAUTHUrlFactory baseOAuthUrl =
          AuthApiModule_ProvideBaseOAUTHUrlFactory.create(authApiModuleParam, providesOTEnvironmentProvider);
      this.provideBaseOAUTHUrlProvider = baseOAuthUrl;

      // AuthApi and OAuthApi share the OAuth client, Gson and base URL; each is cached separately.
      this.provideAuthApiProvider = DoubleCheck.provider(AuthApiModule_ProvideAuthApiFactory.create(authApiModuleParam,
          provideOAuthOkHttpClientProvider, providesGsonProvider, baseOAuthUrl));
      this.provideOAuthApiProvider = DoubleCheck.provider(AuthApiModule_ProvideOAuthApiFactory.create(authApiModuleParam,
          provideOAuthOkHttpClientProvider, providesGsonProvider, provideBaseOAUTHUrlProvider));

      // Cached user mapper and SingleCheck OAuth mapper for the auth network store.
      this.userMapperProvider = DoubleCheck.provider(UserMapper_Factory.create());
      this.oAuthMapperProvider = SingleCheck.provider(OAuthMapper_Factory.create());

      this.provideNetworkErrorWithStringResourceProvider =
          AppModule_ProvideNetworkErrorWithStringResourceFactory.create(appModuleParam);
      this.authExceptionMapperProvider =
          DoubleCheck.provider(AuthExceptionMapper_Factory.create(provideNetworkErrorWithStringResourceProvider));

      // Cached headers factory over the authentication manager factory; the auth interceptor wraps
      // it.
      this.authorizationHeadersFactoryProvider =
          DoubleCheck.provider(AuthorizationHeadersFactory_Factory.create(authenticationManagerFactoryProvider));
      this.okHttpAuthInterceptorProvider = OkHttpAuthInterceptor_Factory.create(authorizationHeadersFactoryProvider);

      this.loginAnalyticsImplProvider = LoginAnalyticsImpl_Factory.create(providesMixpanelServiceProvider);
      this.loginAnalyticsProvider =
          FirstPartyLibsModule_LoginAnalyticsFactory.create(firstPartyLibsModuleParam, loginAnalyticsImplProvider);

      // Unscoped named prefs from the application, distinct from the cached default prefs.
      this.provideUserRestaurantPrefsProvider =
          DataApiModule_ProvideUserRestaurantPrefsFactory.create(dataApiModuleParam, providesCustomApplicationProvider);
      this.minimalRestaurantsPrefsStoreProvider =
          MinimalRestaurantsPrefsStore_Factory.create(provideUserRestaurantPrefsProvider, providesGsonProvider);
      this.restaurantReviewsFilterPrefsDataStoreProvider =
          RestaurantReviewsFilterPrefsDataStore_Factory.create(providesGsonProvider, providesSharedPrefsProvider);
      this.providePushSubscriptionPrefsDataStoreProvider = DataStoreModule_ProvidePushSubscriptionPrefsDataStoreFactory.create(
          dataStoreModuleParam, providesSharedPrefsProvider, providesGsonProvider);

      // The cached PendoWrapper is created before EngagementManagerImpl captures it.
      this.pendoWrapperProvider = DoubleCheck.provider(PendoWrapper_Factory.create());
      this.buildConfigHelperProvider =
          FirstPartyLibsModule_BuildConfigHelperFactory.create(firstPartyLibsModuleParam, BuildHelper_Factory.create());
      // Held locally so EngagementConfig and the field share one factory.
      DataStoreModule_ProvideTogglePrefsDataStoreFactory togglePrefsDataStore =
          DataStoreModule_ProvideTogglePrefsDataStoreFactory.create(dataStoreModuleParam, providesSharedPrefsProvider);
      this.provideTogglePrefsDataStoreProvider = togglePrefsDataStore;

      EngagementConfig_Factory engagementConfig =
          EngagementConfig_Factory.create(buildConfigHelperProvider, togglePrefsDataStore);
      this.engagementConfigProvider = engagementConfig;
      // Cached engagement implementation, passed through an unscoped module wrapper.
      this.engagementManagerImplProvider =
          DoubleCheck.provider(EngagementManagerImpl_Factory.create(pendoWrapperProvider, engagementConfig));
      FirstPartyLibsModule_EngagementManagerFactory engagementManager =
          FirstPartyLibsModule_EngagementManagerFactory.create(firstPartyLibsModuleParam, engagementManagerImplProvider);
      this.engagementManagerProvider = engagementManager;

      // The cached logout helper takes 8 collaborators, including the push subscription prefs and
      // the engagement manager, so all are assigned above.
      this.logoutHelperImplProvider = DoubleCheck.provider(LogoutHelperImpl_Factory.create(authenticationManagerFactoryProvider,
          provideRestaurantPrefsDataStoreProvider, loginAnalyticsProvider, providesCustomApplicationProvider,
          minimalRestaurantsPrefsStoreProvider, restaurantReviewsFilterPrefsDataStoreProvider,
          providePushSubscriptionPrefsDataStoreProvider, engagementManager));
      FirstPartyLibsModule_LogoutHelperFactory logoutHelper =
          FirstPartyLibsModule_LogoutHelperFactory.create(firstPartyLibsModuleParam, logoutHelperImplProvider);
      this.logoutHelperProvider = logoutHelper;
      // Cached authenticator over the authentication manager factory and the logout helper,
      // attached only to the gateway client.
      this.okHttpAuthenticatorProvider =
          DoubleCheck.provider(OkHttpAuthenticator_Factory.create(authenticationManagerFactoryProvider, logoutHelper));

      // Host configs for the API gateway client
      this.gatewayHostUrlFactoryProvider = HttpConfigModule_GatewayHostUrlFactoryFactory.create(httpConfigModuleParam);
      // The gateway set has one config, so builder(1, 0).
      SetFactory<EnvironmentHostUrlFactory.DynamicHostConfig> gatewayHostConfigs =
          SetFactory.<EnvironmentHostUrlFactory.DynamicHostConfig>builder(1, 0)
              .addProvider(gatewayHostUrlFactoryProvider)
              .build();
      this.setOfDynamicHostConfigProvider = gatewayHostConfigs;
      // Concrete environment factory over the gateway set; hostUrlFactoryProvider takes it.
      this.environmentHostUrlFactoryProvider2 = HttpConfigModule_EnvironmentHostUrlFactoryFactory.create(httpConfigModuleParam,
          environmentProvider, gatewayHostConfigs);

      this.remoteConfigProvider = AppModule_RemoteConfigFactory.create(appModuleParam, BuildHelper_Factory.create());
      HttpConfigModule_GatewayHostUrlConfigFactory gatewayHostUrlConfig =
          HttpConfigModule_GatewayHostUrlConfigFactory.create(httpConfigModuleParam);
      this.gatewayHostUrlConfigProvider = gatewayHostUrlConfig;
      // Remote-config host factory over remote config, environment, gateway config and the
      // configuration store, which was assigned earlier for this reason.
      this.environmentRemoteConfigHostUrlFactoryProvider = HttpConfigModule_EnvironmentRemoteConfigHostUrlFactoryFactory.create(
          httpConfigModuleParam, remoteConfigProvider, environmentProvider, gatewayHostUrlConfig,
          restaurantConfigurationStoreProvider);

      DataStoreModule_ExperimentConfigDataStoreFactory experimentConfigDataStore =
          DataStoreModule_ExperimentConfigDataStoreFactory.create(dataStoreModuleParam, providesSharedPrefsProvider,
              providesGsonProvider);
      this.experimentConfigDataStoreProvider = experimentConfigDataStore;
      // Unscoped implementation factory; each get() builds a new ExperimentsConfigImpl.
      this.experimentsConfigImplProvider = ExperimentsConfigImpl_Factory.create(environmentProvider, remoteConfigProvider,
          restaurantConfigurationStoreProvider, experimentConfigDataStore);
      FirstPartyLibsModule_ExperimentConfigFactory experimentConfig =
          FirstPartyLibsModule_ExperimentConfigFactory.create(firstPartyLibsModuleParam, experimentsConfigImplProvider);
      this.experimentConfigProvider = experimentConfig;

      // The module receives both host factories and the experiment config, so the gateway host can
      // come from either source.
      this.hostUrlFactoryProvider = HttpConfigModule_HostUrlFactoryFactory.create(httpConfigModuleParam,
          environmentHostUrlFactoryProvider2, environmentRemoteConfigHostUrlFactoryProvider, experimentConfig);
      HttpConfigModule_DynamicHostInterceptorFactory gatewayDynamicHostInterceptor =
          HttpConfigModule_DynamicHostInterceptorFactory.create(httpConfigModuleParam, hostUrlFactoryProvider);
      this.dynamicHostInterceptorProvider2 = gatewayDynamicHostInterceptor;

      // The gateway client is the only one with the auth interceptor and authenticator; it also
      // carries the gateway host interceptor, headers, logging, history, timeouts and cookies.
      this.provideOkHttpClientProvider = DoubleCheck.provider(DataApiModule_ProvideOkHttpClientFactory.create(dataApiModuleParam,
          okHttpAuthInterceptorProvider, okHttpAuthenticatorProvider, standardHeadersInterceptorProvider,
          provideHttpLoggingInterceptorProvider, gatewayDynamicHostInterceptor,
          networkCallHistoryLoggingInterceptorProvider, NetworkTimeouts_Factory.create(), provideCookieJarProvider));

      DataApiModule_GatewayUrlFactory gatewayUrl =
          DataApiModule_GatewayUrlFactory.create(dataApiModuleParam, providesOTEnvironmentProvider);
      this.gatewayUrlProvider = gatewayUrl;
      // Cached Retrofit over the gateway client; the API providers from here on are created from
      // it.
      this.provideApiCloudRetrofitProvider = DoubleCheck.provider(DataApiModule_ProvideApiCloudRetrofitFactory.create(
          dataApiModuleParam, provideOkHttpClientProvider, gatewayUrl, providesGsonProvider));
      this.provideRestaurantPermissionsApiProvider = DoubleCheck.provider(
          DataApiModule_ProvideRestaurantPermissionsApiFactory.create(dataApiModuleParam, provideApiCloudRetrofitProvider));

      // Cached auth network store; it follows the permissions API because it captures it.
      this.authNetworkDataStoreProvider = DoubleCheck.provider(AuthNetworkDataStore_Factory.create(authTokenProvider,
          provideAuthApiProvider, provideOAuthApiProvider, userMapperProvider, oAuthMapperProvider,
          authExceptionMapperProvider, providesGsonProvider, provideRestaurantPermissionsApiProvider));

      this.provideShiftsApiProvider = DoubleCheck.provider(
          ShiftApiModule_ProvideShiftsApiFactory.create(shiftApiModuleParam, provideApiCloudRetrofitProvider));
      this.provideShiftStatsApiProvider = DoubleCheck.provider(
          ShiftApiModule_ProvideShiftStatsApiFactory.create(shiftApiModuleParam, provideApiCloudRetrofitProvider));
      // Unscoped store over the two cached shift APIs.
      this.availabilityNetworkDataStoreProvider =
          AvailabilityNetworkDataStore_Factory.create(provideShiftsApiProvider, provideShiftStatsApiProvider);
      this.availabilityMemoryDataStoreProvider = DoubleCheck.provider(AvailabilityMemoryDataStore_Factory.create());
      this.experiencesInMemoryCacheProvider = DoubleCheck.provider(ExperiencesInMemoryCache_Factory.create());

      // Cached restaurant API, captured by the restaurant network store, the repository in
      // initialize2 and the experiences network store in initialize3.
      this.providesRestaurantApiProvider = DoubleCheck.provider(
          DataApiModule_ProvidesRestaurantApiFactory.create(dataApiModuleParam, provideApiCloudRetrofitProvider));
      this.restaurantNetworkDataStoreProvider = DoubleCheck.provider(RestaurantNetworkDataStore_Factory.create(
          providesRestaurantApiProvider, RestaurantSearchResultsMapper_Factory.create()));

      this.providesTagApiProvider = DoubleCheck.provider(
          DataApiModule_ProvidesTagApiFactory.create(dataApiModuleParam, provideApiCloudRetrofitProvider));
      // Unscoped tag network store over the cached tag API and a new mapper.
      this.tagNetworkStoreProvider = FirstPartyLibsModule_TagNetworkStoreFactory.create(firstPartyLibsModuleParam,
          providesTagApiProvider, TagMapper_Factory.create());
      this.providesApplicationProvider = DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(appModuleParam));
      FirstPartyLibsModule_ProvideTagLocalFallbackStoreFactory tagLocalFallbackStore =
          FirstPartyLibsModule_ProvideTagLocalFallbackStoreFactory.create(firstPartyLibsModuleParam,
              providesApplicationProvider, TagMapper_Factory.create(), providesGsonProvider);
      this.provideTagLocalFallbackStoreProvider = tagLocalFallbackStore;
      // Unscoped repository over the network store and local fallback store.
      this.tagRepositoryProvider = TagRepository_Factory.create(tagNetworkStoreProvider, tagLocalFallbackStore);

      this.providesPosRestaurantApiProvider = DoubleCheck.provider(
          DataApiModule_ProvidesPosRestaurantApiFactory.create(dataApiModuleParam, provideApiCloudRetrofitProvider));
      // Last step of the first pass: the unscoped POS implementation that initialize2 wraps.
      this.posRestaurantRepositoryImplProvider = PosRestaurantRepositoryImpl_Factory.create(providesPosRestaurantApiProvider);
    }

        /**
         * Unscoped metrics from the application; a second DisplayMetricsProvider binding comes
         * from the window manager.
         */
        private Provider<DisplayMetricsProvider> provideContentDisplayMetricsProvider;
        private Provider<CookieJar> provideCookieJarProvider;
        private Provider<CreditCardWarningStream> provideCreditCardWarningStreamProvider;
        private Provider<DateFormatter> provideDateFormatterProvider;
        private Provider<GuestGatewayApi> provideDetailedGuestGatewayApiProvider;
        private Provider<SelectedDirectPaymentValidStream> provideDirectPaymentValidStreamProvider;
        private Provider<DisplayMetricsProvider> provideDisplayMetricsProvider;
        private Provider<GlobalTogglesApi> provideGlobalTogglesApiProvider;
        private Provider<GuestShareApi> provideGuestShareApiProvider;
        /**
         * Cancellation-policy stream supplied by StreamsModule under the provider name
         * HasAnActivePolicy.
         */
        private Provider<CancellationPolicyStream> provideHasAnActivePolicyProvider;
        private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;
        private Provider<MakeReservationButtonStateStream> provideMakeReservationButtonStateStreamProvider;
        private Provider<MixpanelAPI> provideMixpanelApiProvider;
        private Provider<NetworkErrorProvider> provideNetworkErrorWithStringResourceProvider;
        private Provider<OAuthApi> provideOAuthApiProvider;
        private Provider<OkHttpClient> provideOkHttpClientProvider;
        private Provider<PackageInfo> providePackageInfoProvider;
        private Provider<PaymentApi> providePaymentApiProvider;
        private Provider<HttpUrl> providePaymentUrlProvider;
        private Provider<SelectedPaymentWaivedStream> providePaymentWaivedStreamProvider;
        private Provider<PushSubscriptionPrefsDataStore> providePushSubscriptionPrefsDataStoreProvider;
        private Provider<ReportingApi> provideReportingApiProvider;
        /**
         * Cached polling interval captured by the restaurant configuration manager.
         */
        private Provider<Duration> provideRestaurantConfigurationSyncPollingIntervalProvider;
        private Provider<RestaurantApiV2> provideRestaurantPermissionsApiProvider;
        private Provider<RestaurantPrefsDataStore> provideRestaurantPrefsDataStoreProvider;
        private Provider<SelectedBookingContextStream> provideSelectedBookingContextStreamProvider;
        private Provider<SelectedCategoryStream> provideSelectedCategoryStreamProvider;
        private Provider<SelectedDiningAreaStream> provideSelectedDiningAreaStreamProvider;
        private Provider<SelectedExperienceStream> provideSelectedExperienceStreamProvider;
        private Provider<SelectedGuestStream> provideSelectedGuestStreamProvider;
        private Provider<SelectedStaffStream> provideSelectedStaffStreamProvider;
        private Provider<Stripe> provideStripeProvider;
        private Provider<TagLocalFallbackStore> provideTagLocalFallbackStoreProvider;
        private Provider<TogglePrefsDataStore> provideTogglePrefsDataStoreProvider;
        private Provider<String> provideUserAgentProvider;
        private Provider<UserPrefsDataStore> provideUserPrefsDataStoreProvider;
        private Provider<SharedPreferences> provideUserRestaurantPrefsProvider;
        private Provider<WindowManager> provideWindowManagerProvider;
        private Provider<Application> providesApplicationProvider;
        private Provider<AutoTagApi> providesAutoTagApiProvider;
        private Provider<DeviceTracker> providesDeviceTrackerProvider;
        private Provider<GuestsApi> providesGuestsApiProvider;
        private Provider<MakeReservationApi> providesMakeReservationApiProvider;
        private Provider<NotesApi> providesNotesApiProvider;
        /**
         * Unscoped environment value from environmentProvider, used for the base OAuth, gateway
         * and payment URLs.
         */
        private Provider<OTEnvironment> providesOTEnvironmentProvider;
        private Provider<PosRestaurantApi> providesPosRestaurantApiProvider;
        private Provider<PushSubscriptionApi> providesPushSubscriptionApiProvider;
        private Provider<RestaurantPatchCommitApi> providesRestaurantPatchCommitApiProvider;
        private Provider<TagApi> providesTagApiProvider;
        private Provider<VengaApi> providesVengaApiProvider;
        private Provider<PushNotificationAnalytics> pushNotificationAnalyticsProvider;
        /**
         * Cached push subscription manager shared by the notification presenters and the
         * restaurant manager implementation.
         */
        private Provider<PushSubscriptionManager> pushSubscriptionManagerProvider;
        private Provider<PushSubscriptionMapper> pushSubscriptionMapperProvider;
        private Provider<PushSubscriptionNetworkDataStore> pushSubscriptionNetworkDataStoreProvider;
        private Provider<RemoteConfig> remoteConfigProvider;
        private Provider<ReservationMapper> reservationMapperProvider;
        /**
         * Unscoped module wrapper over the cached configuration manager implementation.
         */
        private Provider<RestaurantConfigurationManager> restaurantConfigurationManagerProvider;
        private Provider<RestaurantConfigurationMapper> restaurantConfigurationMapperProvider;
        private Provider<RestaurantConfigurationNetworkDataStore> restaurantConfigurationNetworkDataStoreProvider;
        private Provider<RestaurantConfigurationRepository> restaurantConfigurationRepositoryProvider;
        private Provider<RestaurantPatchNetworkDataStore> restaurantPatchNetworkDataStoreProvider;
        private Provider<RestaurantRepository> restaurantRepositoryProvider;
        private Provider<RestaurantReviewsFilterPrefsDataStore> restaurantReviewsFilterPrefsDataStoreProvider;
        private Provider<RestaurantSelectionAnalytics> restaurantSelectionAnalyticsProvider;
        /**
         * Unscoped bootstrap Retrofit; each get() builds a new one over the cached bootstrap
         * client.
         */
        private Provider<Retrofit> retrofitProvider;

        /**
         * Second pass: restaurant, reservation, shift, notes, venga, guest spend, auth manager,
         * patch manager, streams, the bootstrap client and payment. It relies on fields from
         * initialize, including posRestaurantRepositoryImplProvider,
         * restaurantNetworkDataStoreProvider, tagRepositoryProvider and experimentConfigProvider.
         */
        private void initialize2(AppModule appModule, FirstPartyLibsModule firstPartyLibsModule,
                DataStoreModule dataStoreModule, AppAuthModule appAuthModule,
                ThirdPartyLibsModule thirdPartyLibsModule, DataApiModule dataApiModule,
                AuthApiModule authApiModule, BootstrapApiModule bootstrapApiModule,
                ShiftApiModule shiftApiModule, HttpConfigModule httpConfigModule,
                PaymentApiModule paymentApiModule, ShiftModule shiftModule, StreamsModule streamsModule) {
            // Wraps the first pass's POS implementation; the restaurant repository below captures
            // it.
            posRestaurantRepositoryProvider = FirstPartyLibsModule_PosRestaurantRepositoryFactory.create(firstPartyLibsModule, posRestaurantRepositoryImplProvider);
            restaurantRepositoryProvider = RestaurantRepository_Factory.create(providesRestaurantApiProvider, restaurantNetworkDataStoreProvider, tagRepositoryProvider, posRestaurantRepositoryProvider);
            deviceTokenPrefsDataStoreProvider = DoubleCheck.provider(DeviceTokenPrefsDataStore_Factory.create(providesSharedPrefsProvider));
            providesPushSubscriptionApiProvider = DoubleCheck.provider(DataApiModule_ProvidesPushSubscriptionApiFactory.create(dataApiModule, provideApiCloudRetrofitProvider));
            pushSubscriptionMapperProvider = DoubleCheck.provider(PushSubscriptionMapper_Factory.create());
            pushSubscriptionNetworkDataStoreProvider = DoubleCheck.provider(PushSubscriptionNetworkDataStore_Factory.create(providesPushSubscriptionApiProvider, pushSubscriptionMapperProvider, deviceTokenPrefsDataStoreProvider));
            provideLocaleTimeHelperProvider = SingleCheck.provider(AppModule_ProvideLocaleTimeHelperFactory.create(appModule));
            localeUtilsProvider = LocaleUtils_Factory.create(LocaleProvider_Factory.create(), provideLocaleTimeHelperProvider);
            pushNotificationAnalyticsProvider = PushNotificationAnalytics_Factory.create(providesMixpanelServiceProvider);
            // Cached manager with 10 inputs; it precedes the restaurant manager implementation,
            // which captures it.
            pushSubscriptionManagerProvider = DoubleCheck.provider(PushSubscriptionManager_Factory.create(deviceTokenPrefsDataStoreProvider, providePushSubscriptionPrefsDataStoreProvider, pushSubscriptionNetworkDataStoreProvider, authenticationManagerFactoryProvider, localeUtilsProvider, providesRxSchedulersProvider, providesCustomApplicationProvider, provideResourceHelperProvider, pushNotificationAnalyticsProvider, provideClientIDProvider));
            // The cached restaurant implementation; most managers and presenters reach it through
            // the unscoped module wrapper on the next line.
            restaurantManagerImplProvider = DoubleCheck.provider(RestaurantManagerImpl_Factory.create(providesRestaurantApiProvider, provideRestaurantPrefsDataStoreProvider, providesRxSchedulersProvider, logoutHelperProvider, restaurantRepositoryProvider, pushSubscriptionManagerProvider));
            restaurantManagerProvider = FirstPartyLibsModule_RestaurantManagerFactory.create(firstPartyLibsModule, restaurantManagerImplProvider);
            availabilityRepositoryImplProvider = AvailabilityRepositoryImpl_Factory.create(availabilityNetworkDataStoreProvider, availabilityMemoryDataStoreProvider, experiencesInMemoryCacheProvider, restaurantManagerProvider, providesRxSchedulersProvider);
            // Unscoped module wrapper; the availability and shift managers capture it.
            availabilityRepositoryProvider = FirstPartyLibsModule_AvailabilityRepositoryFactory.create(firstPartyLibsModule, availabilityRepositoryImplProvider);
            providesNotesApiProvider = DoubleCheck.provider(DataApiModule_ProvidesNotesApiFactory.create(dataApiModule, provideApiCloudRetrofitProvider));
            provideDateFormatterProvider = AppModule_ProvideDateFormatterFactory.create(appModule);
            shiftNoteMapperProvider = ShiftNoteMapper_Factory.create(provideDateFormatterProvider);
            notesNetworkStoreProvider = DoubleCheck.provider(NotesNetworkStore_Factory.create(providesNotesApiProvider, shiftNoteMapperProvider));
            shiftNotesRepositoryProvider = DoubleCheck.provider(ShiftNotesRepository_Factory.create(notesNetworkStoreProvider, MemoryDataCache_Factory.create()));
            providesReservationsApiProvider = DoubleCheck.provider(DataApiModule_ProvidesReservationsApiFactory.create(dataApiModule, provideApiCloudRetrofitProvider));
            providesMakeReservationApiProvider = DoubleCheck.provider(DataApiModule_ProvidesMakeReservationApiFactory.create(dataApiModule, provideApiCloudRetrofitProvider));
            // Cached reservation mapper over the restaurant manager, a new deposit mapper and the
            // date formatter.
            reservationMapperProvider = DoubleCheck.provider(ReservationMapper_Factory.create(restaurantManagerProvider, DepositDetailsMapper_Factory.create(), provideDateFormatterProvider));
            providesGuestsApiProvider = DoubleCheck.provider(DataApiModule_ProvidesGuestsApiFactory.create(dataApiModule, provideApiCloudRetrofitProvider));
            provideDetailedGuestGatewayApiProvider = DoubleCheck.provider(DataApiModule_ProvideDetailedGuestGatewayApiFactory.create(dataApiModule, provideApiCloudRetrofitProvider));
            providesAutoTagApiProvider = DoubleCheck.provider(DataApiModule_ProvidesAutoTagApiFactory.create(dataApiModule, provideApiCloudRetrofitProvider));
            autoTagMapperProvider = FirstPartyLibsModule_AutoTagMapperFactory.create(firstPartyLibsModule);
            autoTagRepositoryProvider = FirstPartyLibsModule_AutoTagRepositoryFactory.create(firstPartyLibsModule, experimentConfigProvider, providesAutoTagApiProvider, autoTagMapperProvider);
            // Cached guests store over the guests API, reservation mapper, detailed gateway API
            // and auto-tag repository.
            guestsNetworkDataStoreProvider = DoubleCheck.provider(GuestsNetworkDataStore_Factory.create(providesGuestsApiProvider, reservationMapperProvider, provideDetailedGuestGatewayApiProvider, autoTagRepositoryProvider));
            reservationsNetworkDataStoreProvider = DoubleCheck.provider(ReservationsNetworkDataStore_Factory.create(experimentConfigProvider, providesReservationsApiProvider, providesMakeReservationApiProvider, reservationMapperProvider, guestsNetworkDataStoreProvider, autoTagRepositoryProvider));
            // Cached repository with a new MemoryDataCache, so reservation data is cached once per
            // graph.
            reservationRepositoryProvider = DoubleCheck.provider(ReservationRepository_Factory.create(reservationsNetworkDataStoreProvider, MemoryDataCache_Factory.create(), providesRxSchedulersProvider));
            reservationManagerImplProvider = DoubleCheck.provider(ReservationManagerImpl_Factory.create(reservationRepositoryProvider, restaurantManagerProvider));
            reservationManagerProvider = FirstPartyLibsModule_ReservationManagerFactory.create(firstPartyLibsModule, reservationManagerImplProvider);
            // Cached shift implementation; shiftManagerProvider in initialize3 wraps it.
            shiftManagerImplProvider = DoubleCheck.provider(ShiftManagerImpl_Factory.create(availabilityRepositoryProvider, shiftNotesRepositoryProvider, restaurantManagerProvider, reservationManagerProvider, providesRxSchedulersProvider));
            providesVengaApiProvider = DoubleCheck.provider(DataApiModule_ProvidesVengaApiFactory.create(dataApiModule, provideApiCloudRetrofitProvider));
            vengaNetworkDataStoreProvider = VengaNetworkDataStore_Factory.create(providesVengaApiProvider);
            currencyUtilsProvider = DoubleCheck.provider(CurrencyUtils_Factory.create(NumberFormatUtils_Factory.create()));
            vengaNotesMapperProvider = VengaNotesMapper_Factory.create(currencyUtilsProvider);
            // Cached VengaRepository with its own MemoryDataCache; vengaManager() wraps it on each
            // call.
            vengaRepositoryProvider = DoubleCheck.provider(VengaRepository_Factory.create(vengaNetworkDataStoreProvider, MemoryDataCache_Factory.create(), vengaNotesMapperProvider));
            restaurantConfigurationMapperProvider = SingleCheck.provider(RestaurantConfigurationMapper_Factory.create());
            restaurantConfigurationNetworkDataStoreProvider = RestaurantConfigurationNetworkDataStore_Factory.create(providesRestaurantApiProvider, restaurantConfigurationMapperProvider);
            restaurantConfigurationRepositoryProvider = RestaurantConfigurationRepository_Factory.create(restaurantConfigurationNetworkDataStoreProvider);
            provideRestaurantConfigurationSyncPollingIntervalProvider = DoubleCheck.provider(DataApiModule_ProvideRestaurantConfigurationSyncPollingIntervalFactory.create(dataApiModule));
            // Cached configuration manager over the configuration repository, store, polling
            // interval and schedulers.
            restaurantConfigurationManagerImplProvider = DoubleCheck.provider(RestaurantConfigurationManagerImpl_Factory.create(restaurantManagerProvider, restaurantConfigurationRepositoryProvider, restaurantConfigurationStoreProvider, provideRestaurantConfigurationSyncPollingIntervalProvider, providesRxSchedulersProvider));
            provideReportingApiProvider = DoubleCheck.provider(DataApiModule_ProvideReportingApiFactory.create(dataApiModule, provideApiCloudRetrofitProvider));
            guestSpendDataStoreProvider = SingleCheck.provider(GuestSpendDataStore_Factory.create(provideReportingApiProvider));
            guestSpendDataMapperProvider = SingleCheck.provider(GuestSpendDataMapper_Factory.create());
            guestSpendRepositoryImplProvider = GuestSpendRepositoryImpl_Factory.create(guestSpendDataStoreProvider, guestSpendDataMapperProvider);
            guestSpendRepositoryProvider = SingleCheck.provider(FirstPartyLibsModule_GuestSpendRepositoryFactory.create(firstPartyLibsModule, guestSpendRepositoryImplProvider));
            crmUiServiceJsonApiProvider = DoubleCheck.provider(DataApiModule_CrmUiServiceJsonApiFactory.create(dataApiModule, provideApiCloudRetrofitProvider));
            providesReservationRefundsApiProvider = DoubleCheck.provider(DataApiModule_ProvidesReservationRefundsApiFactory.create(dataApiModule, provideApiCloudRetrofitProvider));
            restaurantSelectionAnalyticsProvider = DoubleCheck.provider(RestaurantSelectionAnalytics_Factory.create(providesMixpanelServiceProvider, restaurantManagerProvider));
            appStatusAnalyticsProvider = DoubleCheck.provider(AppStatusAnalytics_Factory.create(providesMixpanelServiceProvider, provideAppLifecycleProvider, providesDeviceTrackerProvider));
            standaloneAnalyticsListenersProvider = DoubleCheck.provider(StandaloneAnalyticsListeners_Factory.create(restaurantSelectionAnalyticsProvider, appStatusAnalyticsProvider));
            authPrefsDataStoreV2Provider = DoubleCheck.provider(AuthPrefsDataStoreV2_Factory.create(providesSharedPrefsProvider, providesGsonProvider));
            authPrefsDataStoreProvider = DataStoreModule_AuthPrefsDataStoreFactory.create(dataStoreModule, authPrefsDataStoreV2Provider);
            provideUserPrefsDataStoreProvider = DataStoreModule_ProvideUserPrefsDataStoreFactory.create(dataStoreModule, providesSharedPrefsProvider, providesGsonProvider);
            // Cached AuthManager over the auth network store, auth prefs, user prefs, login
            // analytics and engagement manager.
            authManagerProvider = DoubleCheck.provider(AuthManager_Factory.create(authNetworkDataStoreProvider, authPrefsDataStoreProvider, provideUserPrefsDataStoreProvider, loginAnalyticsProvider, engagementManagerProvider));
            // The patch commit API is built from the gateway client and URL directly rather than
            // from the API-cloud Retrofit.
            providesRestaurantPatchCommitApiProvider = DoubleCheck.provider(DataApiModule_ProvidesRestaurantPatchCommitApiFactory.create(dataApiModule, provideOkHttpClientProvider, gatewayUrlProvider));
            restaurantPatchNetworkDataStoreProvider = DoubleCheck.provider(RestaurantPatchNetworkDataStore_Factory.create(providesRestaurantPatchCommitApiProvider, RestaurantPatchCommitMapper_Factory.create()));
            restaurantPatchManagerProvider = DoubleCheck.provider(RestaurantPatchManager_Factory.create(restaurantPatchNetworkDataStoreProvider, DateTimeHelper_Factory.create(), providesRxSchedulersProvider, provideClientIDProvider));
            // Cached transformations; both children capture this field, so it must be assigned
            // before any child is created.
            rxDefaultTransformationsProvider = DoubleCheck.provider(RxDefaultTransformations_Factory.create(providesRxSchedulersProvider));
            activityPauseCallbacksProvider = DoubleCheck.provider(AppModule_ActivityPauseCallbacksFactory.create(appModule, provideAppLifecycleProvider));
            // Listener over the cached pause callbacks, which wrap the lifecycle manager.
            activityCallbackListenerProvider = DoubleCheck.provider(AppModule_ActivityCallbackListenerFactory.create(appModule, activityPauseCallbacksProvider));
            // StreamsModule streams are cached with no inputs, so each stream is one app-wide
            // instance shared by every child component.
            provideIsSelectedEmailValidStreamProvider = DoubleCheck.provider(StreamsModule_ProvideIsSelectedEmailValidStreamFactory.create(streamsModule));
            provideIsSelectedPhoneValidStreamProvider = DoubleCheck.provider(StreamsModule_ProvideIsSelectedPhoneValidStreamFactory.create(streamsModule));
            selectedDateStreamProvider = DoubleCheck.provider(StreamsModule_SelectedDateStreamFactory.create(streamsModule));
            provideSelectedTimeStreamProvider = DoubleCheck.provider(StreamsModule_ProvideSelectedTimeStreamFactory.create(streamsModule));
            selectedPartySizeStreamProvider = DoubleCheck.provider(StreamsModule_SelectedPartySizeStreamFactory.create(streamsModule));
            provideCancellationPoliciesApiProvider = DoubleCheck.provider(DataApiModule_ProvideCancellationPoliciesApiFactory.create(dataApiModule, provideApiCloudRetrofitProvider));
            provideSmsOptInStreamProvider = DoubleCheck.provider(StreamsModule_ProvideSmsOptInStreamFactory.create(streamsModule));
            provideIsWaivingDepositSelectedStreamProvider = DoubleCheck.provider(StreamsModule_ProvideIsWaivingDepositSelectedStreamFactory.create(streamsModule));
            dynamicHostConfigProvider = BootstrapApiModule_DynamicHostConfigFactory.create(bootstrapApiModule);
            // Bootstrap host set with one config.
            namedSetOfDynamicHostConfigProvider2 = SetFactory.<EnvironmentHostUrlFactory.DynamicHostConfig>builder(1, 0).addProvider(dynamicHostConfigProvider).build();
            environmentHostUrlFactoryProvider3 = BootstrapApiModule_EnvironmentHostUrlFactoryFactory.create(bootstrapApiModule, environmentProvider, namedSetOfDynamicHostConfigProvider2);
            dynamicHostInterceptorProvider3 = BootstrapApiModule_DynamicHostInterceptorFactory.create(bootstrapApiModule, environmentHostUrlFactoryProvider3);
            // Bootstrap client with its own host interceptor and the shared headers, logging,
            // history and cookie jar, but no auth interceptor.
            okHttpClientProvider = DoubleCheck.provider(BootstrapApiModule_OkHttpClientFactory.create(bootstrapApiModule, NetworkTimeouts_Factory.create(), dynamicHostInterceptorProvider3, standardHeadersInterceptorProvider, provideHttpLoggingInterceptorProvider, networkCallHistoryLoggingInterceptorProvider, provideCookieJarProvider));
            retrofitProvider = BootstrapApiModule_RetrofitFactory.create(bootstrapApiModule, okHttpClientProvider, environmentProvider, providesGsonProvider);
            // Unscoped API over the unscoped bootstrap Retrofit; both children's OIDC network
            // stores capture it.
            oidcBootstrapApiProvider = BootstrapApiModule_OidcBootstrapApiFactory.create(bootstrapApiModule, retrofitProvider);
            providePackageInfoProvider = AppModule_ProvidePackageInfoFactory.create(appModule);
            restaurantConfigurationManagerProvider = FirstPartyLibsModule_RestaurantConfigurationManagerFactory.create(firstPartyLibsModule, restaurantConfigurationManagerImplProvider);
            provideGlobalTogglesApiProvider = DoubleCheck.provider(DataApiModule_ProvideGlobalTogglesApiFactory.create(dataApiModule, provideApiCloudRetrofitProvider));
            globalToggleNetworkStoreProvider = DoubleCheck.provider(GlobalToggleNetworkStore_Factory.create(provideGlobalTogglesApiProvider));
            globalToggleRepositoryProvider = DoubleCheck.provider(GlobalToggleRepository_Factory.create(globalToggleNetworkStoreProvider, provideTogglePrefsDataStoreProvider, providesRxSchedulersProvider));
            // Cached Stripe client built from whatever environmentProvider yields at its first
            // request.
            provideStripeProvider = DoubleCheck.provider(ThirdPartyLibsModule_ProvideStripeFactory.create(thirdPartyLibsModule, environmentProvider));
            providePaymentUrlProvider = PaymentApiModule_ProvidePaymentUrlFactory.create(paymentApiModule, providesOTEnvironmentProvider);
            // Cached PaymentApi over the OAuth client, not the gateway client.
            providePaymentApiProvider = DoubleCheck.provider(PaymentApiModule_ProvidePaymentApiFactory.create(paymentApiModule, provideOAuthOkHttpClientProvider, providePaymentUrlProvider, providesGsonProvider));
            provideGuestShareApiProvider = DoubleCheck.provider(DataApiModule_ProvideGuestShareApiFactory.create(dataApiModule, provideApiCloudRetrofitProvider));
            provideSelectedExperienceStreamProvider = DoubleCheck.provider(StreamsModule_ProvideSelectedExperienceStreamFactory.create(streamsModule));
            providePaymentWaivedStreamProvider = DoubleCheck.provider(StreamsModule_ProvidePaymentWaivedStreamFactory.create(streamsModule));
            provideDirectPaymentValidStreamProvider = DoubleCheck.provider(StreamsModule_ProvideDirectPaymentValidStreamFactory.create(streamsModule));
            provideSelectedStaffStreamProvider = DoubleCheck.provider(StreamsModule_ProvideSelectedStaffStreamFactory.create(streamsModule));
            provideHasAnActivePolicyProvider = DoubleCheck.provider(StreamsModule_ProvideHasAnActivePolicyFactory.create(streamsModule));
            // Unscoped implementation over experiment config, the restaurant manager and 12 stream
            // providers, all assigned above.
            makeReservationButtonUseCaseImplProvider = MakeReservationButtonUseCaseImpl_Factory.create(experimentConfigProvider, restaurantManagerProvider, selectedDateStreamProvider, selectedPartySizeStreamProvider, provideSelectedTimeStreamProvider, provideSelectedExperienceStreamProvider, providePaymentWaivedStreamProvider, provideDirectPaymentValidStreamProvider, provideSelectedStaffStreamProvider, provideHasAnActivePolicyProvider, provideIsSelectedPhoneValidStreamProvider, provideIsSelectedEmailValidStreamProvider, provideSmsOptInStreamProvider, provideIsWaivingDepositSelectedStreamProvider);
            makeReservationButtonUseCaseProvider = FirstPartyLibsModule_MakeReservationButtonUseCaseFactory.create(firstPartyLibsModule, makeReservationButtonUseCaseImplProvider);
            provideSelectedDiningAreaStreamProvider = DoubleCheck.provider(StreamsModule_ProvideSelectedDiningAreaStreamFactory.create(streamsModule));
            provideSelectedBookingContextStreamProvider = DoubleCheck.provider(StreamsModule_ProvideSelectedBookingContextStreamFactory.create(streamsModule));
            provideMakeReservationButtonStateStreamProvider = DoubleCheck.provider(StreamsModule_ProvideMakeReservationButtonStateStreamFactory.create(streamsModule));
            provideSelectedGuestStreamProvider = DoubleCheck.provider(StreamsModule_ProvideSelectedGuestStreamFactory.create(streamsModule));
            provideCreditCardWarningStreamProvider = DoubleCheck.provider(StreamsModule_ProvideCreditCardWarningStreamFactory.create(streamsModule));
            provideSelectedCategoryStreamProvider = DoubleCheck.provider(StreamsModule_ProvideSelectedCategoryStreamFactory.create(streamsModule));
        }

    /*
     * Scoping is decided per field. DoubleCheck.provider yields one instance per component and is
     * safe under concurrent first access. SingleCheck.provider also caches, but two racing threads
     * may each build an instance. A bare factory builds a fresh value on every get().
     *
     * Each factory copies the Provider references it is given at create time. A field must
     * therefore be assigned before any factory that takes it is created, or that factory keeps the
     * old value.
     */
    private Provider<OkHttpClient> provideOAuthOkHttpClientProvider;

    /**
     * Cached staff API over the API-cloud Retrofit.
     */
    private Provider<StaffApi> providesStaffApiProvider;

    /**
     * Unscoped wrapper over the cached restaurant implementation, captured by many factories.
     */
    private Provider<RestaurantManager> restaurantManagerProvider;

    private Provider<RestaurantApi> providesRestaurantApiProvider;

    /**
     * Unscoped module wrapper over the cached strategy factory.
     */
    private Provider<ExperiencesRepository> provideExperiencesRepositoryProvider;

    private Provider<GuestSearchApi> providesGuestSearchApiProvider;

    private Provider<ExperiencePaymentBreakdownApi> provideExperiencePaymentBreakdownApiProvider;

    private Provider<PolicyMapper> providePolicyMapperProvider;

    /**
     * Unscoped repository over the cached policies API and an unscoped mapper.
     */
    private Provider<CancellationPolicyRepository> provideCancellationPolicyRepositoryProvider;

    private Provider<ReviewsProviderFactory> reviewsProviderFactoryProvider;

    private Provider<DirectPaymentEnabledStream> provideDirectPaymentEnabledStreamProvider;

    private Provider<ExcludePartyStream> provideExcludePartyStreamProvider;

    private Provider<ExperiencesDisplayedStream> provideExperiencesDisplayedStreamProvider;

    private Provider<GroupStatisticsStream> provideGroupStatisticsStreamProvider;

    private Provider<GuestSourceStream> provideGuestSourceStreamProvider;

    private Provider<IsPermissionToTextEnabledStream> provideIsPermissionToTextEnabledStreamProvider;

    private Provider<ReferralApi> provideReferralApiProvider;

    private Provider<ReservationTagsStream> provideReservationTagsStreamProvider;

    private Provider<SearchGuestStream> provideSearchGuestStreamProvider;

    private Provider<SelectedReferralStream> provideSelectedReferralStreamProvider;

    private Provider<SelectedScheduleItemStream> provideSelectedScheduleItemStreamProvider;

    private Provider<VisitNotesStream> provideVisitNotesStreamProvider;

    private Provider<ReviewsApi> providesReviewsApiProvider;

    /**
     * Unscoped wrapper over the cached reservation implementation.
     */
    private Provider<ReservationManager> reservationManagerProvider;

    private Provider<ReservationRepository> reservationRepositoryProvider;

    /**
     * Cached sync manager over the reservation manager and schedulers.
     */
    private Provider<ReservationSyncData> reservationSyncManagerProvider;

    private Provider<RestaurantAvailabilityDataStore> restaurantAvailabilityDataStoreProvider;

    private Provider<RestaurantAvailabilityManager> restaurantAvailabilityManagerProvider;

    private Provider<RestaurantAvailabilityMapper> restaurantAvailabilityMapperProvider;

    private Provider<RestaurantAvailabilityRepository> restaurantAvailabilityRepositoryProvider;

    /**
     * Cached filter state shared by every reviews filter repository.
     */
    private Provider<ReviewsFilterState> reviewsFilterStateProvider;

    private Provider<ReviewsNetworkDataStore> reviewsNetworkDataStoreProvider;

    private Provider<ReviewsRepository> reviewsRepositoryProvider;

    private Provider<ReviewsSummaryMapper> reviewsSummaryMapperProvider;

    /**
     * Cached schedule manager over shift, reservation and restaurant providers.
     */
    private Provider<ScheduleManager> scheduleManagerProvider;

    /**
     * Third pass: remaining streams, sync, schedule, staff, experiences, availability, guest
     * search, referral, restaurant availability, policies, JWKS and reviews. It captures fields
     * from both earlier passes, such as reservationManagerProvider and shiftManagerImplProvider.
     */
    private void initialize3(final AppModule appModule, final FirstPartyLibsModule firstPartyLibsModule,
        final DataStoreModule dataStoreModule, final AppAuthModule appAuthModule,
        final ThirdPartyLibsModule thirdPartyLibsModule, final DataApiModule dataApiModule,
        final AuthApiModule authApiModule, final BootstrapApiModule bootstrapApiModule,
        final ShiftApiModule shiftApiModule, final HttpConfigModule httpConfigModule,
        final PaymentApiModule paymentApiModule, final ShiftModule shiftModule,
        final StreamsModule streamsModule) {
      this.provideVisitNotesStreamProvider =
          DoubleCheck.provider(StreamsModule_ProvideVisitNotesStreamFactory.create(streamsModule));
      this.provideReservationTagsStreamProvider =
          DoubleCheck.provider(
              StreamsModule_ProvideReservationTagsStreamFactory.create(streamsModule));
      this.provideSelectedReferralStreamProvider =
          DoubleCheck.provider(
              StreamsModule_ProvideSelectedReferralStreamFactory.create(streamsModule));
      this.provideExcludePartyStreamProvider =
          DoubleCheck.provider(
              StreamsModule_ProvideExcludePartyStreamFactory.create(streamsModule));
      this.provideExperiencesDisplayedStreamProvider =
          DoubleCheck.provider(
              StreamsModule_ProvideExperiencesDisplayedStreamFactory.create(streamsModule));
      this.provideDirectPaymentEnabledStreamProvider =
          DoubleCheck.provider(
              StreamsModule_ProvideDirectPaymentEnabledStreamFactory.create(streamsModule));
      this.provideGroupStatisticsStreamProvider =
          DoubleCheck.provider(
              StreamsModule_ProvideGroupStatisticsStreamFactory.create(streamsModule));
      this.provideGuestSourceStreamProvider =
          DoubleCheck.provider(StreamsModule_ProvideGuestSourceStreamFactory.create(streamsModule));
      this.provideSearchGuestStreamProvider =
          DoubleCheck.provider(StreamsModule_ProvideSearchGuestStreamFactory.create(streamsModule));
      this.provideSelectedScheduleItemStreamProvider =
          DoubleCheck.provider(
              StreamsModule_ProvideSelectedScheduleItemStreamFactory.create(streamsModule));
      this.provideIsPermissionToTextEnabledStreamProvider =
          DoubleCheck.provider(
              StreamsModule_ProvideIsPermissionToTextEnabledStreamFactory.create(streamsModule));
      // Reads reservationManagerProvider from initialize2.
      this.reservationSyncManagerProvider =
          DoubleCheck.provider(
              FirstPartyLibsModule_ReservationSyncManagerFactory.create(
                  firstPartyLibsModule, reservationManagerProvider, providesRxSchedulersProvider));
      // Assigned before the schedule manager and restaurant availability repository that capture
      // it.
      this.shiftManagerProvider =
          FirstPartyLibsModule_ShiftManagerFactory.create(
              firstPartyLibsModule, shiftManagerImplProvider);
      this.scheduleManagerProvider =
          DoubleCheck.provider(
              ScheduleManager_Factory.create(
                  shiftManagerProvider,
                  reservationRepositoryProvider,
                  restaurantManagerProvider));
      this.providesStaffApiProvider =
          DoubleCheck.provider(
              DataApiModule_ProvidesStaffApiFactory.create(
                  dataApiModule, provideApiCloudRetrofitProvider));
      // The staff mapper, network store, prefs store and repository implementation are SingleCheck
      // and assigned in dependency order.
      this.staffMapperProvider = SingleCheck.provider(StaffMapper_Factory.create());
      this.staffNetworkDataStoreProvider =
          SingleCheck.provider(
              StaffNetworkDataStore_Factory.create(providesStaffApiProvider, staffMapperProvider));
      this.staffPrefsDataStoreProvider =
          SingleCheck.provider(
              StaffPrefsDataStore_Factory.create(providesSharedPrefsProvider, providesGsonProvider));
      this.staffRepositoryImplProvider =
          SingleCheck.provider(
              StaffRepositoryImpl_Factory.create(
                  staffNetworkDataStoreProvider,
                  staffPrefsDataStoreProvider,
                  staffMapperProvider,
                  restaurantManagerProvider,
                  providesRxSchedulersProvider));
      this.staffRepositoryProvider =
          FirstPartyLibsModule_StaffRepositoryFactory.create(firstPartyLibsModule, staffRepositoryImplProvider);
      this.staffManagerProvider =
          DoubleCheck.provider(
              StaffManager_Factory.create(staffRepositoryProvider, restaurantManagerProvider));
      // Both experience strategies share the cached in-memory cache, which clearCacheManager()
      // also clears.
      this.experienceMockedDataStrategyProvider =
          DoubleCheck.provider(
              ExperienceMockedDataStrategy_Factory.create(experiencesInMemoryCacheProvider));
      this.experiencesNetworkDataStoreProvider =
          DoubleCheck.provider(
              ExperiencesNetworkDataStore_Factory.create(providesRestaurantApiProvider));
      this.experienceNetworkDataStrategyProvider =
          DoubleCheck.provider(
              ExperienceNetworkDataStrategy_Factory.create(
                  experiencesInMemoryCacheProvider, experiencesNetworkDataStoreProvider));
      // Cached factory choosing between the two strategies with a BuildHelper.
      this.experienceDataStrategyFactoryProvider =
          DoubleCheck.provider(
              ExperienceDataStrategyFactory_Factory.create(
                  experienceMockedDataStrategyProvider,
                  experienceNetworkDataStrategyProvider,
                  BuildHelper_Factory.create()));
      this.provideExperiencesRepositoryProvider =
          FirstPartyLibsModule_ProvideExperiencesRepositoryFactory.create(
              firstPartyLibsModule, experienceDataStrategyFactoryProvider);
      this.shiftNotesManagerProvider =
          SingleCheck.provider(ShiftNotesManager_Factory.create(shiftNotesRepositoryProvider));
      // Cached manager over the availability repository, the SingleCheck notes manager and the
      // restaurant manager.
      this.availabilityManagerProvider =
          DoubleCheck.provider(
              AvailabilityManager_Factory.create(
                  availabilityRepositoryProvider,
                  shiftNotesManagerProvider,
                  restaurantManagerProvider));
      // Cached shift context with no inputs, shared by MainPresenter, OverviewPresenter and every
      // ShiftStream.
      this.shiftContextManagerProvider = DoubleCheck.provider(ShiftContextManager_Factory.create());
      this.providesGuestSearchApiProvider =
          DoubleCheck.provider(
              DataApiModule_ProvidesGuestSearchApiFactory.create(
                  dataApiModule, provideApiCloudRetrofitProvider));
      this.guestSearchNetworkDataStoreProvider =
          DoubleCheck.provider(
              GuestSearchNetworkDataStore_Factory.create(providesGuestSearchApiProvider));
      // Unscoped mapper over the auto-tag mapper from initialize2.
      this.guestSearchMapperProvider =
          GuestSearchMapper_Factory.create(autoTagMapperProvider);
      this.guestSearchRepositoryProvider =
          DoubleCheck.provider(
              GuestSearchRepository_Factory.create(
                  guestSearchNetworkDataStoreProvider,
                  guestSearchMapperProvider,
                  providesRxSchedulersProvider));
      this.provideReferralApiProvider =
          DoubleCheck.provider(
              DataApiModule_ProvideReferralApiFactory.create(
                  dataApiModule, provideApiCloudRetrofitProvider));
      this.provideAvailabilityApiProvider =
          DoubleCheck.provider(
              DataApiModule_ProvideAvailabilityApiFactory.create(
                  dataApiModule, provideApiCloudRetrofitProvider));
      this.restaurantAvailabilityDataStoreProvider =
          DoubleCheck.provider(
              RestaurantAvailabilityDataStore_Factory.create(provideAvailabilityApiProvider));
      this.restaurantAvailabilityMapperProvider =
          SingleCheck.provider(RestaurantAvailabilityMapper_Factory.create());
      // Cached repository over the availability store, a SingleCheck mapper, the shift manager and
      // schedulers.
      this.restaurantAvailabilityRepositoryProvider =
          DoubleCheck.provider(
              RestaurantAvailabilityRepository_Factory.create(
                  restaurantAvailabilityDataStoreProvider,
                  restaurantAvailabilityMapperProvider,
                  shiftManagerProvider,
                  providesRxSchedulersProvider));
      this.restaurantAvailabilityManagerProvider =
          DoubleCheck.provider(
              RestaurantAvailabilityManager_Factory.create(restaurantAvailabilityRepositoryProvider));
      // Cached utils; the unscoped LocaleUtils is captured and built once, at first get().
      this.shiftNoteUtilsProvider =
          DoubleCheck.provider(
              ShiftNoteUtils_Factory.create(provideResourceHelperProvider, localeUtilsProvider));
      this.provideExperiencePaymentBreakdownApiProvider =
          DoubleCheck.provider(
              DataApiModule_ProvideExperiencePaymentBreakdownApiFactory.create(
                  dataApiModule, provideApiCloudRetrofitProvider));
      this.providePolicyMapperProvider = FirstPartyLibsModule_ProvidePolicyMapperFactory.create(firstPartyLibsModule);
      // Reads provideCancellationPoliciesApiProvider assigned in initialize2.
      this.provideCancellationPolicyRepositoryProvider =
          FirstPartyLibsModule_ProvideCancellationPolicyRepositoryFactory.create(
              firstPartyLibsModule, provideCancellationPoliciesApiProvider, providePolicyMapperProvider);
      this.reviewsFilterStateProvider = DoubleCheck.provider(ReviewsFilterState_Factory.create());
      // Cached JWKS API over the OAuth client and Gson; sign-in receives it lazily.
      this.jwksApiProvider =
          DoubleCheck.provider(
              AuthApiModule_JwksApiFactory.create(
                  authApiModule, provideOAuthOkHttpClientProvider, providesGsonProvider));
      // Unscoped stream factory over the cached context manager.
      this.shiftStreamProvider =
          ShiftModule_ShiftStreamFactory.create(shiftModule, shiftContextManagerProvider);
      this.providesReviewsApiProvider =
          DoubleCheck.provider(
              DataApiModule_ProvidesReviewsApiFactory.create(
                  dataApiModule, provideApiCloudRetrofitProvider));
      this.reviewsSummaryMapperProvider = DoubleCheck.provider(ReviewsSummaryMapper_Factory.create());
      this.singleReviewMapperProvider = DoubleCheck.provider(SingleReviewMapper_Factory.create());
      // Cached reviews store over the reviews API and two cached mappers.
      this.reviewsNetworkDataStoreProvider =
          DoubleCheck.provider(
              ReviewsNetworkDataStore_Factory.create(
                  providesReviewsApiProvider,
                  reviewsSummaryMapperProvider,
                  singleReviewMapperProvider));
      this.reviewsRepositoryProvider =
          DoubleCheck.provider(ReviewsRepository_Factory.create(reviewsNetworkDataStoreProvider));
      // Cached provider factory, last in the chain, captured by both children's reviews use cases.
      this.reviewsProviderFactoryProvider =
          DoubleCheck.provider(ReviewsProviderFactory_Factory.create(reviewsRepositoryProvider));
    }

    private Provider<ReservationRefundsApi> providesReservationRefundsApiProvider;

    private Provider<ReservationsApi> providesReservationsApiProvider;

    private Provider<ReservationManagerImpl> reservationManagerImplProvider;

    private Provider<ReservationsNetworkDataStore> reservationsNetworkDataStoreProvider;

    private Provider<RestaurantConfigurationManagerImpl> restaurantConfigurationManagerImplProvider;

    private Provider<RestaurantManagerImpl> restaurantManagerImplProvider;

    private Provider<RestaurantNetworkDataStore> restaurantNetworkDataStoreProvider;

    private Provider<RestaurantPatchManager> restaurantPatchManagerProvider;

    /**
     * The lib.mvvm RxSchedulers binding returned by schedulers() and injected into reservation
     * screens.
     */
    private Provider<com.opentable.rallanix.lib.mvvm.RxSchedulers> rxSchedulersProvider;

    @Override
    public MixpanelService mixpanelService() {
      // Returns the one cached Mixpanel service.
      return providesMixpanelServiceProvider.get();
    }

    @Override
    public com.opentable.rallanix.lib.mvvm.RxSchedulers schedulers() {
      // Returns the cached lib.mvvm schedulers.
      return rxSchedulersProvider.get();
    }

    @Override
    public RemoteConfig remoteConfig() {
      // A new BuildHelper and RemoteConfig result from the module on each call.
      return AppModule_RemoteConfigFactory.remoteConfig(appModule, new BuildHelper());
    }

    @Override
    public ExperimentConfig experimentConfig() {
      // A new ExperimentsConfigImpl with fresh dependencies on each call; only the configuration
      // store is shared.
      return FirstPartyLibsModule_ExperimentConfigFactory.experimentConfig(firstPartyLibsModule, experimentsConfigImpl());
    }

    @Override
    public AuthenticationManagerFactory authenticationManagerFactory() {
      // Module wrapper over the cached implementation.
      return FirstPartyLibsModule_AuthenticationManagerFactoryFactory.authenticationManagerFactory(firstPartyLibsModule, authenticationManagerFactoryImplProvider.get());
    }

    @Override
    public RestaurantsStream restaurantStream() {
      // The module wraps a new MinimalRestaurantsRepo on each call.
      return FirstPartyLibsModule_RestaurantsStreamFactory.restaurantsStream(firstPartyLibsModule, minimalRestaurantsRepo());
    }

    @Override
    public ClearCacheManager clearCacheManager() {
      // New implementation per call over shared caches.
      return FirstPartyLibsModule_ClearCacheManagerFactory.clearCacheManager(firstPartyLibsModule, clearCacheManagerImpl());
    }

    @Override
    public EngagementManager engagementManager() {
      return FirstPartyLibsModule_EngagementManagerFactory.engagementManager(firstPartyLibsModule, engagementManagerImplProvider.get());
    }

    @Override
    public RestaurantManager restaurantManager() {
      // Module wrapper over the cached restaurant implementation.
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
      // New LoginAnalyticsImpl per call, so callers do not share an instance.
      return FirstPartyLibsModule_LoginAnalyticsFactory.loginAnalytics(firstPartyLibsModule, loginAnalyticsImpl());
    }

    @Override
    public CoreNavigation coreNavigation() {
      // The module is asked for navigation on each call.
      return AppModule_ProvideCoreNavigationFactory.provideCoreNavigation(appModule);
    }

    @Override
    public ReservationManager reservationManager() {
      return FirstPartyLibsModule_ReservationManagerFactory.reservationManager(firstPartyLibsModule, reservationManagerImplProvider.get());
    }

    @Override
    public GuestSpendRepository guestSpendRepository() {
      // Returns the SingleCheck guest spend repository.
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
      // New FirebaseManager per call over the cached device token store.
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
      // A new child on each call with its own presenter caches; app-level fields stay shared.
      return new PresenterComponentImpl(appComponentImpl);
    }

    @Override
    public ShiftActivityComponent createShiftActivityComponent() {
      // A new child on each call, so each shift component starts with empty presenter caches.
      return new ShiftActivityComponentImpl(appComponentImpl);
    }

    /**
     * Both members are built fresh for each service instance.
     */
    private GCFirebaseMessagingService injectGCFirebaseMessagingService(GCFirebaseMessagingService instance) {
      GCFirebaseMessagingService_MembersInjector.injectFirebaseManager(instance, firebaseManager());
      GCFirebaseMessagingService_MembersInjector.injectMessageManager(instance, messageManager());
      return instance;
    }

    /**
     * Six members: a new notification manager, the cached restaurant API and network store,
     * schedulers, the module-wrapped restaurant manager and the cached application.
     */
    private QAActivity injectQAActivity(QAActivity instance) {
      QAActivity_MembersInjector.injectGcNotificationManager(instance, gCNotificationManager());
      QAActivity_MembersInjector.injectRestaurantApi(instance, providesRestaurantApiProvider.get());
      QAActivity_MembersInjector.injectRestaurantNetworkDataStore(instance, restaurantNetworkDataStoreProvider.get());
      QAActivity_MembersInjector.injectRxSchedulers(instance, providesRxSchedulersProvider.get());
      QAActivity_MembersInjector.injectRestaurantManager(instance, restaurantManager());
      QAActivity_MembersInjector.injectOpenTableApplication(instance, providesCustomApplicationProvider.get());
      return instance;
    }

    private QAShortcutsActivity injectQAShortcutsActivity(QAShortcutsActivity instance) {
      // Fresh QA presenter over a new environment DataStore.
      MVPActivity_MembersInjector.injectPresenter(instance, qAShortcutsPresenter());
      return instance;
    }

    /**
     * Nine members. Error handling, remote config, build config, experiment config, toggle prefs
     * and the Timber tree are built fresh for this call; the callback listener and Mixpanel
     * service are cached.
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
