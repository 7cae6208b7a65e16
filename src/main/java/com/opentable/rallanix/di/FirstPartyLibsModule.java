/*
 * Tells Dagger which concrete class stands behind each of the app's interfaces. Most methods
 * receive an implementation that Dagger already knows how to build and return it under the
 * interface type; the rest construct the implementation here from their injected collaborators.
 * The bindings feed one another through the graph: the ReservationManager bound here feeds the
 * reservation sync poller, the PolicyMapper and AutoTagMapper bound here feed their repositories,
 * and EngAnalytics wraps the MixpanelService built in ThirdPartyLibsModule. Methods without a
 * scope annotation are called again on each injection; two methods are singletons and one is
 * reusable.
 */
package com.opentable.rallanix.di;

import android.app.Application;
import android.os.LocaleList;

import com.google.gson.Gson;
import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.analytics.LoginAnalyticsImpl;
import com.opentable.rallanix.analytics.TagUpdateAnalytics;
import com.opentable.rallanix.analytics.TagUpdateAnalyticsImpl;
import com.opentable.rallanix.auth.AuthenticationManagerFactoryImpl;
import com.opentable.rallanix.data.DataApiModule;
import com.opentable.rallanix.data.auth.LogoutHelperImpl;
import com.opentable.rallanix.data.auth.MinimalRestaurantsRepo;
import com.opentable.rallanix.data.cancellation_policies.CancellationPolicyRepository;
import com.opentable.rallanix.data.cancellation_policies.CancellationPolicyRepositoryImpl;
import com.opentable.rallanix.data.cancellation_policies.PolicyMapper;
import com.opentable.rallanix.data.cancellation_policies.WaiveDepositUseCaseImpl;
import com.opentable.rallanix.data.engagement.EngagementManagerImpl;
import com.opentable.rallanix.data.experiences.ExperienceDataStrategyFactory;
import com.opentable.rallanix.data.experiences.ExperiencesRepository;
import com.opentable.rallanix.data.experiences.ExperiencesRepositoryImpl;
import com.opentable.rallanix.data.guests.GuestSpendRepositoryImpl;
import com.opentable.rallanix.data.network.LocaleListProvider;
import com.opentable.rallanix.data.network.NetworkCallHistoryLogs;
import com.opentable.rallanix.data.reservations.ReservationManagerImpl;
import com.opentable.rallanix.data.restaurant.RestaurantManagerImpl;
import com.opentable.rallanix.data.restaurant.pos.PosRestaurantRepository;
import com.opentable.rallanix.data.restaurant.pos.PosRestaurantRepositoryImpl;
import com.opentable.rallanix.data.shift.AvailabilityRepository;
import com.opentable.rallanix.data.shift.AvailabilityRepositoryImpl;
import com.opentable.rallanix.data.shift.ShiftManager;
import com.opentable.rallanix.data.shift.ShiftManagerImpl;
import com.opentable.rallanix.data.slotlock.SlotLockRepository;
import com.opentable.rallanix.data.slotlock.SlotLockRepositoryImpl;
import com.opentable.rallanix.data.staff.StaffRepository;
import com.opentable.rallanix.data.staff.StaffRepositoryImpl;
import com.opentable.rallanix.data.syncing.reservation.ReservationSyncData;
import com.opentable.rallanix.data.syncing.restaurant.RestaurantConfigurationManagerImpl;
import com.opentable.rallanix.experiments.ExperimentsConfigImpl;
import com.opentable.rallanix.features.make_reservation.guest.WaiveDepositUseCase;
import com.opentable.rallanix.features.tags.legacy.TagLocalFallbackStore;
import com.opentable.rallanix.features.tags.legacy.TagLocalFallbackStoreImpl;
import com.opentable.rallanix.features.tags.legacy.TagMapper;
import com.opentable.rallanix.features.tags.legacy.TagNetworkStore;
import com.opentable.rallanix.features.tags.legacy.TagNetworkStoreImpl;
import com.opentable.rallanix.features.tags.model.AutoTagMapper;
import com.opentable.rallanix.features.tags.model.AutoTagMapperImpl;
import com.opentable.rallanix.features.tags.model.AutoTagRepository;
import com.opentable.rallanix.features.tags.model.AutoTagRepositoryImpl;
import com.opentable.rallanix.helpers.BuildHelper;
import com.opentable.rallanix.lib.analytics.EngAnalytics;
import com.opentable.rallanix.lib.analytics.EngAnalyticsImpl;
import com.opentable.rallanix.lib.analytics.MixpanelService;
import com.opentable.rallanix.lib.analytics.login.LoginAnalytics;
import com.opentable.rallanix.lib.api.AutoTagApi;
import com.opentable.rallanix.lib.api.CancellationPoliciesApi;
import com.opentable.rallanix.lib.api.TagApi;
import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory;
import com.opentable.rallanix.lib.auth.LogoutHelper;
import com.opentable.rallanix.lib.build_config.BuildConfigHelper;
import com.opentable.rallanix.lib.core.ClearCacheManager;
import com.opentable.rallanix.lib.engagement.EngagementManager;
import com.opentable.rallanix.lib.guest_stream.GuestSpendRepository;
import com.opentable.rallanix.lib.jwt.JwtParser;
import com.opentable.rallanix.lib.jwt.JwtParserImpl;
import com.opentable.rallanix.lib.reservation_stream.ReservationManager;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantConfigurationManager;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantsStream;
import com.opentable.rallanix.lib.xp_config.ExperimentConfig;
import com.opentable.rallanix.ui.makereservation.MakeReservationButtonUseCase;
import com.opentable.rallanix.ui.makereservation.MakeReservationButtonUseCaseImpl;
import com.opentable.rallanix.utils.ClearCacheManagerImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.Reusable;

