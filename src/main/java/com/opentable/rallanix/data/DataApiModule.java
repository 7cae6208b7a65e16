/*
 * Builds the app's networking graph for dependency injection. One OkHttpClient carries the
 * interceptors, authenticator, cookie jar, timeouts and concurrency limits, and feeds a shared
 * Retrofit whose base URL depends on the current environment. Most API interfaces are created from
 * that Retrofit. The client ID, user agent, gateway URL and polling intervals are bound under
 * string qualifiers declared as constants here. Restaurant patch commits get a second Retrofit
 * whose Gson writes nulls. The module also supplies a private preferences file and the experience
 * data strategy.
 */
package com.opentable.rallanix.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.opentable.rallanix.OpenTableApplication;
import com.opentable.rallanix.data.experiences.ExperienceDataStrategy;
import com.opentable.rallanix.data.experiences.ExperienceMockedDataStrategy;
import com.opentable.rallanix.data.experiences.ExperiencesInMemoryCache;
import com.opentable.rallanix.data.gson.TimeZoneTypeAdapter;
import com.opentable.rallanix.data.http.DynamicHostInterceptor;
import com.opentable.rallanix.data.http.OkHttpAuthInterceptor;
import com.opentable.rallanix.data.http.OkHttpAuthenticator;
import com.opentable.rallanix.data.network.NetworkCallHistoryLoggingInterceptor;
import com.opentable.rallanix.data.network.NetworkPrefsDataStore;
import com.opentable.rallanix.data.network.NetworkTimeouts;
import com.opentable.rallanix.data.network.QuotePreservingCookieJar;
import com.opentable.rallanix.data.network.StandardHeadersInterceptor;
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
import com.opentable.rallanix.lib.api.SlotLockApi;
import com.opentable.rallanix.lib.api.StaffApi;
import com.opentable.rallanix.lib.api.TagApi;
import com.opentable.rallanix.lib.api.VengaApi;
import com.opentable.rallanix.lib.storage.env.EnvironmentSettings;
import com.opentable.rallanix.lib.storage.env.OTEnvironment;
import com.opentable.rallanix.lib.storage.env.OTEnvironmentProvider;

import java.net.CookieManager;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import okhttp3.CookieJar;
import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.threeten.bp.Duration;
import org.threeten.bp.temporal.ChronoUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

@Module
public class DataApiModule {

    /**
     * Qualifier key that links gatewayUrl to the base URL parameters of the Retrofit providers;
     * both sides must use this same constant for the binding to match.
     */
    public static final String NAME_GATEWAY_URL = "GATEWAY_URL";
    /**
     * Returned by gatewayUrl for the production environment; like the pre-production URL below it
     * ends in a slash, which Retrofit requires of a base URL.
     */
    public static final String PRODUCTION_GATEWAY_URL = "https://rallanix.opentable.com/";
    public static final String PREPROD_GATEWAY_URL = "https://gc-pp-rs.otenv.com/";
    /**
     * Qualifier for the client ID string read from NetworkPrefsDataStore and embedded in the user
     * agent.
     */
    public static final String CLIENT_ID = "clientID";

    /**
     * Qualifier for the reservation polling interval, provided below as 10 seconds.
     */
    public static final String RESERVATION_POLL_DURATION = "reservationPollDuration";

    /**
     * Qualifier for the restaurant configuration polling interval, provided below as 5 minutes.
     */
    public static final String RESTAURANT_CONFIGURATION_POLL_DURATION = "restaurantConfigurationPollDuration";

    public static final String USER_AGENT = "userAgent";
    /**
     * Name of the private SharedPreferences file opened by provideUserRestaurantPrefs.
     */
    public static final String PREFS_USER_RESTAURANTS = "user_restaurant_prefs";

