/*
 * Dagger Factory creating OkHttpAuthenticator from an AuthenticationManagerFactory and a
 * LogoutHelper provider. get() resolves the authentication manager factory immediately, but wraps
 * the LogoutHelper provider with DoubleCheck.lazy, so the helper is looked up only when the
 * authenticator first asks for it.
 */
package com.opentable.rallanix.data.http;

import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory;
import com.opentable.rallanix.lib.auth.LogoutHelper;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OkHttpAuthenticator_Factory implements Factory<OkHttpAuthenticator> {
  private final Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider;

  private final Provider<LogoutHelper> logoutHelperProvider;

  public OkHttpAuthenticator_Factory(
      Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider,
      Provider<LogoutHelper> logoutHelperProvider) {
    this.authenticationManagerFactoryProvider = authenticationManagerFactoryProvider;
    this.logoutHelperProvider = logoutHelperProvider;
  }

  @Override
  public OkHttpAuthenticator get() {
    // DoubleCheck.lazy caches the first value, so one authenticator reuses a single LogoutHelper,
    // and deferring the lookup keeps it out of construction. Each get() still creates a fresh Lazy
    // and a new authenticator.
    return newInstance(authenticationManagerFactoryProvider.get(), DoubleCheck.lazy(logoutHelperProvider));
  }

  public static OkHttpAuthenticator_Factory create(
      Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider,
      Provider<LogoutHelper> logoutHelperProvider) {
    return new OkHttpAuthenticator_Factory(authenticationManagerFactoryProvider, logoutHelperProvider);
  }

  public static OkHttpAuthenticator newInstance(
      AuthenticationManagerFactory authenticationManagerFactory, Lazy<LogoutHelper> logoutHelper) {
    return new OkHttpAuthenticator(authenticationManagerFactory, logoutHelper);
  }
}
