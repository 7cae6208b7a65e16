/*
 * Creates the OIDCBootstrapApi by resolving a Retrofit and passing it to
 * BootstrapApiModule.oidcBootstrapApi. That Retrofit has the type
 * BootstrapApiModule_RetrofitFactory returns. A null API from the module throws
 * NullPointerException instead of being returned.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.lib.api.OIDCBootstrapApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BootstrapApiModule_OidcBootstrapApiFactory implements Factory<OIDCBootstrapApi> {
  private final BootstrapApiModule module;

  /**
   * Holds a provider, so the Retrofit is only built or fetched when get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public BootstrapApiModule_OidcBootstrapApiFactory(BootstrapApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OIDCBootstrapApi get() {
    // Resolves the Retrofit again on each call; whether that yields a shared instance depends on
    // the provider.
    return oidcBootstrapApi(module, retrofitProvider.get());
  }

  public static BootstrapApiModule_OidcBootstrapApiFactory create(BootstrapApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new BootstrapApiModule_OidcBootstrapApiFactory(module, retrofitProvider);
  }

  /**
   * Static path for callers that already hold a Retrofit, skipping the Provider lookup.
   */
  public static OIDCBootstrapApi oidcBootstrapApi(BootstrapApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.oidcBootstrapApi(retrofit));
  }
}
