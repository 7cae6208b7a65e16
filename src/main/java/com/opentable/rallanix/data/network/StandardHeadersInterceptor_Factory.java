/*
 * Dagger factory for StandardHeadersInterceptor. It resolves a client ID string, a user agent
 * string, a LocaleListProvider and a BuildHelper from their providers and passes them to the
 * constructor. Both strings arrive as Provider<String>, so only their order in create and the
 * constructor keeps them apart, and swapping them would mix up the ID and the user agent.
 */
package com.opentable.rallanix.data.network;

import com.opentable.rallanix.helpers.BuildHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StandardHeadersInterceptor_Factory implements Factory<StandardHeadersInterceptor> {
  private final Provider<String> clientIDProvider;

  private final Provider<String> userAgentProvider;

  private final Provider<LocaleListProvider> localeListProvider;

  private final Provider<BuildHelper> buildHelperProvider;

  public StandardHeadersInterceptor_Factory(Provider<String> clientIDProvider,
      Provider<String> userAgentProvider, Provider<LocaleListProvider> localeListProvider,
      Provider<BuildHelper> buildHelperProvider) {
    this.clientIDProvider = clientIDProvider;
    this.userAgentProvider = userAgentProvider;
    this.localeListProvider = localeListProvider;
    this.buildHelperProvider = buildHelperProvider;
  }

  @Override
  public StandardHeadersInterceptor get() {
    // Every get resolves all four providers and builds a new interceptor, so each instance starts
    // with an empty Accept-Language cache.
    return newInstance(clientIDProvider.get(), userAgentProvider.get(), localeListProvider.get(), buildHelperProvider.get());
  }

  public static StandardHeadersInterceptor_Factory create(Provider<String> clientIDProvider,
      Provider<String> userAgentProvider, Provider<LocaleListProvider> localeListProvider,
      Provider<BuildHelper> buildHelperProvider) {
    return new StandardHeadersInterceptor_Factory(clientIDProvider, userAgentProvider, localeListProvider, buildHelperProvider);
  }

  public static StandardHeadersInterceptor newInstance(String clientID, String userAgent,
      LocaleListProvider localeListProvider, BuildHelper buildHelper) {
    return new StandardHeadersInterceptor(clientID, userAgent, localeListProvider, buildHelper);
  }
}
