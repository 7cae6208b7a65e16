/*
 * Supplies a RestaurantPatchCommitApi from an OkHttpClient and a gateway HttpUrl, each taken from
 * its own provider, via DataApiModule.providesRestaurantPatchCommitApi. Unlike the neighbouring
 * factories, it passes no prebuilt Retrofit. It hands the module the raw client and base URL, so
 * the module controls how the service is assembled. The static helper enforces a non-null result.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.lib.api.RestaurantPatchCommitApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class DataApiModule_ProvidesRestaurantPatchCommitApiFactory
    implements Factory<RestaurantPatchCommitApi> {
  private final DataApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * This URL is passed to the module alongside the client and is the only URL input this factory
   * supplies.
   */
  private final Provider<HttpUrl> gatewayUrlProvider;

  public DataApiModule_ProvidesRestaurantPatchCommitApiFactory(
      DataApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<HttpUrl> gatewayUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gatewayUrlProvider = gatewayUrlProvider;
  }

  @Override
  public RestaurantPatchCommitApi get() {
    // Java evaluates arguments left to right, so the client provider is resolved before the
    // gateway URL provider on every call, and both are resolved again each time.
    return providesRestaurantPatchCommitApi(
        module, okHttpClientProvider.get(), gatewayUrlProvider.get());
  }

  public static DataApiModule_ProvidesRestaurantPatchCommitApiFactory create(
      DataApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<HttpUrl> gatewayUrlProvider) {
    return new DataApiModule_ProvidesRestaurantPatchCommitApiFactory(
        module, okHttpClientProvider, gatewayUrlProvider);
  }

  public static RestaurantPatchCommitApi providesRestaurantPatchCommitApi(
      DataApiModule instance, OkHttpClient okHttpClient, HttpUrl gatewayUrl) {
    // Throws NullPointerException if the module returns null, so a null service never escapes into
    // the graph.
    return Preconditions.checkNotNullFromProvides(
        instance.providesRestaurantPatchCommitApi(okHttpClient, gatewayUrl));
  }
}
