/*
 * Builds AppContentDisplayMetricsProviderImpl objects for a Dagger graph from a Provider of the
 * application. On each get it asks that provider for the application and passes it to newInstance,
 * which calls the constructor. create and the public constructor do nothing more than wrap the
 * given provider.
 */
package com.opentable.rallanix.utils.displayProvider.impl;

import com.opentable.rallanix.OpenTableApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppContentDisplayMetricsProviderImpl_Factory
        implements Factory<AppContentDisplayMetricsProviderImpl> {
    private final Provider<OpenTableApplication> openTableApplicationProvider;

    public AppContentDisplayMetricsProviderImpl_Factory(
            Provider<OpenTableApplication> openTableApplicationProvider) {
        this.openTableApplicationProvider = openTableApplicationProvider;
    }

    @Override
    public AppContentDisplayMetricsProviderImpl get() {
        // The provider is resolved again on every call. Whether the same application object comes
        // back each time depends on how that provider is bound, not on this factory.
        return newInstance(openTableApplicationProvider.get());
    }

    public static AppContentDisplayMetricsProviderImpl_Factory create(
            Provider<OpenTableApplication> openTableApplicationProvider) {
        return new AppContentDisplayMetricsProviderImpl_Factory(openTableApplicationProvider);
    }

    /**
     * Lets a caller that already holds the application build the object directly, with no
     * provider.
     */
    public static AppContentDisplayMetricsProviderImpl newInstance(
            OpenTableApplication openTableApplication) {
        return new AppContentDisplayMetricsProviderImpl(openTableApplication);
    }
}
