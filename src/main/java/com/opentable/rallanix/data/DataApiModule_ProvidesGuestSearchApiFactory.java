/*
 * Provides GuestSearchApi for injection, built by DataApiModule from Retrofit. The constructor and
 * create() capture the module and a Retrofit Provider. Each get() resolves Retrofit and goes
 * through the static providesGuestSearchApi, whose Preconditions check turns a null module result
 * into a NullPointerException.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.lib.api.GuestSearchApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataApiModule_ProvidesGuestSearchApiFactory implements Factory<GuestSearchApi> {
  private final DataApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataApiModule_ProvidesGuestSearchApiFactory(DataApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GuestSearchApi get() {
    return providesGuestSearchApi(module, retrofitProvider.get());
  }

  public static DataApiModule_ProvidesGuestSearchApiFactory create(DataApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataApiModule_ProvidesGuestSearchApiFactory(module, retrofitProvider);
  }

  public static GuestSearchApi providesGuestSearchApi(DataApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesGuestSearchApi(retrofit));
  }
}
