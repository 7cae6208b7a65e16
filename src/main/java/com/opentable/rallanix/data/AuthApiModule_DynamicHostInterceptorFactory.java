/*
 * Supplies DynamicHostInterceptor by resolving a HostUrlFactory from interceptorProvider and
 * passing it, with the stored AuthApiModule, to dynamicHostInterceptor(). That static method calls
 * the module method and uses Preconditions.checkNotNullFromProvides to throw a
 * NullPointerException instead of returning null. Each get() calls the module method again, which
 * constructs a new interceptor; this class caches nothing.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.data.http.DynamicHostInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthApiModule_DynamicHostInterceptorFactory implements Factory<DynamicHostInterceptor> {
  private final AuthApiModule module;

  private final Provider<DynamicHostInterceptor.HostUrlFactory> interceptorProvider;

  public AuthApiModule_DynamicHostInterceptorFactory(AuthApiModule module,
      Provider<DynamicHostInterceptor.HostUrlFactory> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public DynamicHostInterceptor get() {
    return dynamicHostInterceptor(module, interceptorProvider.get());
  }

  public static AuthApiModule_DynamicHostInterceptorFactory create(AuthApiModule module,
      Provider<DynamicHostInterceptor.HostUrlFactory> interceptorProvider) {
    return new AuthApiModule_DynamicHostInterceptorFactory(module, interceptorProvider);
  }

  public static DynamicHostInterceptor dynamicHostInterceptor(AuthApiModule instance,
      DynamicHostInterceptor.HostUrlFactory hostUrlFactory) {
    return Preconditions.checkNotNullFromProvides(instance.dynamicHostInterceptor(hostUrlFactory));
  }
}
