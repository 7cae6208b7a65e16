/*
 * Supplies LoginAnalytics for Dagger by resolving a LoginAnalyticsImpl and passing it to
 * FirstPartyLibsModule.loginAnalytics. create() stores only the module and provider, get()
 * resolves the impl, and the static loginAnalytics helper makes the module call with its not-null
 * check.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.analytics.LoginAnalyticsImpl;
import com.opentable.rallanix.lib.analytics.login.LoginAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstPartyLibsModule_LoginAnalyticsFactory
    implements Factory<LoginAnalytics> {
  private final FirstPartyLibsModule module;

  private final Provider<LoginAnalyticsImpl> loginAnalyticsProvider;

  public FirstPartyLibsModule_LoginAnalyticsFactory(
      FirstPartyLibsModule module, Provider<LoginAnalyticsImpl> loginAnalyticsProvider) {
    this.module = module;
    this.loginAnalyticsProvider = loginAnalyticsProvider;
  }

  @Override
  public LoginAnalytics get() {
    return loginAnalytics(module, loginAnalyticsProvider.get());
  }

  public static FirstPartyLibsModule_LoginAnalyticsFactory create(
      FirstPartyLibsModule module, Provider<LoginAnalyticsImpl> loginAnalyticsProvider) {
    return new FirstPartyLibsModule_LoginAnalyticsFactory(module, loginAnalyticsProvider);
  }

  public static LoginAnalytics loginAnalytics(
      FirstPartyLibsModule instance, LoginAnalyticsImpl loginAnalytics) {
    // The parameter shares its name with the method but holds the impl instance; a null returned
    // by the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.loginAnalytics(loginAnalytics));
  }
}
