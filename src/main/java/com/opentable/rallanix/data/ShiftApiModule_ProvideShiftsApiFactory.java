/*
 * Supplies a ShiftsApi to dependency injection by passing the Retrofit instance from its provider
 * into ShiftApiModule's provider method. The Retrofit provider is read only when get() runs, not
 * when the factory is built.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.lib.api.ShiftsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ShiftApiModule_ProvideShiftsApiFactory implements Factory<ShiftsApi> {
    private final ShiftApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ShiftApiModule_ProvideShiftsApiFactory(ShiftApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ShiftsApi get() {
        return provideShiftsApi(module, retrofitProvider.get());
    }

    public static ShiftApiModule_ProvideShiftsApiFactory create(ShiftApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ShiftApiModule_ProvideShiftsApiFactory(module, retrofitProvider);
    }

    /**
     * Throws NullPointerException if the module method returns null, so a null API can never be
     * injected anywhere.
     */
    public static ShiftsApi provideShiftsApi(ShiftApiModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideShiftsApi(retrofit));
    }
}
