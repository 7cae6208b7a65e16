/*
 * Supplies a PaymentApi by resolving an OkHttpClient, an HttpUrl and a Gson from three providers
 * and passing them to PaymentApiModule.providePaymentApi. The HttpUrl becomes the Retrofit base
 * URL, so the provider wired into paymentUrlProvider decides which payment host is used. The
 * static helper enforces a non-null result.
 */
package com.opentable.rallanix.data;

import com.google.gson.Gson;
import com.opentable.rallanix.lib.api.PaymentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class PaymentApiModule_ProvidePaymentApiFactory implements Factory<PaymentApi> {
  private final PaymentApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Whatever HttpUrl this yields is passed to the module as the base URL for every request the
   * resulting PaymentApi makes.
   */
  private final Provider<HttpUrl> paymentUrlProvider;

  private final Provider<Gson> gsonProvider;

  public PaymentApiModule_ProvidePaymentApiFactory(
      PaymentApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<HttpUrl> paymentUrlProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.paymentUrlProvider = paymentUrlProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PaymentApi get() {
    // Arguments resolve left to right (client, then URL, then Gson) on every call. This factory
    // builds a new Retrofit and PaymentApi each time, so the Singleton reuse on the module method
    // has to come from whatever wraps this factory.
    return providePaymentApi(
        module, okHttpClientProvider.get(), paymentUrlProvider.get(), gsonProvider.get());
  }

  public static PaymentApiModule_ProvidePaymentApiFactory create(
      PaymentApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<HttpUrl> paymentUrlProvider,
      Provider<Gson> gsonProvider) {
    return new PaymentApiModule_ProvidePaymentApiFactory(
        module, okHttpClientProvider, paymentUrlProvider, gsonProvider);
  }

  public static PaymentApi providePaymentApi(
      PaymentApiModule instance,
      OkHttpClient okHttpClient,
      HttpUrl baseUrl,
      Gson gson) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.providePaymentApi(okHttpClient, baseUrl, gson));
  }
}