/**
 * Binds the app's own interfaces to their implementations. Written in Java because
 * ReservationManagerImpl is internal to its Kotlin module.
 */
@Module
public class FirstPartyLibsModule {

    @Provides
    public EngAnalytics analytics(MixpanelService mixpanelService) {
        // Unscoped, so each injection gets its own EngAnalyticsImpl, but all of them share the
        // single MixpanelService from ThirdPartyLibsModule.
        return new EngAnalyticsImpl(mixpanelService);
    }

    @Provides
    public AuthenticationManagerFactory authenticationManagerFactory(AuthenticationManagerFactoryImpl impl) {
        // Returns Dagger's own instance of the implementation unchanged. Whether it is shared
        // depends on that class's scope, not on this method.
        return impl;
    }

    @Provides
    public AutoTagMapper autoTagMapper() {
        // A new mapper is made per injection, and it is the mapper that autoTagRepository below
        // receives.
        return new AutoTagMapperImpl();
    }

    @Provides
    public AutoTagRepository autoTagRepository(ExperimentConfig experimentConfig, AutoTagApi autoTagApi,
                                               AutoTagMapper mapper) {
        // The experiment config passed in is the ExperimentsConfigImpl bound by experimentConfig
        // in this module.
        return new AutoTagRepositoryImpl(experimentConfig, autoTagApi, mapper);
    }

    @Provides
    public AvailabilityRepository availabilityRepository(AvailabilityRepositoryImpl impl) {
        return impl;
    }

    @Provides
    public BuildConfigHelper buildConfigHelper(BuildHelper buildHelper) {
        // ThirdPartyLibsModule also injects BuildHelper directly; this method makes the same class
        // available under the BuildConfigHelper interface.
        return buildHelper;
    }

    @Provides
    public ClearCacheManager clearCacheManager(ClearCacheManagerImpl clearCacheManagerImpl) {
        return clearCacheManagerImpl;
    }

    @Provides
    public EngagementManager engagementManager(EngagementManagerImpl impl) {
        return impl;
    }

    @Provides
    public ExperimentConfig experimentConfig(ExperimentsConfigImpl impl) {
        // Every ExperimentConfig consumer, including autoTagRepository and the make-reservation
        // button use case, resolves to ExperimentsConfigImpl through this method.
        return impl;
    }

    @Provides
    @Reusable
    public GuestSpendRepository guestSpendRepository(GuestSpendRepositoryImpl impl) {
        return impl;
    }

    @Provides
    public JwtParser jwtParser() {
        return new JwtParserImpl();
    }

    /**
     * The device's locales in the user's order of preference, read on each call.
     */
    @Provides
    public LocaleListProvider localeListProvider() {
        // LocaleList is not Iterable, so its entries are copied by index into a new list in
        // preference order. For device locales fr-FR then en-US, the call returns [fr-FR, en-US].
        return () -> {
            LocaleList localeList = LocaleList.getDefault();
            List<Locale> locales = new ArrayList<>();
            for (int i = 0; i < localeList.size(); i++) {
                locales.add(localeList.get(i));
            }
            return locales;
        };
    }

    @Provides
    public LoginAnalytics loginAnalytics(LoginAnalyticsImpl loginAnalytics) {
        return loginAnalytics;
    }

