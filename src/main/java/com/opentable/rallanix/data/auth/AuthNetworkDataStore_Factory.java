/*
 * Wires up AuthNetworkDataStore for Dagger from eight dependencies: the auth token provider, three
 * API interfaces (AuthApi, OAuthApi, RestaurantApiV2), the user and OAuth mappers, the auth
 * exception mapper and Gson. Providers are stored at construction and only dereferenced inside
 * get(). get() forwards the resolved values to newInstance in constructor order.
 */
package com.opentable.rallanix.data.auth;

import com.google.gson.Gson;
import com.opentable.rallanix.data.http.OTAuthTokenProvider;
import com.opentable.rallanix.lib.api.AuthApi;
import com.opentable.rallanix.lib.api.OAuthApi;
import com.opentable.rallanix.lib.api.RestaurantApiV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthNetworkDataStore_Factory implements Factory<AuthNetworkDataStore> {
    /**
     * The field name differs from newInstance's authTokenProvider parameter, but both carry the
     * same token provider value through to the store.
     */
    private final Provider<OTAuthTokenProvider> authTokenProviderImplProvider;

    private final Provider<AuthApi> apiProvider;

    private final Provider<OAuthApi> oAuthApiProvider;

    private final Provider<UserMapper> userMapperProvider;

    private final Provider<OAuthMapper> oAuthMapperProvider;

    private final Provider<AuthExceptionMapper> authExceptionMapperProvider;

    private final Provider<Gson> gsonProvider;

    /**
     * RestaurantApiV2 comes last in the field list, the constructor, create(), get() and
     * newInstance alike. Adding or removing a dependency means changing all five together so the
     * argument positions stay aligned.
     */
    private final Provider<RestaurantApiV2> restaurantApiV2Provider;

    public AuthNetworkDataStore_Factory(Provider<OTAuthTokenProvider> authTokenProviderImplProvider,
            Provider<AuthApi> apiProvider, Provider<OAuthApi> oAuthApiProvider,
            Provider<UserMapper> userMapperProvider, Provider<OAuthMapper> oAuthMapperProvider,
            Provider<AuthExceptionMapper> authExceptionMapperProvider,
            Provider<Gson> gsonProvider, Provider<RestaurantApiV2> restaurantApiV2Provider) {
        this.authTokenProviderImplProvider = authTokenProviderImplProvider;
        this.apiProvider = apiProvider;
        this.oAuthApiProvider = oAuthApiProvider;
        this.userMapperProvider = userMapperProvider;
        this.oAuthMapperProvider = oAuthMapperProvider;
        this.authExceptionMapperProvider = authExceptionMapperProvider;
        this.gsonProvider = gsonProvider;
        this.restaurantApiV2Provider = restaurantApiV2Provider;
    }

    @Override
    public AuthNetworkDataStore get() {
        // Every call resolves all eight providers and builds a fresh AuthNetworkDataStore. If any
        // provider throws, the exception propagates and no store is created.
        return newInstance(authTokenProviderImplProvider.get(), apiProvider.get(), oAuthApiProvider.get(), userMapperProvider.get(), oAuthMapperProvider.get(), authExceptionMapperProvider.get(), gsonProvider.get(), restaurantApiV2Provider.get());
    }

    public static AuthNetworkDataStore_Factory create(
            Provider<OTAuthTokenProvider> authTokenProviderImplProvider,
            Provider<AuthApi> apiProvider, Provider<OAuthApi> oAuthApiProvider,
            Provider<UserMapper> userMapperProvider, Provider<OAuthMapper> oAuthMapperProvider,
            Provider<AuthExceptionMapper> authExceptionMapperProvider,
            Provider<Gson> gsonProvider, Provider<RestaurantApiV2> restaurantApiV2Provider) {
        return new AuthNetworkDataStore_Factory(authTokenProviderImplProvider, apiProvider, oAuthApiProvider, userMapperProvider, oAuthMapperProvider, authExceptionMapperProvider, gsonProvider, restaurantApiV2Provider);
    }

    public static AuthNetworkDataStore newInstance(OTAuthTokenProvider authTokenProvider,
            AuthApi api, OAuthApi oAuthApi, UserMapper userMapper, OAuthMapper oAuthMapper,
            AuthExceptionMapper authExceptionMapper, Gson gson,
            RestaurantApiV2 restaurantApiV2) {
        return new AuthNetworkDataStore(authTokenProvider, api, oAuthApi, userMapper, oAuthMapper, authExceptionMapper, gson, restaurantApiV2);
    }
}
