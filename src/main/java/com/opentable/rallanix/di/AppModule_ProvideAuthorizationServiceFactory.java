/*
 * Provides the AppAuth AuthorizationService that AppModule.provideAuthorizationService builds,
 * taking no injected inputs and repeating the module call on each get().
 */
package com.opentable.rallanix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.openid.appauth.AuthorizationService;

public final class AppModule_ProvideAuthorizationServiceFactory implements Factory<AuthorizationService> {
  private final AppModule module;

  public AppModule_ProvideAuthorizationServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AuthorizationService get() {
    return provideAuthorizationService(module);
  }

  public static AppModule_ProvideAuthorizationServiceFactory create(AppModule module) {
    return new AppModule_ProvideAuthorizationServiceFactory(module);
  }

  public static AuthorizationService provideAuthorizationService(AppModule instance) {
    // If the module returns null, NullPointerException is thrown rather than passing null to
    // injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorizationService());
  }
}
