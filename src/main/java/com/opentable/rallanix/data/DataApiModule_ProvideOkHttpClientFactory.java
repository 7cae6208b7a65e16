/*
 * Assembles an OkHttpClient for Dagger from eight collaborators: an auth interceptor and an
 * authenticator, interceptors for standard headers, HTTP logging, dynamic hosts and call history,
 * timeouts and a cookie jar. The constructor only stores one Provider per dependency. get()
 * resolves every Provider and passes the results by position to DataApiModule.provideOkHttpClient
 * through the static helper, which throws on a null client. The factory stores no client, so
 * whether instances are shared across get() calls depends on the module method and the Providers.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.data.http.DynamicHostInterceptor;
import com.opentable.rallanix.data.http.OkHttpAuthInterceptor;
import com.opentable.rallanix.data.http.OkHttpAuthenticator;
import com.opentable.rallanix.data.network.NetworkCallHistoryLoggingInterceptor;
import com.opentable.rallanix.data.network.NetworkTimeouts;
import com.opentable.rallanix.data.network.StandardHeadersInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class DataApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * This module instance's provideOkHttpClient method does the actual building, and it is fixed at
   * construction.
   */
  private final DataApiModule module;

  private final Provider<OkHttpAuthInterceptor> authInterceptorProvider;

  private final Provider<OkHttpAuthenticator> authenticatorProvider;

  private final Provider<StandardHeadersInterceptor> headersInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<DynamicHostInterceptor> dynamicHostInterceptorProvider;

  private final Provider<NetworkCallHistoryLoggingInterceptor> networkCallHistoryLoggerProvider;

  private final Provider<NetworkTimeouts> timeoutsProvider;

  private final Provider<CookieJar> cookieJarProvider;

  public DataApiModule_ProvideOkHttpClientFactory(DataApiModule module,
      Provider<OkHttpAuthInterceptor> authInterceptorProvider,
      Provider<OkHttpAuthenticator> authenticatorProvider,
      Provider<StandardHeadersInterceptor> headersInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<DynamicHostInterceptor> dynamicHostInterceptorProvider,
      Provider<NetworkCallHistoryLoggingInterceptor> networkCallHistoryLoggerProvider,
      Provider<NetworkTimeouts> timeoutsProvider, Provider<CookieJar> cookieJarProvider) {
    this.module = module;
    this.authInterceptorProvider = authInterceptorProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.headersInterceptorProvider = headersInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.dynamicHostInterceptorProvider = dynamicHostInterceptorProvider;
    this.networkCallHistoryLoggerProvider = networkCallHistoryLoggerProvider;
    this.timeoutsProvider = timeoutsProvider;
    this.cookieJarProvider = cookieJarProvider;
  }

  @Override
  public OkHttpClient get() {
    // The Providers are called left to right in argument order, so any side effects of resolving
    // them happen in that order, from the auth interceptor first to the cookie jar last.
    return provideOkHttpClient(module, authInterceptorProvider.get(), authenticatorProvider.get(), headersInterceptorProvider.get(), httpLoggingInterceptorProvider.get(), dynamicHostInterceptorProvider.get(), networkCallHistoryLoggerProvider.get(), timeoutsProvider.get(), cookieJarProvider.get());
  }

  /**
   * This static entry point works like the constructor and takes the Providers in the same order.
   */
  public static DataApiModule_ProvideOkHttpClientFactory create(DataApiModule module,
      Provider<OkHttpAuthInterceptor> authInterceptorProvider,
      Provider<OkHttpAuthenticator> authenticatorProvider,
      Provider<StandardHeadersInterceptor> headersInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<DynamicHostInterceptor> dynamicHostInterceptorProvider,
      Provider<NetworkCallHistoryLoggingInterceptor> networkCallHistoryLoggerProvider,
      Provider<NetworkTimeouts> timeoutsProvider, Provider<CookieJar> cookieJarProvider) {
    return new DataApiModule_ProvideOkHttpClientFactory(module, authInterceptorProvider, authenticatorProvider, headersInterceptorProvider, httpLoggingInterceptorProvider, dynamicHostInterceptorProvider, networkCallHistoryLoggerProvider, timeoutsProvider, cookieJarProvider);
  }

  /**
   * Callers that already hold resolved instances can use this static form to build a client
   * without Providers. A null returned by the module becomes a NullPointerException here.
   */
  public static OkHttpClient provideOkHttpClient(DataApiModule instance,
      OkHttpAuthInterceptor authInterceptor, OkHttpAuthenticator authenticator,
      StandardHeadersInterceptor headersInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor,
      DynamicHostInterceptor dynamicHostInterceptor,
      NetworkCallHistoryLoggingInterceptor networkCallHistoryLogger, NetworkTimeouts timeouts,
      CookieJar cookieJar) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(authInterceptor, authenticator, headersInterceptor, httpLoggingInterceptor, dynamicHostInterceptor, networkCallHistoryLogger, timeouts, cookieJar));
  }
}
