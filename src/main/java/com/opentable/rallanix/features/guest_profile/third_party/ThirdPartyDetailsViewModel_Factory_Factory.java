/*
 * Creates ThirdPartyDetailsViewModel.Factory instances for Dagger from five dependencies:
 * analytics, an integrations mapper, the screen's params, a repository and Rx schedulers. Each is
 * held as a provider and resolved only when get() runs, then passed to newInstance, which calls
 * the nested Factory constructor. create is a static shortcut for the constructor with the same
 * provider order.
 */
package com.opentable.rallanix.features.guest_profile.third_party;

import com.opentable.rallanix.lib.mvvm.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThirdPartyDetailsViewModel_Factory_Factory implements Factory<ThirdPartyDetailsViewModel.Factory> {
    private final Provider<GuestProfile3PAnalytics> analyticsProvider;

    private final Provider<IntegrationsMapper> mapperProvider;

    private final Provider<ThirdPartyDetailsParams> paramsProvider;

    private final Provider<ThirdPartyDetailsRepository> repositoryProvider;

    private final Provider<RxSchedulers> schedulersProvider;

    public ThirdPartyDetailsViewModel_Factory_Factory(
            Provider<GuestProfile3PAnalytics> analyticsProvider,
            Provider<IntegrationsMapper> mapperProvider,
            Provider<ThirdPartyDetailsParams> paramsProvider,
            Provider<ThirdPartyDetailsRepository> repositoryProvider,
            Provider<RxSchedulers> schedulersProvider) {
        this.analyticsProvider = analyticsProvider;
        this.mapperProvider = mapperProvider;
        this.paramsProvider = paramsProvider;
        this.repositoryProvider = repositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public ThirdPartyDetailsViewModel.Factory get() {
        // All five providers are resolved on every call, in the order analytics, mapper, params,
        // repository, schedulers, and a new Factory is built each time.
        return newInstance(analyticsProvider.get(), mapperProvider.get(), paramsProvider.get(), repositoryProvider.get(), schedulersProvider.get());
    }

    /**
     * Parameter order here mirrors the constructor; swapping two providers of different types
     * would not compile, so the order is checked by the types.
     */
    public static ThirdPartyDetailsViewModel_Factory_Factory create(
            Provider<GuestProfile3PAnalytics> analyticsProvider,
            Provider<IntegrationsMapper> mapperProvider,
            Provider<ThirdPartyDetailsParams> paramsProvider,
            Provider<ThirdPartyDetailsRepository> repositoryProvider,
            Provider<RxSchedulers> schedulersProvider) {
        return new ThirdPartyDetailsViewModel_Factory_Factory(analyticsProvider, mapperProvider, paramsProvider, repositoryProvider, schedulersProvider);
    }

    /**
     * Static so a Factory can be built from already-resolved values, bypassing providers.
     */
    public static ThirdPartyDetailsViewModel.Factory newInstance(GuestProfile3PAnalytics analytics,
            IntegrationsMapper mapper, ThirdPartyDetailsParams params,
            ThirdPartyDetailsRepository repository, RxSchedulers schedulers) {
        // Argument order must match ThirdPartyDetailsViewModel.Factory's constructor exactly.
        return new ThirdPartyDetailsViewModel.Factory(analytics, mapper, params, repository, schedulers);
    }
}
