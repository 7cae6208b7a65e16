package com.opentable.rallanix.di;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.appauth.AppAuthModule;
import com.opentable.rallanix.data.AuthApiModule;
import com.opentable.rallanix.data.AuthApiModule_JwksApiFactory;
import com.opentable.rallanix.data.BootstrapApiModule;
import com.opentable.rallanix.data.DataApiModule;
import com.opentable.rallanix.data.DataApiModule_ProvideAvailabilityApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvideExperiencePaymentBreakdownApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvideReferralApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvidesGuestSearchApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvidesReviewsApiFactory;
import com.opentable.rallanix.data.DataApiModule_ProvidesStaffApiFactory;
import com.opentable.rallanix.data.PaymentApiModule;
import com.opentable.rallanix.data.ShiftApiModule;
import com.opentable.rallanix.data.availability.RestaurantAvailabilityDataStore;
import com.opentable.rallanix.data.availability.RestaurantAvailabilityDataStore_Factory;
import com.opentable.rallanix.data.availability.RestaurantAvailabilityManager;
import com.opentable.rallanix.data.availability.RestaurantAvailabilityManager_Factory;
import com.opentable.rallanix.data.availability.RestaurantAvailabilityRepository;
import com.opentable.rallanix.data.availability.RestaurantAvailabilityRepository_Factory;
import com.opentable.rallanix.data.cancellation_policies.CancellationPolicyRepository;
import com.opentable.rallanix.data.cancellation_policies.PolicyMapper;
import com.opentable.rallanix.data.experiences.ExperienceDataStrategyFactory;
import com.opentable.rallanix.data.experiences.ExperienceDataStrategyFactory_Factory;
import com.opentable.rallanix.data.experiences.ExperienceMockedDataStrategy;
import com.opentable.rallanix.data.experiences.ExperienceMockedDataStrategy_Factory;
import com.opentable.rallanix.data.experiences.ExperienceNetworkDataStrategy;
import com.opentable.rallanix.data.experiences.ExperienceNetworkDataStrategy_Factory;
import com.opentable.rallanix.data.experiences.ExperiencesInMemoryCache;
import com.opentable.rallanix.data.experiences.ExperiencesNetworkDataStore;
import com.opentable.rallanix.data.experiences.ExperiencesNetworkDataStore_Factory;
import com.opentable.rallanix.data.experiences.ExperiencesRepository;
import com.opentable.rallanix.data.guests.GuestSearchMapper;
import com.opentable.rallanix.data.guests.GuestSearchMapper_Factory;
import com.opentable.rallanix.data.guests.GuestSearchNetworkDataStore;
import com.opentable.rallanix.data.guests.GuestSearchNetworkDataStore_Factory;
import com.opentable.rallanix.data.guests.GuestSearchRepository;
import com.opentable.rallanix.data.guests.GuestSearchRepository_Factory;
import com.opentable.rallanix.data.http.HttpConfigModule;
import com.opentable.rallanix.data.model.restaurant.availability.RestaurantAvailabilityMapper;
import com.opentable.rallanix.data.model.restaurant.availability.RestaurantAvailabilityMapper_Factory;
import com.opentable.rallanix.data.notes.ShiftNotesManager;
import com.opentable.rallanix.data.notes.ShiftNotesManager_Factory;
import com.opentable.rallanix.data.notes.ShiftNotesRepository;
import com.opentable.rallanix.data.preferences.DataStoreModule;
import com.opentable.rallanix.data.reservations.ReservationRepository;
import com.opentable.rallanix.data.reviews.ReviewsNetworkDataStore;
import com.opentable.rallanix.data.reviews.ReviewsNetworkDataStore_Factory;
import com.opentable.rallanix.data.reviews.ReviewsProviderFactory;
import com.opentable.rallanix.data.reviews.ReviewsProviderFactory_Factory;
import com.opentable.rallanix.data.reviews.ReviewsRepository;
import com.opentable.rallanix.data.reviews.ReviewsRepository_Factory;
import com.opentable.rallanix.data.reviews.ReviewsSummaryMapper;
import com.opentable.rallanix.data.reviews.ReviewsSummaryMapper_Factory;
import com.opentable.rallanix.data.reviews.SingleReviewMapper_Factory;
import com.opentable.rallanix.data.reviews.filters.ReviewsFilterState;
import com.opentable.rallanix.data.reviews.filters.ReviewsFilterState_Factory;
import com.opentable.rallanix.data.shift.AvailabilityManager;
import com.opentable.rallanix.data.shift.AvailabilityManager_Factory;
import com.opentable.rallanix.data.shift.AvailabilityRepository;
import com.opentable.rallanix.data.shift.ScheduleManager;
import com.opentable.rallanix.data.shift.ScheduleManager_Factory;
import com.opentable.rallanix.data.shift.ShiftContextManager;
import com.opentable.rallanix.data.shift.ShiftContextManager_Factory;
import com.opentable.rallanix.data.shift.ShiftManager;
import com.opentable.rallanix.data.shift.ShiftManagerImpl;
import com.opentable.rallanix.data.shift.ShiftModule;
import com.opentable.rallanix.data.shift.ShiftModule_ShiftStreamFactory;
import com.opentable.rallanix.data.shift.ShiftStream;
import com.opentable.rallanix.data.staff.StaffManager_Factory;
import com.opentable.rallanix.data.staff.StaffMapper_Factory;
import com.opentable.rallanix.data.staff.StaffNetworkDataStore_Factory;
import com.opentable.rallanix.data.staff.StaffPrefsDataStore_Factory;
import com.opentable.rallanix.data.staff.StaffRepositoryImpl_Factory;
import com.opentable.rallanix.data.syncing.reservation.ReservationSyncData;
import com.opentable.rallanix.features.tags.model.AutoTagMapper;
import com.opentable.rallanix.helpers.BuildHelper_Factory;
import com.opentable.rallanix.lib.api.CancellationPoliciesApi;
import com.opentable.rallanix.lib.api.ExperiencePaymentBreakdownApi;
import com.opentable.rallanix.lib.api.GuestSearchApi;
import com.opentable.rallanix.lib.api.ReferralApi;
import com.opentable.rallanix.lib.api.RestaurantApi;
import com.opentable.rallanix.lib.api.RestaurantAvailabilityApi;
import com.opentable.rallanix.lib.api.ReviewsApi;
import com.opentable.rallanix.lib.api.StaffApi;
import com.opentable.rallanix.lib.jwt.JWKSApi;
import com.opentable.rallanix.lib.reservation_stream.ReservationManager;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;
import com.opentable.rallanix.ui.makereservation.DirectPaymentEnabledStream;
import com.opentable.rallanix.ui.makereservation.ExcludePartyStream;
import com.opentable.rallanix.ui.makereservation.GroupStatisticsStream;
import com.opentable.rallanix.ui.makereservation.GuestSourceStream;
import com.opentable.rallanix.ui.makereservation.ReservationTagsStream;
import com.opentable.rallanix.ui.makereservation.StreamsModule;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideDirectPaymentEnabledStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideExcludePartyStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideExperiencesDisplayedStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideGroupStatisticsStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideGuestSourceStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideIsPermissionToTextEnabledStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideReservationTagsStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideSearchGuestStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideSelectedReferralStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideSelectedScheduleItemStreamFactory;
import com.opentable.rallanix.ui.makereservation.StreamsModule_ProvideVisitNotesStreamFactory;
import com.opentable.rallanix.ui.makereservation.VisitNotesStream;
import com.opentable.rallanix.ui.makereservation.experience.ExperiencesDisplayedStream;
import com.opentable.rallanix.ui.makereservation.guest.IsPermissionToTextEnabledStream;
import com.opentable.rallanix.ui.makereservation.guest.SearchGuestStream;
import com.opentable.rallanix.ui.makereservation.referral.SelectedReferralStream;
import com.opentable.rallanix.ui.makereservation.time.SelectedScheduleItemStream;
import com.opentable.rallanix.utils.LocaleUtils;
import com.opentable.rallanix.utils.ResourceHelper;
import com.opentable.rallanix.utils.ShiftNoteUtils;
import com.opentable.rallanix.utils.ShiftNoteUtils_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds the application-wide object graph. Each binding is a Provider field, and consumers resolve
 * dependencies through those fields.
 */
