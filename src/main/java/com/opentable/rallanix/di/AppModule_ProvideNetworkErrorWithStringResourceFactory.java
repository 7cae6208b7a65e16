/*
 * Provides the NetworkErrorProvider returned by AppModule.provideNetworkErrorWithStringResource.
 * The module method takes no arguments, so anything it needs must already be held by the module
 * rather than injected through this factory.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.utils.exceptions.NetworkErrorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNetworkErrorWithStringResourceFactory implements Factory<NetworkErrorProvider> {
  private final AppModule module;

  public AppModule_ProvideNetworkErrorWithStringResourceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NetworkErrorProvider get() {
    return provideNetworkErrorWithStringResource(module);
  }

  public static AppModule_ProvideNetworkErrorWithStringResourceFactory create(AppModule module) {
    return new AppModule_ProvideNetworkErrorWithStringResourceFactory(module);
  }

  public static NetworkErrorProvider provideNetworkErrorWithStringResource(AppModule instance) {
    // NullPointerException replaces a null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkErrorWithStringResource());
  }
}
