/*
 * Creates AuthenticationManagerFactoryImpl objects without building an OIDStateManager up front.
 */
package com.opentable.rallanix.auth;

import com.opentable.rallanix.orchestrators.OIDStateManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationManagerFactoryImpl_Factory implements Factory<AuthenticationManagerFactoryImpl> {
  private final Provider<OIDStateManager> oIDStateManagerProvider;

  public AuthenticationManagerFactoryImpl_Factory(
      Provider<OIDStateManager> oIDStateManagerProvider) {
    this.oIDStateManagerProvider = oIDStateManagerProvider;
  }

  @Override
  public AuthenticationManagerFactoryImpl get() {
    // DoubleCheck.lazy wraps the provider in a Lazy that calls it only on the first Lazy.get() and
    // returns that same result afterwards; a new Lazy is made on each get(), so each
    // AuthenticationManagerFactoryImpl memoizes its own call to the provider.
    return newInstance(DoubleCheck.lazy(oIDStateManagerProvider));
  }

  public static AuthenticationManagerFactoryImpl_Factory create(
      Provider<OIDStateManager> oIDStateManagerProvider) {
    return new AuthenticationManagerFactoryImpl_Factory(oIDStateManagerProvider);
  }

  public static AuthenticationManagerFactoryImpl newInstance(
      Lazy<OIDStateManager> oIDStateManager) {
    return new AuthenticationManagerFactoryImpl(oIDStateManager);
  }
}
