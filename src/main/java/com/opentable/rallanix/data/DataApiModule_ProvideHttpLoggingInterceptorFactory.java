/*
 * Supplies the OkHttp HttpLoggingInterceptor that DataApiModule builds, and it needs no other
 * dependencies. Each get() calls the module method again, and the static helper throws
 * NullPointerException if it returns null. The factory stores no interceptor, so each call yields
 * whatever the module method returns on that call.
 */
package com.opentable.rallanix.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class DataApiModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final DataApiModule module;

  public DataApiModule_ProvideHttpLoggingInterceptorFactory(DataApiModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor(module);
  }

  public static DataApiModule_ProvideHttpLoggingInterceptorFactory create(DataApiModule module) {
    return new DataApiModule_ProvideHttpLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor(DataApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpLoggingInterceptor());
  }
}
