/*
 * Supplies the base OAuth HttpUrl. It resolves an OTEnvironment from envProvider, passes it to
 * AuthApiModule.provideBaseOAUTHUrl, and rejects a null result. The environment is fetched on
 * every get() call, not when the factory is built.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.lib.storage.env.OTEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;

public final class AuthApiModule_ProvideBaseOAUTHUrlFactory implements Factory<HttpUrl> {
  private final AuthApiModule module;

  /**
   * Holds the provider rather than an OTEnvironment value, so no environment is resolved until
   * get() runs.
   */
  private final Provider<OTEnvironment> envProvider;

  public AuthApiModule_ProvideBaseOAUTHUrlFactory(AuthApiModule module,
      Provider<OTEnvironment> envProvider) {
    this.module = module;
    this.envProvider = envProvider;
  }

  @Override
  public HttpUrl get() {
    return provideBaseOAUTHUrl(module, envProvider.get());
  }

  public static AuthApiModule_ProvideBaseOAUTHUrlFactory create(AuthApiModule module,
      Provider<OTEnvironment> envProvider) {
    return new AuthApiModule_ProvideBaseOAUTHUrlFactory(module, envProvider);
  }

  /**
   * Static entry point for callers that already hold an OTEnvironment, skipping the Provider
   * lookup. checkNotNullFromProvides throws a NullPointerException if the module method returns
   * null, so a null URL never reaches callers.
   */
  public static HttpUrl provideBaseOAUTHUrl(AuthApiModule instance, OTEnvironment env) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseOAUTHUrl(env));
  }
}
