/*
 * Supplies ExperiencePaymentBreakdownMapper instances to the Dagger graph. It takes a
 * CurrencyUtils, a ResourceHelper and an ExperienceUtils from three providers and passes them to
 * the mapper's constructor. create wraps the providers, get resolves them and delegates to
 * newInstance, and newInstance can also be called directly with ready-made dependencies.
 */
package com.opentable.rallanix.data.model.experiences;

import com.opentable.rallanix.ui.ExperienceUtils;
import com.opentable.rallanix.utils.CurrencyUtils;
import com.opentable.rallanix.utils.ResourceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperiencePaymentBreakdownMapper_Factory implements Factory<ExperiencePaymentBreakdownMapper> {
  private final Provider<CurrencyUtils> currencyUtilsProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<ExperienceUtils> experienceUtilsProvider;

  public ExperiencePaymentBreakdownMapper_Factory(Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<ExperienceUtils> experienceUtilsProvider) {
    this.currencyUtilsProvider = currencyUtilsProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.experienceUtilsProvider = experienceUtilsProvider;
  }

  @Override
  public ExperiencePaymentBreakdownMapper get() {
    // Each call asks all three providers again and builds a new mapper, so whether the
    // dependencies are shared between mappers depends only on how those providers are scoped.
    return newInstance(currencyUtilsProvider.get(), resourceHelperProvider.get(), experienceUtilsProvider.get());
  }

  public static ExperiencePaymentBreakdownMapper_Factory create(
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<ExperienceUtils> experienceUtilsProvider) {
    return new ExperiencePaymentBreakdownMapper_Factory(currencyUtilsProvider, resourceHelperProvider, experienceUtilsProvider);
  }

  public static ExperiencePaymentBreakdownMapper newInstance(CurrencyUtils currencyUtils,
      ResourceHelper resourceHelper, ExperienceUtils experienceUtils) {
    return new ExperiencePaymentBreakdownMapper(currencyUtils, resourceHelper, experienceUtils);
  }
}
