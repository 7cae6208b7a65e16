/*
 * Supplies the LogoutHelper binding by taking a LogoutHelperImpl from its provider and passing it
 * to the module's logoutHelper method, so code that asks for the interface gets whatever that
 * method returns. The static logoutHelper helper does the same step for callers that already hold
 * the module and an implementation.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.data.auth.LogoutHelperImpl;
import com.opentable.rallanix.lib.auth.LogoutHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstPartyLibsModule_LogoutHelperFactory implements Factory<LogoutHelper> {
  private final FirstPartyLibsModule module;

  /**
   * Read only inside get(), so no implementation is requested until a LogoutHelper is needed.
   */
  private final Provider<LogoutHelperImpl> logoutHelperProvider;

  public FirstPartyLibsModule_LogoutHelperFactory(
      FirstPartyLibsModule module, Provider<LogoutHelperImpl> logoutHelperProvider) {
    this.module = module;
    this.logoutHelperProvider = logoutHelperProvider;
  }

  @Override
  public LogoutHelper get() {
    return logoutHelper(module, logoutHelperProvider.get());
  }

  public static FirstPartyLibsModule_LogoutHelperFactory create(
      FirstPartyLibsModule module, Provider<LogoutHelperImpl> logoutHelperProvider) {
    return new FirstPartyLibsModule_LogoutHelperFactory(module, logoutHelperProvider);
  }

  public static LogoutHelper logoutHelper(FirstPartyLibsModule instance, LogoutHelperImpl impl) {
    // A null from the module method raises a NullPointerException here rather than reaching the
    // code that logs out.
    return Preconditions.checkNotNullFromProvides(instance.logoutHelper(impl));
  }
}
