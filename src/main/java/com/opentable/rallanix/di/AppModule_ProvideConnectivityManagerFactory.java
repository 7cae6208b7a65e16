/*
 * Obtains a ConnectivityManager by passing the OpenTableApplication from an injected provider to
 * AppModule.provideConnectivityManager. The application is fetched on every get(), so the
 * application binding must be resolvable whenever this factory is asked, and no earlier result is
 * reused.
 */
package com.opentable.rallanix.di;

import android.net.ConnectivityManager;

import com.opentable.rallanix.OpenTableApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final AppModule module;

  private final Provider<OpenTableApplication> appProvider;

  public AppModule_ProvideConnectivityManagerFactory(AppModule module,
      Provider<OpenTableApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager(module, appProvider.get());
  }

  public static AppModule_ProvideConnectivityManagerFactory create(AppModule module,
      Provider<OpenTableApplication> appProvider) {
    return new AppModule_ProvideConnectivityManagerFactory(module, appProvider);
  }

  public static ConnectivityManager provideConnectivityManager(AppModule instance,
      OpenTableApplication app) {
    // Rejects a null manager from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityManager(app));
  }
}