public final class DaggerAppComponent {
  /**
   * Scoping is decided per field. DoubleCheck.provider yields one instance per component and is
   * safe under concurrent first access. SingleCheck.provider also caches, but two racing threads
   * may each build an instance. A bare factory builds a fresh value on every get().
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Each factory copies the Provider references it is given at create time. A field must
     * therefore be assigned before any factory that takes it is created, or that factory keeps the
     * old value.
     */
    private Provider<Gson> providesGsonProvider;

    private Provider<OkHttpClient> provideOAuthOkHttpClientProvider;

    private Provider<StaffApi> providesStaffApiProvider;

    private Provider<Retrofit> provideApiCloudRetrofitProvider;

    private Provider<SharedPreferences> providesSharedPrefsProvider;

    private Provider<RestaurantManager> restaurantManagerProvider;

    private Provider<RxSchedulers> providesRxSchedulersProvider;

    private Provider<ExperienceMockedDataStrategy> experienceMockedDataStrategyProvider;

    private Provider<ExperiencesInMemoryCache> experiencesInMemoryCacheProvider;

    private Provider<RestaurantApi> providesRestaurantApiProvider;

    private Provider<ExperiencesNetworkDataStore> experiencesNetworkDataStoreProvider;

    private Provider<ExperienceNetworkDataStrategy> experienceNetworkDataStrategyProvider;

