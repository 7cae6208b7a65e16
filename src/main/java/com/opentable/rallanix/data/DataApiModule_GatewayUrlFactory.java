/*
 * Produces the gateway HttpUrl by resolving the environment from its provider and passing it to
 * the module's gatewayUrl. A null result, such as one from a URL HttpUrl.parse cannot read, fails
 * here with a NullPointerException.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.lib.storage.env.OTEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;

public final class DataApiModule_GatewayUrlFactory implements Factory<HttpUrl> {
  private final DataApiModule module;

  private final Provider<OTEnvironment> envProvider;

  public DataApiModule_GatewayUrlFactory(DataApiModule module,
      Provider<OTEnvironment> envProvider) {
    this.module = module;
    this.envProvider = envProvider;
  }

  @Override
  public HttpUrl get() {
    return gatewayUrl(module, envProvider.get());
  }

  public static DataApiModule_GatewayUrlFactory create(DataApiModule module,
      Provider<OTEnvironment> envProvider) {
    return new DataApiModule_GatewayUrlFactory(module, envProvider);
  }

  /**
   * Lets a caller pass an environment directly without building a factory or provider.
   */
  public static HttpUrl gatewayUrl(DataApiModule instance, OTEnvironment env) {
    return Preconditions.checkNotNullFromProvides(instance.gatewayUrl(env));
  }
}
