/*
 * Builds the OAuthApi from three inputs: an OkHttpClient, a Gson and a base HttpUrl. Each comes
 * from its own provider and all three go to AuthApiModule.provideOAuthApi. Nothing is resolved at
 * construction. get() asks the providers in argument order (client, Gson, URL) and passes the
 * results straight through.
 */
package com.opentable.rallanix.data;

import com.google.gson.Gson;
import com.opentable.rallanix.lib.api.OAuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class AuthApiModule_ProvideOAuthApiFactory implements Factory<OAuthApi> {
  private final AuthApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Typed only as HttpUrl, so the URL used is whichever HttpUrl binding is handed to create; the
   * factory does not select it.
   */
  private final Provider<HttpUrl> baseUrlProvider;

  public AuthApiModule_ProvideOAuthApiFactory(AuthApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<HttpUrl> baseUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public OAuthApi get() {
    // Every call queries all three providers again, so whether the same client, Gson or URL object
    // comes back is up to those providers. If one throws, the providers after it are not asked.
    return provideOAuthApi(module, okHttpClientProvider.get(), gsonProvider.get(), baseUrlProvider.get());
  }

  public static AuthApiModule_ProvideOAuthApiFactory create(AuthApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<HttpUrl> baseUrlProvider) {
    return new AuthApiModule_ProvideOAuthApiFactory(module, okHttpClientProvider, gsonProvider, baseUrlProvider);
  }

  /**
   * Takes ready-made instances for callers that bypass the providers. A null OAuthApi from the
   * module becomes a NullPointerException here.
   */
  public static OAuthApi provideOAuthApi(AuthApiModule instance, OkHttpClient okHttpClient,
      Gson gson, HttpUrl baseUrl) {
    return Preconditions.checkNotNullFromProvides(instance.provideOAuthApi(okHttpClient, gson, baseUrl));
  }
}
