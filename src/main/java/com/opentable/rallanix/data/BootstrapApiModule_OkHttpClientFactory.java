/*
 * Assembles the OkHttpClient for the bootstrap API. It uses the same six input types as
 * AuthApiModule_ProvideOAuthOkHttpClientFactory, but delegates to BootstrapApiModule.okHttpClient.
 * The factory passes its inputs through unchanged, so any difference between the two clients comes
 * from how each module method builds them. Its OkHttpClient result has the type
 * BootstrapApiModule_RetrofitFactory takes.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.data.http.DynamicHostInterceptor;
import com.opentable.rallanix.data.network.NetworkCallHistoryLoggingInterceptor;
import com.opentable.rallanix.data.network.NetworkTimeouts;
import com.opentable.rallanix.data.network.StandardHeadersInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class BootstrapApiModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final BootstrapApiModule module;

  private final Provider<NetworkTimeouts> timeoutsProvider;

  /**
   * Holds the DynamicHostInterceptor type that BootstrapApiModule_DynamicHostInterceptorFactory
   * returns. Binding the two together happens wherever create is called.
   */
  private final Provider<DynamicHostInterceptor> hostInterceptorProvider;

  private final Provider<StandardHeadersInterceptor> headersInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<NetworkCallHistoryLoggingInterceptor> networkCallHistoryLoggerProvider;

  private final Provider<CookieJar> cookieJarProvider;

  /**
   * Providers are stored without null checks. A missing provider only surfaces when get() calls
   * it.
   */
  public BootstrapApiModule_OkHttpClientFactory(BootstrapApiModule module,
      Provider<NetworkTimeouts> timeoutsProvider,
      Provider<DynamicHostInterceptor> hostInterceptorProvider,
      Provider<StandardHeadersInterceptor> headersInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<NetworkCallHistoryLoggingInterceptor> networkCallHistoryLoggerProvider,
      Provider<CookieJar> cookieJarProvider) {
    this.module = module;
    this.timeoutsProvider = timeoutsProvider;
    this.hostInterceptorProvider = hostInterceptorProvider;
    this.headersInterceptorProvider = headersInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.networkCallHistoryLoggerProvider = networkCallHistoryLoggerProvider;
    this.cookieJarProvider = cookieJarProvider;
  }

  @Override
  public OkHttpClient get() {
    // The six providers are asked left to right as written. If one throws, the later ones are not
    // reached and no client is built.
    return okHttpClient(module, timeoutsProvider.get(), hostInterceptorProvider.get(), headersInterceptorProvider.get(), loggingInterceptorProvider.get(), networkCallHistoryLoggerProvider.get(), cookieJarProvider.get());
  }

  /**
   * Same parameters, in the same order, as the constructor.
   */
  public static BootstrapApiModule_OkHttpClientFactory create(BootstrapApiModule module,
      Provider<NetworkTimeouts> timeoutsProvider,
      Provider<DynamicHostInterceptor> hostInterceptorProvider,
      Provider<StandardHeadersInterceptor> headersInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<NetworkCallHistoryLoggingInterceptor> networkCallHistoryLoggerProvider,
      Provider<CookieJar> cookieJarProvider) {
    return new BootstrapApiModule_OkHttpClientFactory(module, timeoutsProvider, hostInterceptorProvider, headersInterceptorProvider, loggingInterceptorProvider, networkCallHistoryLoggerProvider, cookieJarProvider);
  }

  /**
   * Values are forwarded positionally, so the parameter order must match
   * BootstrapApiModule.okHttpClient. A null client from the module throws NullPointerException.
   */
  public static OkHttpClient okHttpClient(BootstrapApiModule instance, NetworkTimeouts timeouts,
      DynamicHostInterceptor hostInterceptor, StandardHeadersInterceptor headersInterceptor,
      HttpLoggingInterceptor loggingInterceptor,
      NetworkCallHistoryLoggingInterceptor networkCallHistoryLogger, CookieJar cookieJar) {
    return Preconditions.checkNotNullFromProvides(instance.okHttpClient(timeouts, hostInterceptor, headersInterceptor, loggingInterceptor, networkCallHistoryLogger, cookieJar));
  }
}
