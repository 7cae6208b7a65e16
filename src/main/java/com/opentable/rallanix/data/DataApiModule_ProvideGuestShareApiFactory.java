/*
 * Hands Dagger a GuestShareApi that DataApiModule builds from the Retrofit instance its Provider
 * yields. create() and the constructor only store the module and the provider, and nothing is
 * resolved until get(). get() fetches Retrofit and goes through the static helper, so the null
 * check runs on that path too.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.lib.api.GuestShareApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataApiModule_ProvideGuestShareApiFactory implements Factory<GuestShareApi> {
  private final DataApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataApiModule_ProvideGuestShareApiFactory(DataApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GuestShareApi get() {
    return provideGuestShareApi(module, retrofitProvider.get());
  }

  public static DataApiModule_ProvideGuestShareApiFactory create(DataApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataApiModule_ProvideGuestShareApiFactory(module, retrofitProvider);
  }

  public static GuestShareApi provideGuestShareApi(DataApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideGuestShareApi(retrofit));
  }
}