    @Provides
    public LogoutHelper logoutHelper(LogoutHelperImpl impl) {
        return impl;
    }

    @Provides
    public MakeReservationButtonUseCase makeReservationButtonUseCase(MakeReservationButtonUseCaseImpl impl) {
        // Dagger supplies MakeReservationButtonUseCaseImpl with its fourteen stream and config
        // dependencies, and this method exposes it to screens as MakeReservationButtonUseCase.
        return impl;
    }

    @Provides
    @Singleton
    public NetworkCallHistoryLogs networkHistoryLogs() {
        // Singleton, so every consumer records into and reads from one shared history, sized by
        // the class's own constant.
        return new NetworkCallHistoryLogs(NetworkCallHistoryLogs.NUMBER_OF_URLS_TO_RECORD);
    }

    @Provides
    public PosRestaurantRepository posRestaurantRepository(PosRestaurantRepositoryImpl implementation) {
        return implementation;
    }

    @Provides
    public CancellationPolicyRepository provideCancellationPolicyRepository(CancellationPoliciesApi api,
                                                                            PolicyMapper policyMapper) {
        // Gets the PolicyMapper made by providePolicyMapper, a new one for each repository.
        return new CancellationPolicyRepositoryImpl(api, policyMapper);
    }

    @Provides
    public ExperiencesRepository provideExperiencesRepository(ExperienceDataStrategyFactory experienceStrategyFactory) {
        return new ExperiencesRepositoryImpl(experienceStrategyFactory);
    }

    @Provides
    public PolicyMapper providePolicyMapper() {
        return new PolicyMapper();
    }

    @Provides
    public TagLocalFallbackStore provideTagLocalFallbackStore(Application app, TagMapper mapper, Gson gson) {
        // Only the app's AssetManager is handed to the store, together with the injected mapper
        // and Gson. The Application comes from AppModule's binding.
        return new TagLocalFallbackStoreImpl(app.getAssets(), mapper, gson);
    }

    @Provides
    public WaiveDepositUseCase provideWaiveADepositUseCase(WaiveDepositUseCaseImpl impl) {
        // Binds the make-reservation feature's interface to the implementation in the
        // cancellation-policy data package.
        return impl;
    }

    @Provides
    public ReservationManager reservationManager(ReservationManagerImpl implementation) {
        // This binding is what reservationSyncManager and every other ReservationManager consumer
        // receive.
        return implementation;
    }

    /**
     * Polls at the reservation interval that DataApiModule defines.
     */
    @Provides
    @Singleton
    public ReservationSyncData reservationSyncManager(ReservationManager reservationManager,
                                                      RxSchedulers rxSchedulers) {
        // A new DataApiModule is created only to read its polling interval. The interval is
        // therefore fixed once, when the singleton poller is first built, and there is one poller
        // per component.
        return new ReservationSyncData(reservationManager,
                new DataApiModule().provideGlobalReservationSyncPollingInterval(), rxSchedulers);
    }

    @Provides
    public RestaurantConfigurationManager restaurantConfigurationManager(
            RestaurantConfigurationManagerImpl implementation) {
        return implementation;
    }

    @Provides
    public RestaurantManager restaurantManager(RestaurantManagerImpl implementation) {
        // RestaurantManagerImpl becomes the RestaurantManager from which the make-reservation
        // button use case reads the current restaurant's policies.
        return implementation;
    }

    @Provides
    public RestaurantsStream restaurantsStream(MinimalRestaurantsRepo repo) {
        // The repository itself serves as the restaurants stream, with no wrapper added.
        return repo;
    }

    @Provides
    public ShiftManager shiftManager(ShiftManagerImpl implementation) {
        return implementation;
    }

    @Provides
    public SlotLockRepository slotLockRepository(SlotLockRepositoryImpl slotLockRepositoryImpl) {
        return slotLockRepositoryImpl;
    }

    @Provides
    public StaffRepository staffRepository(StaffRepositoryImpl staffRepositoryImpl) {
        return staffRepositoryImpl;
    }

    @Provides
    public TagUpdateAnalytics tagAnalytics(TagUpdateAnalyticsImpl tagUpdateAnalyticsImpl) {
        return tagUpdateAnalyticsImpl;
    }

    @Provides
    public TagNetworkStore tagNetworkStore(TagApi tagApi, TagMapper tagMapper) {
        // Built around the injected TagApi and the same TagMapper type that the fallback store
        // uses.
        return new TagNetworkStoreImpl(tagApi, tagMapper);
    }
}
