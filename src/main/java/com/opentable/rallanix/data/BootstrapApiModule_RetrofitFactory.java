/*
 * Builds the Retrofit used for the bootstrap API from an OkHttpClient, an OTEnvironmentProvider
 * and a Gson, passing them to BootstrapApiModule.retrofit. All three inputs are resolved inside
 * get() in that order, and a null Retrofit from the module is rejected.
 */
package com.opentable.rallanix.data;

import com.google.gson.Gson;
import com.opentable.rallanix.lib.storage.env.OTEnvironmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class BootstrapApiModule_RetrofitFactory implements Factory<Retrofit> {
  private final BootstrapApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Holds an OTEnvironmentProvider rather than the OTEnvironment that
   * AuthApiModule_ProvideBaseOAUTHUrlFactory resolves, so which environment is read, and when, is
   * left to the module method.
   */
  private final Provider<OTEnvironmentProvider> envProvider;

  private final Provider<Gson> gsonProvider;

  public BootstrapApiModule_RetrofitFactory(BootstrapApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<OTEnvironmentProvider> envProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.envProvider = envProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Each call resolves all three providers anew. An exception from the client provider means the
    // environment and Gson providers are never asked.
    return retrofit(module, okHttpClientProvider.get(), envProvider.get(), gsonProvider.get());
  }

  public static BootstrapApiModule_RetrofitFactory create(BootstrapApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<OTEnvironmentProvider> envProvider,
      Provider<Gson> gsonProvider) {
    return new BootstrapApiModule_RetrofitFactory(module, okHttpClientProvider, envProvider, gsonProvider);
  }

  /**
   * Static path for callers that already hold the client, environment provider and Gson. A null
   * Retrofit from the module throws NullPointerException.
   */
  public static Retrofit retrofit(BootstrapApiModule instance, OkHttpClient okHttpClient,
      OTEnvironmentProvider env, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.retrofit(okHttpClient, env, gson));
  }
}
