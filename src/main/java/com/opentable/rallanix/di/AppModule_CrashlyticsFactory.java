/*
 * Hands out the FirebaseCrashlytics instance that AppModule.crashlytics returns, with no
 * dependencies of its own and no caching, so each get() calls the module again.
 */
package com.opentable.rallanix.di;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_CrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  private final AppModule module;

  public AppModule_CrashlyticsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseCrashlytics get() {
    return crashlytics(module);
  }

  public static AppModule_CrashlyticsFactory create(AppModule module) {
    return new AppModule_CrashlyticsFactory(module);
  }

  public static FirebaseCrashlytics crashlytics(AppModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.crashlytics());
  }
}
