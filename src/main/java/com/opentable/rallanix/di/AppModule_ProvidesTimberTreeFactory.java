/*
 * Supplies the Timber.Tree for Dagger by passing a KtCrashlyticsLogger from its provider into
 * AppModule.providesTimberTree. The static providesTimberTree helper is the single place the
 * module is called, and it throws if the module returns null.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.logging.KtCrashlyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import timber.log.Timber;

public final class AppModule_ProvidesTimberTreeFactory implements Factory<Timber.Tree> {
  private final AppModule module;

  private final Provider<KtCrashlyticsLogger> crashlyticsLoggerProvider;

  public AppModule_ProvidesTimberTreeFactory(
      AppModule module, Provider<KtCrashlyticsLogger> crashlyticsLoggerProvider) {
    this.module = module;
    this.crashlyticsLoggerProvider = crashlyticsLoggerProvider;
  }

  @Override
  public Timber.Tree get() {
    // Resolves the logger first, so any failure building it surfaces here before the module method
    // runs; each call repeats both steps.
    return providesTimberTree(module, crashlyticsLoggerProvider.get());
  }

  public static AppModule_ProvidesTimberTreeFactory create(
      AppModule module, Provider<KtCrashlyticsLogger> crashlyticsLoggerProvider) {
    return new AppModule_ProvidesTimberTreeFactory(module, crashlyticsLoggerProvider);
  }

  public static Timber.Tree providesTimberTree(
      AppModule instance, KtCrashlyticsLogger crashlyticsLogger) {
    return Preconditions.checkNotNullFromProvides(instance.providesTimberTree(crashlyticsLogger));
  }
}
