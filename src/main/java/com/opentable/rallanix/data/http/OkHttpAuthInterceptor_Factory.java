/*
 * Dagger Factory creating OkHttpAuthInterceptor from an AuthorizationHeadersFactory provider.
 * get() resolves the headers factory and constructs a new interceptor every time, while
 * newInstance() skips the provider for callers that already hold the dependency.
 */
package com.opentable.rallanix.data.http;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OkHttpAuthInterceptor_Factory implements Factory<OkHttpAuthInterceptor> {
  private final Provider<AuthorizationHeadersFactory> authorizationHeadersFactoryProvider;

  public OkHttpAuthInterceptor_Factory(
      Provider<AuthorizationHeadersFactory> authorizationHeadersFactoryProvider) {
    this.authorizationHeadersFactoryProvider = authorizationHeadersFactoryProvider;
  }

  @Override
  public OkHttpAuthInterceptor get() {
    return newInstance(authorizationHeadersFactoryProvider.get());
  }

  public static OkHttpAuthInterceptor_Factory create(
      Provider<AuthorizationHeadersFactory> authorizationHeadersFactoryProvider) {
    return new OkHttpAuthInterceptor_Factory(authorizationHeadersFactoryProvider);
  }

  public static OkHttpAuthInterceptor newInstance(
      AuthorizationHeadersFactory authorizationHeadersFactory) {
    return new OkHttpAuthInterceptor(authorizationHeadersFactory);
  }
}
