/*
 * Builds AuthAppWrapper objects for Dagger: get() asks the stored UriUtils provider for an
 * instance at call time and passes it to newInstance, which callers can also use directly with a
 * UriUtils they already hold.
 */
package com.opentable.rallanix;

import com.opentable.rallanix.utils.UriUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthAppWrapper_Factory implements Factory<AuthAppWrapper> {
  private final Provider<UriUtils> uriUtilsProvider;

  public AuthAppWrapper_Factory(Provider<UriUtils> uriUtilsProvider) {
    this.uriUtilsProvider = uriUtilsProvider;
  }

  @Override
  public AuthAppWrapper get() {
    return newInstance(uriUtilsProvider.get());
  }

  public static AuthAppWrapper_Factory create(Provider<UriUtils> uriUtilsProvider) {
    return new AuthAppWrapper_Factory(uriUtilsProvider);
  }

  public static AuthAppWrapper newInstance(UriUtils uriUtils) {
    return new AuthAppWrapper(uriUtils);
  }
}
