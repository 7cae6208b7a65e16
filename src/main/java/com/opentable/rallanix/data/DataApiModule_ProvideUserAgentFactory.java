/*
 * Produces the user-agent String by passing a client ID, taken from a String Provider, to
 * DataApiModule.provideUserAgent. Both the input and the output are plain Strings, so nothing in
 * this class's types says which String binding feeds in. A null user agent throws
 * NullPointerException in the static helper.
 */
package com.opentable.rallanix.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataApiModule_ProvideUserAgentFactory implements Factory<String> {
  private final DataApiModule module;

  private final Provider<String> clientIDProvider;

  public DataApiModule_ProvideUserAgentFactory(DataApiModule module,
      Provider<String> clientIDProvider) {
    this.module = module;
    this.clientIDProvider = clientIDProvider;
  }

  @Override
  public String get() {
    return provideUserAgent(module, clientIDProvider.get());
  }

  public static DataApiModule_ProvideUserAgentFactory create(DataApiModule module,
      Provider<String> clientIDProvider) {
    return new DataApiModule_ProvideUserAgentFactory(module, clientIDProvider);
  }

  public static String provideUserAgent(DataApiModule instance, String clientID) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserAgent(clientID));
  }
}
