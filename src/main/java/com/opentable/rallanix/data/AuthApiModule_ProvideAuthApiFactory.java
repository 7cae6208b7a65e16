/*
 * Supplies AuthApi by resolving the client, Gson and base URL providers on each get() and passing
 * them, with the stored AuthApiModule, to provideAuthApi(). That method calls the module method
 * and throws a NullPointerException if it returns null. Each call therefore builds a new Retrofit
 * instance and service.
 */
package com.opentable.rallanix.data;

import com.google.gson.Gson;
import com.opentable.rallanix.lib.api.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class AuthApiModule_ProvideAuthApiFactory implements Factory<AuthApi> {
  private final AuthApiModule module;

  /**
   * The module method expects the client and URL bound under OAUTH_CLIENT and OAUTH_URL; these
   * plain Provider types don't enforce the qualifiers, so the creator must pass those bindings'
   * providers.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<HttpUrl> baseUrlProvider;

  public AuthApiModule_ProvideAuthApiFactory(AuthApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<HttpUrl> baseUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public AuthApi get() {
    return provideAuthApi(module, okHttpClientProvider.get(), gsonProvider.get(), baseUrlProvider.get());
  }

  public static AuthApiModule_ProvideAuthApiFactory create(AuthApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<HttpUrl> baseUrlProvider) {
    return new AuthApiModule_ProvideAuthApiFactory(module, okHttpClientProvider, gsonProvider, baseUrlProvider);
  }

  public static AuthApi provideAuthApi(AuthApiModule instance, OkHttpClient client, Gson gson,
      HttpUrl baseUrl) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthApi(client, gson, baseUrl));
  }
}