    /**
     * Singleton client shared by every Retrofit in this module, so all API calls share its
     * connection pool, cookie jar, auth handling and concurrency limits.
     */
    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(
        final OkHttpAuthInterceptor authInterceptor,
        final OkHttpAuthenticator authenticator,
        final StandardHeadersInterceptor headersInterceptor,
        final HttpLoggingInterceptor loggingInterceptor,
        final DynamicHostInterceptor dynamicHostInterceptor,
        final NetworkCallHistoryLoggingInterceptor networkCallHistoryLoggingInterceptor,
        final NetworkTimeouts networkTimeouts,
        final CookieJar cookieJar
    ) {
        // A dedicated dispatcher caps concurrent asynchronous calls at 5 overall and 5 per host;
        // since the limits are equal, one host can take all 5 slots and further calls queue until
        // one finishes.
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(5);
        dispatcher.setMaxRequestsPerHost(5);

        // Application interceptors run in the order added, so the host is rewritten before auth
        // and standard headers are attached, and the logger sees the finished request; the network
        // interceptor runs for each network attempt, including redirects, and the authenticator is
        // asked for credentials when a response is a 401.
        return new OkHttpClient.Builder()
            .addInterceptor(dynamicHostInterceptor)
            .addInterceptor(authInterceptor)
            .addInterceptor(headersInterceptor)
            .addInterceptor(loggingInterceptor)
            .addNetworkInterceptor(networkCallHistoryLoggingInterceptor)
            .authenticator(authenticator)
            .cookieJar(cookieJar)
            .connectTimeout(networkTimeouts.getConnectTimeoutMilliseconds(), TimeUnit.MILLISECONDS)
            .readTimeout(networkTimeouts.getReadTimeoutMilliseconds(), TimeUnit.MILLISECONDS)
            .writeTimeout(networkTimeouts.getReadTimeoutMilliseconds(), TimeUnit.MILLISECONDS)
            .dispatcher(dispatcher)
            .build();
    }

