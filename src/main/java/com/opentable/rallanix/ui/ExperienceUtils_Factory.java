/*
 * Builds ExperienceUtils objects for Dagger. It keeps providers for a CurrencyUtils and a
 * ResourceHelper, and on each get() it takes one value from each and passes both to the
 * constructor.
 */
package com.opentable.rallanix.ui;

import com.opentable.rallanix.utils.CurrencyUtils;
import com.opentable.rallanix.utils.ResourceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperienceUtils_Factory implements Factory<ExperienceUtils> {
  private final Provider<CurrencyUtils> currencyUtilsProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  public ExperienceUtils_Factory(
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.currencyUtilsProvider = currencyUtilsProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public ExperienceUtils get() {
    // Both providers are asked on every call, so whether instances are shared depends only on how
    // those providers are scoped.
    return newInstance(currencyUtilsProvider.get(), resourceHelperProvider.get());
  }

  public static ExperienceUtils_Factory create(
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new ExperienceUtils_Factory(currencyUtilsProvider, resourceHelperProvider);
  }

  /**
   * Static so that code already holding both dependencies can build one without providers.
   */
  public static ExperienceUtils newInstance(
      CurrencyUtils currencyUtils, ResourceHelper resourceHelper) {
    return new ExperienceUtils(currencyUtils, resourceHelper);
  }
}
