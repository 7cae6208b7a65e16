/*
 * Supplies RxGlobalErrorHandling to Dagger by resolving an ErrorHandler and passing it into
 * AppModule.rxGlobalErrorHandling. get() delegates to the static helper, which can also be called
 * directly when the caller already holds an ErrorHandler, and both paths share the same not-null
 * check on the module's result.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.lib.errorhandling.ErrorHandler;
import com.opentable.rallanix.lib.errorhandling.RxGlobalErrorHandling;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_RxGlobalErrorHandlingFactory
    implements Factory<RxGlobalErrorHandling> {
  private final AppModule module;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public AppModule_RxGlobalErrorHandlingFactory(
      AppModule module, Provider<ErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public RxGlobalErrorHandling get() {
    // Each call resolves the ErrorHandler anew and runs the module method again; any reuse of the
    // result has to come from outside this class.
    return rxGlobalErrorHandling(module, errorHandlerProvider.get());
  }

  public static AppModule_RxGlobalErrorHandlingFactory create(
      AppModule module, Provider<ErrorHandler> errorHandlerProvider) {
    return new AppModule_RxGlobalErrorHandlingFactory(module, errorHandlerProvider);
  }

  public static RxGlobalErrorHandling rxGlobalErrorHandling(
      AppModule instance, ErrorHandler errorHandler) {
    return Preconditions.checkNotNullFromProvides(
        instance.rxGlobalErrorHandling(errorHandler));
  }
}
