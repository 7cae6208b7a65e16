/*
 * Creates GuestsApi through DataApiModule.providesGuestsApi, using the Retrofit that its Provider
 * returns. No result is cached here, so each get() repeats the module call. The null check lives
 * in the static helper, and get() always goes through it.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.lib.api.GuestsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataApiModule_ProvidesGuestsApiFactory implements Factory<GuestsApi> {
  private final DataApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataApiModule_ProvidesGuestsApiFactory(DataApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GuestsApi get() {
    return providesGuestsApi(module, retrofitProvider.get());
  }

  public static DataApiModule_ProvidesGuestsApiFactory create(DataApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataApiModule_ProvidesGuestsApiFactory(module, retrofitProvider);
  }

  public static GuestsApi providesGuestsApi(DataApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesGuestsApi(retrofit));
  }
}
