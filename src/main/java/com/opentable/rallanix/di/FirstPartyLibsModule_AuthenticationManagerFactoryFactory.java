/*
 * Supplies the AuthenticationManagerFactory interface for Dagger by taking an
 * AuthenticationManagerFactoryImpl from its provider and passing it through
 * FirstPartyLibsModule.authenticationManagerFactory. The class is a Dagger Factory whose product
 * is itself a factory type; it stores only the module and the impl provider, and resolves nothing
 * until get() is called.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.auth.AuthenticationManagerFactoryImpl;
import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstPartyLibsModule_AuthenticationManagerFactoryFactory
    implements Factory<AuthenticationManagerFactory> {
  private final FirstPartyLibsModule module;

  private final Provider<AuthenticationManagerFactoryImpl>
      authenticationManagerFactoryImplProvider;

  public FirstPartyLibsModule_AuthenticationManagerFactoryFactory(
      FirstPartyLibsModule module,
      Provider<AuthenticationManagerFactoryImpl> authenticationManagerFactoryImplProvider) {
    this.module = module;
    this.authenticationManagerFactoryImplProvider = authenticationManagerFactoryImplProvider;
  }

  @Override
  public AuthenticationManagerFactory get() {
    // Resolves the implementation on every call, so the returned object is whatever the module
    // makes of that instance, checked for null by the static helper.
    return authenticationManagerFactory(module, authenticationManagerFactoryImplProvider.get());
  }

  public static FirstPartyLibsModule_AuthenticationManagerFactoryFactory create(
      FirstPartyLibsModule module,
      Provider<AuthenticationManagerFactoryImpl> authenticationManagerFactoryImplProvider) {
    return new FirstPartyLibsModule_AuthenticationManagerFactoryFactory(
        module, authenticationManagerFactoryImplProvider);
  }

  public static AuthenticationManagerFactory authenticationManagerFactory(
      FirstPartyLibsModule instance, AuthenticationManagerFactoryImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.authenticationManagerFactory(impl));
  }
}
