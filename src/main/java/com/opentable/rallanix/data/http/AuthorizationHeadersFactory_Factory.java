/*
 * Dagger Factory that builds an AuthorizationHeadersFactory from the AuthenticationManagerFactory
 * that its provider returns. Each get() call pulls the dependency from the provider again and
 * constructs a new object, so two calls yield two distinct instances. create() wraps the provider,
 * while newInstance() builds directly from a dependency the caller already holds.
 */
package com.opentable.rallanix.data.http;

import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationHeadersFactory_Factory implements Factory<AuthorizationHeadersFactory> {
  private final Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider;

  public AuthorizationHeadersFactory_Factory(
      Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider) {
    this.authenticationManagerFactoryProvider = authenticationManagerFactoryProvider;
  }

  @Override
  public AuthorizationHeadersFactory get() {
    return newInstance(authenticationManagerFactoryProvider.get());
  }

  public static AuthorizationHeadersFactory_Factory create(
      Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider) {
    return new AuthorizationHeadersFactory_Factory(authenticationManagerFactoryProvider);
  }

  public static AuthorizationHeadersFactory newInstance(
      AuthenticationManagerFactory authenticationManagerFactory) {
    return new AuthorizationHeadersFactory(authenticationManagerFactory);
  }
}
