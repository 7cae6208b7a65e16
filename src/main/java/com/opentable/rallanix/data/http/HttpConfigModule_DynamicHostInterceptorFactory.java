/*
 * Dagger Factory supplying a DynamicHostInterceptor built by
 * HttpConfigModule.dynamicHostInterceptor from a DynamicHostInterceptor.HostUrlFactory. The module
 * instance is held for the factory's lifetime, and each get() resolves the host URL factory before
 * delegating to the static helper.
 */
package com.opentable.rallanix.data.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpConfigModule_DynamicHostInterceptorFactory implements Factory<DynamicHostInterceptor> {
  private final HttpConfigModule module;

  /**
   * Supplies the HostUrlFactory that is passed unchanged to the module method on every get().
   */
  private final Provider<DynamicHostInterceptor.HostUrlFactory> interceptorProvider;

  public HttpConfigModule_DynamicHostInterceptorFactory(HttpConfigModule module,
      Provider<DynamicHostInterceptor.HostUrlFactory> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public DynamicHostInterceptor get() {
    return dynamicHostInterceptor(module, interceptorProvider.get());
  }

  public static HttpConfigModule_DynamicHostInterceptorFactory create(HttpConfigModule module,
      Provider<DynamicHostInterceptor.HostUrlFactory> interceptorProvider) {
    return new HttpConfigModule_DynamicHostInterceptorFactory(module, interceptorProvider);
  }

  public static DynamicHostInterceptor dynamicHostInterceptor(HttpConfigModule instance,
      DynamicHostInterceptor.HostUrlFactory interceptorProvider) {
    // A null from the module method surfaces here as a NullPointerException instead of a null
    // interceptor.
    return Preconditions.checkNotNullFromProvides(instance.dynamicHostInterceptor(interceptorProvider));
  }
}