    @Provides
    @Singleton
    public HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        // Sends each log line to Timber under the "OkHttp" tag, so output depends on which Timber
        // trees are planted.
        final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message ->
            Timber.tag("OkHttp").d(message));
        // BASIC logs only the request and response lines (method, URL, status, timing, body size),
        // not headers or bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return interceptor;
    }

    @Provides
    @Singleton
    @Named(NAME_GATEWAY_URL)
    public HttpUrl gatewayUrl(OTEnvironment environment) {
        // LOCAL takes its base URL from the settings; any other environment than PRODUCTION,
        // including null, resolves to the pre-production gateway.
        if (environment == OTEnvironment.PRODUCTION) {
            // HttpUrl.parse returns null for a string it cannot read; the factory's not-null check
            // would then throw instead of handing null to Retrofit.
            return HttpUrl.parse(PRODUCTION_GATEWAY_URL);
        } else if (environment == OTEnvironment.LOCAL) {
            return EnvironmentSettings.localBaseUrl();
        } else {
            return HttpUrl.parse(PREPROD_GATEWAY_URL);
        }
    }

    /**
     * Unscoped, so each injection point gets a new Gson; every instance registers
     * TimeZoneTypeAdapter, so TimeZone fields are read and written through that adapter.
     */
    @Provides
    public Gson providesGson() {
        return new GsonBuilder()
                .registerTypeAdapter(TimeZone.class, new TimeZoneTypeAdapter())
                .create();
    }

    /**
     * Resolved once per component and then reused, so gatewayUrl and every singleton built from it
     * see one fixed environment for the component's lifetime.
     */
    @Provides
    @Singleton
    public OTEnvironment providesOTEnvironment(OTEnvironmentProvider provider) {
        return provider.getEnvironment();
    }

    /**
     * retrofit.create returns a proxy that turns each interface method into an HTTP call against
     * the shared Retrofit's base URL; the singleton scope keeps one proxy per component, and the
     * API providers below follow the same pattern.
     */
    @Provides
    @Singleton
    public GuestSearchApi providesGuestSearchApi(Retrofit retrofit) {
        return retrofit.create(GuestSearchApi.class);
    }

    @Provides
    @Singleton
    public GuestsApi providesGuestsApi(Retrofit retrofit) {
        return retrofit.create(GuestsApi.class);
    }

    @Provides
    @Singleton
    public ReviewsApi providesReviewsApi(Retrofit retrofit) {
        return retrofit.create(ReviewsApi.class);
    }

    @Provides
    @Singleton
    public CrmUiServiceJsonApi crmUiServiceJsonApi(Retrofit retrofit) {
        return retrofit.create(CrmUiServiceJsonApi.class);
    }

    @Provides
    @Singleton
    public MakeReservationApi providesMakeReservationApi(Retrofit retrofit) {
        return retrofit.create(MakeReservationApi.class);
    }

    @Provides
    @Singleton
    public RestaurantApi providesRestaurantApi(Retrofit retrofit) {
        return retrofit.create(RestaurantApi.class);
    }

    @Provides
    @Singleton
    public ReservationsApi providesReservationsApi(Retrofit retrofit) {
        return retrofit.create(ReservationsApi.class);
    }

    @Provides
    @Singleton
    public ReservationRefundsApi providesReservationRefundsApi(Retrofit retrofit) {
        return retrofit.create(ReservationRefundsApi.class);
    }

    /**
     * Uses its own Retrofit with the same client and base URL, but with a Gson that serializes
     * nulls, so fields set to null stay in patch request bodies.
     */
    @Provides
    @Singleton
    protected RestaurantPatchCommitApi providesRestaurantPatchCommitApi(
        OkHttpClient okHttpClient,
        @Named(NAME_GATEWAY_URL) HttpUrl url) {

        // Example: an object whose name field is null becomes {"name":null} instead of {}.
        // TimeZoneTypeAdapter is registered again because this Gson is separate from providesGson.
        Gson gson = new GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(TimeZone.class, new TimeZoneTypeAdapter())
            .create();

        return new Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(RestaurantPatchCommitApi.class);
    }

    @Provides
    @Singleton
    public StaffApi providesStaffApi(Retrofit retrofit) {
        return retrofit.create(StaffApi.class);
    }

    @Provides
    @Singleton
    public VengaApi providesVengaApi(Retrofit retrofit) {
        return retrofit.create(VengaApi.class);
    }

    @Provides
    @Singleton
    public TagApi providesTagApi(Retrofit retrofit) {
        return retrofit.create(TagApi.class);
    }

    @Provides
    @Singleton
    public AutoTagApi providesAutoTagApi(Retrofit retrofit) {
        return retrofit.create(AutoTagApi.class);
    }

    @Provides
    @Singleton
    public NotesApi providesNotesApi(Retrofit retrofit) {
        return retrofit.create(NotesApi.class);
    }

    @Provides
    @Singleton
    public PosRestaurantApi providesPosRestaurantApi(Retrofit retrofit) {
        return retrofit.create(PosRestaurantApi.class);
    }

    @Provides
    @Singleton
    public SlotLockApi providesSlotLockApi(Retrofit retrofit) {
        return retrofit.create(SlotLockApi.class);
    }

    @Provides
    @Singleton
    protected PushSubscriptionApi providesPushSubscriptionApi(Retrofit retrofit) {
        return retrofit.create(PushSubscriptionApi.class);
    }

    /**
     * Shared Retrofit for every API provider here that takes a Retrofit parameter; bodies are
     * converted with the injected Gson, and the call adapter lets interface methods return RxJava
     * 2 types.
     */
    @Provides
    @Singleton
    public Retrofit provideApiCloudRetrofit(OkHttpClient okHttpClient, @Named(NAME_GATEWAY_URL) HttpUrl baseUrl, Gson gson) {

        return new Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();
    }

    /**
     * Singleton, so Build values and the client ID are read once, on first request, and the same
     * string is reused afterwards.
     */
    @Provides
    @Named(USER_AGENT)
    @Singleton
    public String provideUserAgent(
            @Named(CLIENT_ID) String clientId
    ) {
        // Example with Android 14 and client id "abc": "RallaNix/1.49.1.5841; Android/14;
        // <model> - clientId: abc". Locale.US keeps the output independent of the device locale.
        return String.format(
                Locale.US,
                "%s/%s; Android/%s; %s - clientId: %s",
                "RallaNix", "1.49.1.5841",
                Build.VERSION.RELEASE,
                Build.MODEL,
                clientId
        );
    }

    /**
     * Wraps a default java.net.CookieManager, whose store lives in memory, so cookies last only
     * for the process and are shared by every call made through the singleton client.
     */
    @Provides
    @Singleton
    public CookieJar provideCookieJar() {
        return new QuotePreservingCookieJar(new CookieManager());
    }

    /**
     * Read from NetworkPrefsDataStore once per component; later changes to the stored ID are not
     * seen by this binding or by the user agent built from it.
     */
    @Provides
    @Singleton
    @Named(CLIENT_ID)
    public String provideClientID(NetworkPrefsDataStore dataStore) {
        return dataStore.getClientID();
    }

    @Provides
    @Singleton
    public GlobalTogglesApi provideGlobalTogglesApi(Retrofit retrofit) {
        return retrofit.create(GlobalTogglesApi.class);
    }

    @Provides
    @Singleton
    public RestaurantAvailabilityApi provideAvailabilityApi(Retrofit retrofit) {
        return retrofit.create(RestaurantAvailabilityApi.class);
    }

    /**
     * Unscoped, unlike most APIs here, so each injection creates a new proxy from the shared
     * Retrofit.
     */
    @Provides
    public GuestGatewayApi provideDetailedGuestGatewayApi(Retrofit retrofit) {
        return retrofit.create(GuestGatewayApi.class);
    }

    @Provides
    @Singleton
    public ReferralApi provideReferralApi(Retrofit retrofit) {
        return retrofit.create(ReferralApi.class);
    }

    /**
     * Also unscoped, so every injection point receives its own GuestShareApi proxy.
     */
    @Provides
    public GuestShareApi provideGuestShareApi(Retrofit retrofit) {
        return retrofit.create(GuestShareApi.class);
    }

    @Provides
    @Singleton
    public ReportingApi provideReportingApi(Retrofit retrofit) {
        return retrofit.create(ReportingApi.class);
    }

    /**
     * Unscoped and rebuilt per injection; Duration is immutable, so each consumer gets an equal
     * 5-minute (300-second) value.
     */
    @Provides
    @Named(RESTAURANT_CONFIGURATION_POLL_DURATION)
    public Duration provideRestaurantConfigurationSyncPollingInterval() {
        return Duration.of(5, ChronoUnit.MINUTES);
    }

    /**
     * 10 seconds, thirty times shorter than the configuration polling interval.
     */
    @Provides
    @Named(RESERVATION_POLL_DURATION)
    public Duration provideGlobalReservationSyncPollingInterval() {
        return Duration.of(10, ChronoUnit.SECONDS);
    }

    /**
     * MODE_PRIVATE limits the file to this app; Android returns the same SharedPreferences object
     * for the same name within the process.
     */
    @Provides
    @Singleton
    public SharedPreferences provideUserRestaurantPrefs(OpenTableApplication application) {
        return application.getSharedPreferences(PREFS_USER_RESTAURANTS, Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    public RestaurantApiV2 provideRestaurantPermissionsApi(Retrofit retrofit) {
        return retrofit.create(RestaurantApiV2.class);
    }

    /**
     * Binds the interface to the mocked strategy, built around the singleton in-memory cache so
     * the strategy and other users of the cache share its contents.
     */
    @Provides
    @Singleton
    public ExperienceDataStrategy providesExperienceDataStrategy(ExperiencesInMemoryCache inMemoryCache) {
        return new ExperienceMockedDataStrategy(inMemoryCache);
    }

    @Provides
    @Singleton
    public ExperiencePaymentBreakdownApi provideExperiencePaymentBreakdownApi(Retrofit retrofit) {
        return retrofit.create(ExperiencePaymentBreakdownApi.class);
    }

    @Provides
    @Singleton
    public CancellationPoliciesApi provideCancellationPoliciesApi(Retrofit retrofit) {
        return retrofit.create(CancellationPoliciesApi.class);
    }
}
