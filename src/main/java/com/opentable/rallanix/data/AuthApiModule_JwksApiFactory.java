/*
 * Supplies JWKSApi by passing a resolved OkHttpClient and Gson, with the stored AuthApiModule, to
 * jwksApi(), which calls the module method and turns a null result into a NullPointerException. No
 * base URL provider is involved because the module method fixes the URL itself.
 */
package com.opentable.rallanix.data;

import com.google.gson.Gson;
import com.opentable.rallanix.lib.jwt.JWKSApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AuthApiModule_JwksApiFactory implements Factory<JWKSApi> {
  private final AuthApiModule module;

  /**
   * The module method expects the client bound under OAUTH_CLIENT; this field's type does not
   * enforce that, so whoever creates the factory must pass that binding's provider.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public AuthApiModule_JwksApiFactory(AuthApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public JWKSApi get() {
    return jwksApi(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static AuthApiModule_JwksApiFactory create(AuthApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new AuthApiModule_JwksApiFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static JWKSApi jwksApi(AuthApiModule instance, OkHttpClient client, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.jwksApi(client, gson));
  }
}
