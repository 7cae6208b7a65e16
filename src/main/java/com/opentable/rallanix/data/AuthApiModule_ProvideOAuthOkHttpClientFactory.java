/*
 * Assembles the OkHttpClient for the OAuth API from six inputs: network timeouts, a dynamic host
 * interceptor, a standard headers interceptor, an HTTP logging interceptor, a network call history
 * logger and a cookie jar. The building itself is left to AuthApiModule.provideOAuthOkHttpClient.
 * The six providers are stored untouched and only resolved inside get(), which passes the results
 * straight through. Which interceptors the client gets, and in what order, is decided by the
 * module method rather than by this factory.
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

public final class AuthApiModule_ProvideOAuthOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AuthApiModule module;

  private final Provider<NetworkTimeouts> timeoutsProvider;

  /**
   * Shares its DynamicHostInterceptor type with the value
   * BootstrapApiModule_DynamicHostInterceptorFactory produces; which provider actually fills it is
   * set by whoever calls create.
   */
  private final Provider<DynamicHostInterceptor> hostInterceptorProvider;

  private final Provider<StandardHeadersInterceptor> headersInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<NetworkCallHistoryLoggingInterceptor> networkCallHistoryLoggerProvider;

  private final Provider<CookieJar> cookieJarProvider;

  /**
   * No argument is checked here. A null provider only fails later, when get() dereferences it.
   */
  public AuthApiModule_ProvideOAuthOkHttpClientFactory(AuthApiModule module,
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
    // Arguments are evaluated left to right, so the providers are asked in the order written. An
    // exception from one stops the rest, and no client is built.
    return provideOAuthOkHttpClient(module, timeoutsProvider.get(), hostInterceptorProvider.get(), headersInterceptorProvider.get(), loggingInterceptorProvider.get(), networkCallHistoryLoggerProvider.get(), cookieJarProvider.get());
  }

  /**
   * Static constructor alias that accepts the same providers in the same order as the constructor.
   */
  public static AuthApiModule_ProvideOAuthOkHttpClientFactory create(AuthApiModule module,
      Provider<NetworkTimeouts> timeoutsProvider,
      Provider<DynamicHostInterceptor> hostInterceptorProvider,
      Provider<StandardHeadersInterceptor> headersInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<NetworkCallHistoryLoggingInterceptor> networkCallHistoryLoggerProvider,
      Provider<CookieJar> cookieJarProvider) {
    return new AuthApiModule_ProvideOAuthOkHttpClientFactory(module, timeoutsProvider, hostInterceptorProvider, headersInterceptorProvider, loggingInterceptorProvider, networkCallHistoryLoggerProvider, cookieJarProvider);
  }

  /**
   * Parameter order must match the module method's signature because values are forwarded
   * positionally. A null client from the module throws NullPointerException.
   */
  public static OkHttpClient provideOAuthOkHttpClient(AuthApiModule instance,
      NetworkTimeouts timeouts, DynamicHostInterceptor hostInterceptor,
      StandardHeadersInterceptor headersInterceptor, HttpLoggingInterceptor loggingInterceptor,
      NetworkCallHistoryLoggingInterceptor networkCallHistoryLogger, CookieJar cookieJar) {
    return Preconditions.checkNotNullFromProvides(instance.provideOAuthOkHttpClient(timeouts, hostInterceptor, headersInterceptor, loggingInterceptor, networkCallHistoryLogger, cookieJar));
  }
}
