/*
 * Builds a ResourceHelper by passing the OpenTableApplication from an injected provider to
 * AppModule.provideResourceHelper. AppModule_ProvidesDeviceTrackerFactory also takes a
 * ResourceHelper provider, so this output can feed into it, depending on wiring.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.OpenTableApplication;
import com.opentable.rallanix.utils.ResourceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideResourceHelperFactory implements Factory<ResourceHelper> {
  private final AppModule module;

  private final Provider<OpenTableApplication> appProvider;

  public AppModule_ProvideResourceHelperFactory(AppModule module,
      Provider<OpenTableApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ResourceHelper get() {
    // The application is resolved on each call rather than once at construction.
    return provideResourceHelper(module, appProvider.get());
  }

  public static AppModule_ProvideResourceHelperFactory create(AppModule module,
      Provider<OpenTableApplication> appProvider) {
    return new AppModule_ProvideResourceHelperFactory(module, appProvider);
  }

  public static ResourceHelper provideResourceHelper(AppModule instance, OpenTableApplication app) {
    return Preconditions.checkNotNullFromProvides(instance.provideResourceHelper(app));
  }
}