    private Provider<ExperiencesRepository> provideExperiencesRepositoryProvider;

    private Provider<ExperienceDataStrategyFactory> experienceDataStrategyFactoryProvider;

    private Provider<ShiftNotesManager> shiftNotesManagerProvider;

    private Provider<AvailabilityManager> availabilityManagerProvider;

    private Provider<GuestSearchNetworkDataStore> guestSearchNetworkDataStoreProvider;

    private Provider<GuestSearchApi> providesGuestSearchApiProvider;

    private Provider<GuestSearchMapper> guestSearchMapperProvider;

    private Provider<GuestSearchRepository> guestSearchRepositoryProvider;

    private Provider<ExperiencePaymentBreakdownApi> provideExperiencePaymentBreakdownApiProvider;

    private Provider<CancellationPoliciesApi> provideCancellationPoliciesApiProvider;

    private Provider<PolicyMapper> providePolicyMapperProvider;

    private Provider<CancellationPolicyRepository> provideCancellationPolicyRepositoryProvider;

    private Provider<ReviewsProviderFactory> reviewsProviderFactoryProvider;

    private Provider<JWKSApi> jwksApiProvider;

    private Provider<AutoTagMapper> autoTagMapperProvider;

    private Provider<AvailabilityRepository> availabilityRepositoryProvider;

    private Provider<LocaleUtils> localeUtilsProvider;

    private Provider<RestaurantAvailabilityApi> provideAvailabilityApiProvider;

    private Provider<DirectPaymentEnabledStream> provideDirectPaymentEnabledStreamProvider;

    private Provider<ExcludePartyStream> provideExcludePartyStreamProvider;

    private Provider<ExperiencesDisplayedStream> provideExperiencesDisplayedStreamProvider;

    private Provider<GroupStatisticsStream> provideGroupStatisticsStreamProvider;

    private Provider<GuestSourceStream> provideGuestSourceStreamProvider;

    private Provider<IsPermissionToTextEnabledStream> provideIsPermissionToTextEnabledStreamProvider;

    private Provider<ReferralApi> provideReferralApiProvider;

    private Provider<ReservationTagsStream> provideReservationTagsStreamProvider;

    private Provider<ResourceHelper> provideResourceHelperProvider;

    private Provider<SearchGuestStream> provideSearchGuestStreamProvider;

    private Provider<SelectedReferralStream> provideSelectedReferralStreamProvider;

    private Provider<SelectedScheduleItemStream> provideSelectedScheduleItemStreamProvider;

    private Provider<VisitNotesStream> provideVisitNotesStreamProvider;

    private Provider<ReviewsApi> providesReviewsApiProvider;

    private Provider<ReservationManager> reservationManagerProvider;

    private Provider<ReservationRepository> reservationRepositoryProvider;

    private Provider<ReservationSyncData> reservationSyncManagerProvider;

    private Provider<RestaurantAvailabilityDataStore> restaurantAvailabilityDataStoreProvider;

    private Provider<RestaurantAvailabilityManager> restaurantAvailabilityManagerProvider;

    private Provider<RestaurantAvailabilityMapper> restaurantAvailabilityMapperProvider;

    private Provider<RestaurantAvailabilityRepository> restaurantAvailabilityRepositoryProvider;

    private Provider<ReviewsFilterState> reviewsFilterStateProvider;

    private Provider<ReviewsNetworkDataStore> reviewsNetworkDataStoreProvider;

    private Provider<ReviewsRepository> reviewsRepositoryProvider;

    private Provider<ReviewsSummaryMapper> reviewsSummaryMapperProvider;

    private Provider<ScheduleManager> scheduleManagerProvider;

    private Provider<ShiftContextManager> shiftContextManagerProvider;

    private Provider<ShiftManagerImpl> shiftManagerImplProvider;

    private Provider<ShiftManager> shiftManagerProvider;

