/*
 * Supplies the ErrorHandler from AppModule.errorHandler; get() and the static errorHandler method
 * share one path, so both reject a null module result with NullPointerException.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.lib.errorhandling.ErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ErrorHandlerFactory implements Factory<ErrorHandler> {
  private final AppModule module;

  public AppModule_ErrorHandlerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ErrorHandler get() {
    return errorHandler(module);
  }

  /**
   * Only the module is needed, as the handler takes no injected arguments.
   */
  public static AppModule_ErrorHandlerFactory create(AppModule module) {
    return new AppModule_ErrorHandlerFactory(module);
  }

  public static ErrorHandler errorHandler(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.errorHandler());
  }
}
