/*
 * Supplies the OAuth DynamicHostConfig by calling oauthHostUrlFactory() on the stored module for
 * each get(). The module builds a fresh config with its two environment entries every time, and
 * checkNotNullFromProvides turns a null result into a NullPointerException.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.data.http.EnvironmentHostUrlFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthApiModule_OauthHostUrlFactoryFactory implements Factory<EnvironmentHostUrlFactory.DynamicHostConfig> {
  private final AuthApiModule module;

  public AuthApiModule_OauthHostUrlFactoryFactory(AuthApiModule module) {
    this.module = module;
  }

  @Override
  public EnvironmentHostUrlFactory.DynamicHostConfig get() {
    return oauthHostUrlFactory(module);
  }

  public static AuthApiModule_OauthHostUrlFactoryFactory create(AuthApiModule module) {
    return new AuthApiModule_OauthHostUrlFactoryFactory(module);
  }

  public static EnvironmentHostUrlFactory.DynamicHostConfig oauthHostUrlFactory(AuthApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.oauthHostUrlFactory());
  }
}
