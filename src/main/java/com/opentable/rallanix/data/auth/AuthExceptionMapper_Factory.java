/*
 * Builds an AuthExceptionMapper for Dagger, reading its NetworkErrorProvider through a Provider
 * only when an instance is requested.
 */
package com.opentable.rallanix.data.auth;

import com.opentable.rallanix.utils.exceptions.NetworkErrorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthExceptionMapper_Factory implements Factory<AuthExceptionMapper> {
    private final Provider<NetworkErrorProvider> networkErrorProvider;

    public AuthExceptionMapper_Factory(Provider<NetworkErrorProvider> networkErrorProvider) {
        this.networkErrorProvider = networkErrorProvider;
    }

    @Override
    public AuthExceptionMapper get() {
        // Each call fetches the provider's value and constructs a new mapper. Nothing is cached
        // here, so any sharing depends on how the provider itself is scoped.
        return newInstance(networkErrorProvider.get());
    }

    public static AuthExceptionMapper_Factory create(Provider<NetworkErrorProvider> networkErrorProvider) {
        return new AuthExceptionMapper_Factory(networkErrorProvider);
    }

    public static AuthExceptionMapper newInstance(NetworkErrorProvider networkErrorProvider) {
        return new AuthExceptionMapper(networkErrorProvider);
    }
}
