/*
 * Wires networking for the OAuth and auth services. The base URL is picked from the environment,
 * and per-environment host configs for the OAuth and payment hosts are collected into a set. That
 * set, together with an environment provider, becomes a HostUrlFactory, which a
 * DynamicHostInterceptor wraps inside the OkHttpClient named OAUTH_CLIENT. OAuthApi, AuthApi and
 * JWKSApi are Retrofit services on that client and the injected Gson, and OAuthApi and AuthApi
 * also share the OAUTH_URL base.
 */
package com.opentable.rallanix.data;

import com.google.gson.Gson;
import com.opentable.rallanix.data.http.DynamicHostInterceptor;
import com.opentable.rallanix.data.http.DynamicHostInterceptor.HostUrlFactory;
import com.opentable.rallanix.data.http.EnvironmentHostUrlFactory;
import com.opentable.rallanix.data.http.EnvironmentHostUrlFactory.DynamicHostConfig;
import com.opentable.rallanix.data.http.EnvironmentHostUrlFactory.EnvironmentHostUrlConfig;
import com.opentable.rallanix.data.network.NetworkCallHistoryLoggingInterceptor;
import com.opentable.rallanix.data.network.NetworkTimeouts;
import com.opentable.rallanix.data.network.StandardHeadersInterceptor;
import com.opentable.rallanix.lib.api.AuthApi;
import com.opentable.rallanix.lib.api.OAuthApi;
import com.opentable.rallanix.lib.jwt.JWKSApi;
import com.opentable.rallanix.lib.storage.env.EnvironmentSettings;
import com.opentable.rallanix.lib.storage.env.OTEnvironment;
import com.opentable.rallanix.lib.storage.env.OTEnvironmentProvider;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module(
    includes = {
        NetworkingModule.class,
        NetworkingDynamicModule.class
    }
)
public class AuthApiModule {

    // Both OAuth constants end in '/', which Retrofit requires of a base URL path; they double as
    // the per-environment hosts in oauthHostUrlFactory.
    public final static String PRODUCTION_OAUTH_URL = "https://oauth.service.example/";
    public final static String PREPROD_OAUTH_URL = "https://oauth-preprod.service.example/";

    // OAUTH_CLIENT keeps this module's OkHttpClient apart from any other OkHttpClient binding, and
    // OAUTH_URL does the same for the base HttpUrl.
    public final static String OAUTH_CLIENT = "oAuthOkHttpClient";
    public final static String OAUTH_URL = "OAUTH_URL";

    @Provides
    @Named(OAUTH_URL)
    @Singleton
    public HttpUrl provideBaseOAUTHUrl(OTEnvironment env) {
        // LOCAL's URL comes from the settings. Any other environment than PRE_PRODUCTION resolves to
        // production, including enum values
        // added later. Because the binding is @Singleton, the URL is chosen once per component and
        // does not follow later environment changes.
        switch (env){
            case PRE_PRODUCTION:
                return HttpUrl.parse(PREPROD_OAUTH_URL);
            case LOCAL:
                return EnvironmentSettings.localBaseUrl();
            case PRODUCTION:
            default:
                return HttpUrl.parse(PRODUCTION_OAUTH_URL);
        }
    }

    @Provides
    @IntoSet
    public DynamicHostConfig oauthHostUrlFactory() {
        List<EnvironmentHostUrlConfig> defConfig = new ArrayList<>();
        defConfig.add(new EnvironmentHostUrlConfig(OTEnvironment.PRODUCTION, PRODUCTION_OAUTH_URL));
        defConfig.add(new EnvironmentHostUrlConfig(OTEnvironment.PRE_PRODUCTION, PREPROD_OAUTH_URL));
        return new DynamicHostConfig(defConfig);
    }

    @Provides
    @IntoSet
    public DynamicHostConfig paymentHostUrlFactory() {
        List<EnvironmentHostUrlConfig> defConfig = new ArrayList<>();
        defConfig.add(new EnvironmentHostUrlConfig(OTEnvironment.PRODUCTION, "https://credit-cards.service.example"));
        defConfig.add(new EnvironmentHostUrlConfig(OTEnvironment.PRE_PRODUCTION, "https://pay-processor.preprod.service.example"));
        return new DynamicHostConfig(defConfig);
    }

    @Provides
    @Singleton
    public HostUrlFactory environmentHostUrlFactory(
        OTEnvironmentProvider provider,
        Set<DynamicHostConfig> hostConfig) {
        return new EnvironmentHostUrlFactory(provider, hostConfig);
    }

    @Provides
    @Singleton
    public DynamicHostInterceptor dynamicHostInterceptor(HostUrlFactory hostUrlFactory) {
        return new DynamicHostInterceptor(hostUrlFactory);
    }

    @Provides
    @Named(OAuthApi.OAUTH_API_NAME)
    @Singleton
    public OAuthApi provideOAuthApi(@Named(OAUTH_CLIENT) OkHttpClient client, Gson gson, @Named(OAUTH_URL) HttpUrl baseUrl) {
        final Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(OAuthApi.class);
    }

    @Provides
    @Named(AuthApi.AUTH_API_NAME)
    @Singleton
    public AuthApi provideAuthApi(@Named(OAUTH_CLIENT) OkHttpClient client, Gson gson, @Named(OAUTH_URL) HttpUrl baseUrl) {
        final Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(AuthApi.class);
    }

    @Provides
    @Named(OAUTH_CLIENT)
    @Singleton
    public OkHttpClient provideOAuthOkHttpClient(
            NetworkTimeouts timeouts,
            DynamicHostInterceptor dynamicInterceptor,
            StandardHeadersInterceptor headersInterceptor,
            HttpLoggingInterceptor loggingInterceptor,
            NetworkCallHistoryLoggingInterceptor callHistoryLoggingInterceptor,
            CookieJar cookieStore) {
        // OkHttp runs application interceptors in the order they are added, so the dynamic-host
        // interceptor handles a request before the headers and logging interceptors see it.
        final OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.addInterceptor(dynamicInterceptor);
        httpClientBuilder.addInterceptor(headersInterceptor);
        httpClientBuilder.addInterceptor(loggingInterceptor);
        // As a network interceptor, the call-history logger runs around each actual network
        // request, redirects included, and sees the headers OkHttp adds.
        httpClientBuilder.addNetworkInterceptor(callHistoryLoggingInterceptor);
        httpClientBuilder.cookieJar(cookieStore);
        // NetworkTimeouts values are read as milliseconds; for example a connect value of 15000
        // gives a 15-second connect timeout.
        return httpClientBuilder
                .connectTimeout(timeouts.getConnectTimeoutMilliseconds(), TimeUnit.MILLISECONDS)
                .readTimeout(timeouts.getReadTimeoutMilliseconds(), TimeUnit.MILLISECONDS)
                .writeTimeout(timeouts.getWriteTimeoutMilliseconds(), TimeUnit.MILLISECONDS)
                .build();
    }

    @Provides
    @Singleton
    public JWKSApi jwksApi(@Named(OAUTH_CLIENT) OkHttpClient client, Gson gson) {
        final Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(PRODUCTION_OAUTH_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(JWKSApi.class);
    }
}
