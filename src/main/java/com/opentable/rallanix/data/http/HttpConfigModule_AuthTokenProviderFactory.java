/*
 * Dagger Factory that obtains an OTAuthTokenProvider by calling authTokenProvider on the held
 * HttpConfigModule with the OTEnvironmentProvider resolved from its provider. get() resolves the
 * environment first and then delegates to the static helper, which direct callers with a ready
 * environment can also use.
 */
package com.opentable.rallanix.data.http;

import com.opentable.rallanix.lib.storage.env.OTEnvironmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpConfigModule_AuthTokenProviderFactory implements Factory<OTAuthTokenProvider> {
  private final HttpConfigModule module;

  private final Provider<OTEnvironmentProvider> otEnvironmentProvider;

  public HttpConfigModule_AuthTokenProviderFactory(HttpConfigModule module,
      Provider<OTEnvironmentProvider> otEnvironmentProvider) {
    this.module = module;
    this.otEnvironmentProvider = otEnvironmentProvider;
  }

  @Override
  public OTAuthTokenProvider get() {
    return authTokenProvider(module, otEnvironmentProvider.get());
  }

  public static HttpConfigModule_AuthTokenProviderFactory create(HttpConfigModule module,
      Provider<OTEnvironmentProvider> otEnvironmentProvider) {
    return new HttpConfigModule_AuthTokenProviderFactory(module, otEnvironmentProvider);
  }

  public static OTAuthTokenProvider authTokenProvider(HttpConfigModule instance,
      OTEnvironmentProvider otEnvironmentProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so consumers never receive a null token provider from this path.
    return Preconditions.checkNotNullFromProvides(instance.authTokenProvider(otEnvironmentProvider));
  }
}
