/*
 * Dagger factory that builds a CreditCardUtils around a single ResourceHelper, which is fetched
 * from its provider each time get() runs. newInstance() is the direct path when a ResourceHelper
 * is already at hand.
 */
package com.opentable.rallanix.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardUtils_Factory implements Factory<CreditCardUtils> {
  private final Provider<ResourceHelper> resourceHelperProvider;

  public CreditCardUtils_Factory(Provider<ResourceHelper> resourceHelperProvider) {
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public CreditCardUtils get() {
    return newInstance(resourceHelperProvider.get());
  }

  public static CreditCardUtils_Factory create(Provider<ResourceHelper> resourceHelperProvider) {
    return new CreditCardUtils_Factory(resourceHelperProvider);
  }

  public static CreditCardUtils newInstance(ResourceHelper resourceHelper) {
    return new CreditCardUtils(resourceHelper);
  }
}
