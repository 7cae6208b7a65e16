/*
 * Provides the Android TelephonyManager from AppModule.provideTelephonyManager; unlike the
 * connectivity and window manager factories, it is given no application provider, and the module
 * method takes no argument.
 */
package com.opentable.rallanix.di;

import android.telephony.TelephonyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideTelephonyManagerFactory implements Factory<TelephonyManager> {
  private final AppModule module;

  public AppModule_ProvideTelephonyManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TelephonyManager get() {
    return provideTelephonyManager(module);
  }

  public static AppModule_ProvideTelephonyManagerFactory create(AppModule module) {
    return new AppModule_ProvideTelephonyManagerFactory(module);
  }

  public static TelephonyManager provideTelephonyManager(AppModule instance) {
    // Null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTelephonyManager());
  }
}
