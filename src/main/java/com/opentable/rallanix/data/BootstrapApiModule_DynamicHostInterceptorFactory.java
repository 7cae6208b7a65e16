/*
 * Produces a DynamicHostInterceptor by resolving a DynamicHostInterceptor.HostUrlFactory and
 * handing it to BootstrapApiModule.dynamicHostInterceptor. The HostUrlFactory is looked up at each
 * get() call, not at construction.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.data.http.DynamicHostInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BootstrapApiModule_DynamicHostInterceptorFactory implements Factory<DynamicHostInterceptor> {
  private final BootstrapApiModule module;

  /**
   * Despite its name, this provider yields the HostUrlFactory input, not an interceptor; the
   * interceptor is what this class builds from it.
   */
  private final Provider<DynamicHostInterceptor.HostUrlFactory> interceptorProvider;

  public BootstrapApiModule_DynamicHostInterceptorFactory(BootstrapApiModule module,
      Provider<DynamicHostInterceptor.HostUrlFactory> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public DynamicHostInterceptor get() {
    return dynamicHostInterceptor(module, interceptorProvider.get());
  }

  public static BootstrapApiModule_DynamicHostInterceptorFactory create(BootstrapApiModule module,
      Provider<DynamicHostInterceptor.HostUrlFactory> interceptorProvider) {
    return new BootstrapApiModule_DynamicHostInterceptorFactory(module, interceptorProvider);
  }

  /**
   * Static path for callers that already have a HostUrlFactory. A null interceptor from the module
   * throws NullPointerException.
   */
  public static DynamicHostInterceptor dynamicHostInterceptor(BootstrapApiModule instance,
      DynamicHostInterceptor.HostUrlFactory hostUrlFactory) {
    return Preconditions.checkNotNullFromProvides(instance.dynamicHostInterceptor(hostUrlFactory));
  }
}
