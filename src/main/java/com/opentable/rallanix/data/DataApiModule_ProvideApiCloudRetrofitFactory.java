/*
 * Produces the shared Retrofit. Each get() resolves the client, the gateway URL and a Gson from
 * three providers and passes them, in that order, to provideApiCloudRetrofit. The not-null check
 * turns a null result into a NullPointerException.
 */
package com.opentable.rallanix.data;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DataApiModule_ProvideApiCloudRetrofitFactory implements Factory<Retrofit> {
  private final DataApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Must be the provider bound under the gateway URL qualifier; the type is a plain
   * Provider<HttpUrl>, so any other HttpUrl provider would compile but send requests to a
   * different base.
   */
  private final Provider<HttpUrl> gatewayUrlProvider;

  private final Provider<Gson> gsonProvider;

  public DataApiModule_ProvideApiCloudRetrofitFactory(DataApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<HttpUrl> gatewayUrlProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gatewayUrlProvider = gatewayUrlProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The Gson binding is unscoped in the module, so each call here can receive a fresh Gson
    // instance; the client and URL come from their own providers.
    return provideApiCloudRetrofit(module, okHttpClientProvider.get(), gatewayUrlProvider.get(), gsonProvider.get());
  }

  public static DataApiModule_ProvideApiCloudRetrofitFactory create(DataApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<HttpUrl> gatewayUrlProvider,
      Provider<Gson> gsonProvider) {
    return new DataApiModule_ProvideApiCloudRetrofitFactory(module, okHttpClientProvider, gatewayUrlProvider, gsonProvider);
  }

  public static Retrofit provideApiCloudRetrofit(DataApiModule instance, OkHttpClient okHttpClient,
      HttpUrl baseUrl, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiCloudRetrofit(okHttpClient, baseUrl, gson));
  }
}