    private Provider<ShiftNoteUtils> shiftNoteUtilsProvider;

    private Provider<ShiftNotesRepository> shiftNotesRepositoryProvider;

    private Provider<ShiftStream> shiftStreamProvider;

    /**
     * Assigns providers in dependency order. Each provider comes after every provider it is built
     * from. The module arguments are only receivers for the factory methods that need them.
     */
    private void initialize3(final AppModule appModule, final FirstPartyLibsModule firstPartyLibsModule,
        final DataStoreModule dataStoreModule, final AppAuthModule appAuthModule,
        final ThirdPartyLibsModule thirdPartyLibsModule, final DataApiModule dataApiModule,
        final AuthApiModule authApiModule, final BootstrapApiModule bootstrapApiModule,
        final ShiftApiModule shiftApiModule, final HttpConfigModule httpConfigModule,
        final PaymentApiModule paymentApiModule, final ShiftModule shiftModule,
        final StreamsModule streamsModule) {
      // The make-reservation streams are double-checked so that every injection point in this
      // component shares one stream instance. Two screens therefore observe the same selections.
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
      // Reservation sync takes the reservation manager and the Rx schedulers, so both providers
      // must already be set when this line runs.
      this.reservationSyncManagerProvider =
          DoubleCheck.provider(
              FirstPartyLibsModule_ReservationSyncManagerFactory.create(
                  firstPartyLibsModule, reservationManagerProvider, providesRxSchedulersProvider));
      // This binding is not cached. Each get() calls the module method again, so whether the same
      // ShiftManager comes back depends on that method and on shiftManagerImplProvider.
      this.shiftManagerProvider =
          FirstPartyLibsModule_ShiftManagerFactory.create(
              firstPartyLibsModule, shiftManagerImplProvider);
      // Must follow the shiftManagerProvider assignment above. Swapping the two would hand
      // ScheduleManager an unassigned provider.
      this.scheduleManagerProvider =
          DoubleCheck.provider(
              ScheduleManager_Factory.create(
                  shiftManagerProvider,
                  reservationRepositoryProvider,
                  restaurantManagerProvider));
      // Staff, guest search, referral, availability, payment breakdown and reviews APIs are all
      // built from the same API-cloud Retrofit, and each API is cached once.
      this.providesStaffApiProvider =
          DoubleCheck.provider(
              DataApiModule_ProvidesStaffApiFactory.create(
                  dataApiModule, provideApiCloudRetrofitProvider));
      // The staff mapper is handed to both the network data store and the repository. With
      // SingleCheck they normally share one mapper, but a race can produce two. That only matters
      // if the mapper holds state.
      this.staffMapperProvider = SingleCheck.provider(StaffMapper_Factory.create());
      this.staffNetworkDataStoreProvider =
          SingleCheck.provider(
              StaffNetworkDataStore_Factory.create(providesStaffApiProvider, staffMapperProvider));
      // Staff preferences are stored through SharedPreferences with Gson, so changing either
      // provider changes how stored staff data is read back.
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
      // The repository interface is bound through a module method without caching. StaffManager is
      // double-checked, so it resolves this provider once when it is built.
      this.staffRepositoryProvider =
          FirstPartyLibsModule_StaffRepositoryFactory.create(firstPartyLibsModule, staffRepositoryImplProvider);
      this.staffManagerProvider =
          DoubleCheck.provider(
              StaffManager_Factory.create(staffRepositoryProvider, restaurantManagerProvider));
      // The mocked and network experience strategies both receive
      // experiencesInMemoryCacheProvider, so they share one cache when that provider is scoped.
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
      // BuildHelper is created inline with no cache. The factory picks between the mocked and
      // network strategies, so both strategy providers must be assigned first.
      this.experienceDataStrategyFactoryProvider =
          DoubleCheck.provider(
              ExperienceDataStrategyFactory_Factory.create(
                  experienceMockedDataStrategyProvider,
                  experienceNetworkDataStrategyProvider,
                  BuildHelper_Factory.create()));
      // Not cached. Each get() runs the module method again against the same, cached strategy
      // factory.
      this.provideExperiencesRepositoryProvider =
          FirstPartyLibsModule_ProvideExperiencesRepositoryFactory.create(
              firstPartyLibsModule, experienceDataStrategyFactoryProvider);
      // Must precede availabilityManagerProvider, which takes this provider as an argument.
      this.shiftNotesManagerProvider =
          SingleCheck.provider(ShiftNotesManager_Factory.create(shiftNotesRepositoryProvider));
      this.availabilityManagerProvider =
          DoubleCheck.provider(
              AvailabilityManager_Factory.create(
                  availabilityRepositoryProvider,
                  shiftNotesManagerProvider,
                  restaurantManagerProvider));
      // A single ShiftContextManager per component. ShiftStream, assigned further down, is built
      // from it, so every shift stream reads the same context.
      this.shiftContextManagerProvider = DoubleCheck.provider(ShiftContextManager_Factory.create());
      this.providesGuestSearchApiProvider =
          DoubleCheck.provider(
              DataApiModule_ProvidesGuestSearchApiFactory.create(
                  dataApiModule, provideApiCloudRetrofitProvider));
      this.guestSearchNetworkDataStoreProvider =
          DoubleCheck.provider(
              GuestSearchNetworkDataStore_Factory.create(providesGuestSearchApiProvider));
      // Not cached, so each get() creates a new mapper. The double-checked repository below
      // resolves it once when that repository is first built.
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
      // Availability flows API, then data store, then repository, then manager. Each step is
      // assigned before the next so every factory captures a set provider.
      this.restaurantAvailabilityDataStoreProvider =
          DoubleCheck.provider(
              RestaurantAvailabilityDataStore_Factory.create(provideAvailabilityApiProvider));
      this.restaurantAvailabilityMapperProvider =
          SingleCheck.provider(RestaurantAvailabilityMapper_Factory.create());
      // Also depends on shiftManagerProvider, which is assigned earlier in this method.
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
      // Cached once. The resource and locale helpers it depends on are read through providers
      // assigned elsewhere in the component.
      this.shiftNoteUtilsProvider =
          DoubleCheck.provider(
              ShiftNoteUtils_Factory.create(provideResourceHelperProvider, localeUtilsProvider));
      this.provideExperiencePaymentBreakdownApiProvider =
          DoubleCheck.provider(
              DataApiModule_ProvideExperiencePaymentBreakdownApiFactory.create(
                  dataApiModule, provideApiCloudRetrofitProvider));
      // Neither the policy mapper nor the cancellation policy repository is cached. Each get() on
      // the repository provider calls the module method again with the current policy mapper
      // provider.
      this.providePolicyMapperProvider = FirstPartyLibsModule_ProvidePolicyMapperFactory.create(firstPartyLibsModule);
      this.provideCancellationPolicyRepositoryProvider =
          FirstPartyLibsModule_ProvideCancellationPolicyRepositoryFactory.create(
              firstPartyLibsModule, provideCancellationPoliciesApiProvider, providePolicyMapperProvider);
      // One filter state per component. Every reviews screen that injects it sees the same active
      // filters.
      this.reviewsFilterStateProvider = DoubleCheck.provider(ReviewsFilterState_Factory.create());
      // The JWKS API uses the OAuth OkHttp client rather than the API-cloud Retrofit, so it does
      // not share that Retrofit's configuration.
      this.jwksApiProvider =
          DoubleCheck.provider(
              AuthApiModule_JwksApiFactory.create(
                  authApiModule, provideOAuthOkHttpClientProvider, providesGsonProvider));
      // Not cached. Each get() asks the module for a stream over the single ShiftContextManager.
      this.shiftStreamProvider =
          ShiftModule_ShiftStreamFactory.create(shiftModule, shiftContextManagerProvider);
      this.providesReviewsApiProvider =
          DoubleCheck.provider(
              DataApiModule_ProvidesReviewsApiFactory.create(
                  dataApiModule, provideApiCloudRetrofitProvider));
      // Both review mappers are assigned before the network data store that takes them. Reordering
      // these lines would pass unassigned providers.
      this.reviewsSummaryMapperProvider = DoubleCheck.provider(ReviewsSummaryMapper_Factory.create());
      this.singleReviewMapperProvider = DoubleCheck.provider(SingleReviewMapper_Factory.create());
      this.reviewsNetworkDataStoreProvider =
          DoubleCheck.provider(
              ReviewsNetworkDataStore_Factory.create(
                  providesReviewsApiProvider,
                  reviewsSummaryMapperProvider,
                  singleReviewMapperProvider));
      // Repository and provider factory are each cached once. They chain on
      // reviewsNetworkDataStoreProvider, so that provider must be assigned first.
      this.reviewsRepositoryProvider =
          DoubleCheck.provider(ReviewsRepository_Factory.create(reviewsNetworkDataStoreProvider));
      this.reviewsProviderFactoryProvider =
          DoubleCheck.provider(ReviewsProviderFactory_Factory.create(reviewsRepositoryProvider));
    }
  }
}
