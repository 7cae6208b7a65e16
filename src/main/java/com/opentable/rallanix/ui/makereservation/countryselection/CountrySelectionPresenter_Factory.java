/*
 * Builds CountrySelectionPresenter instances from three injected providers: PhoneUtils,
 * CountryManager and RxDefaultTransformations. get() resolves each provider and hands the three
 * values to the static newInstance, which calls the presenter constructor. create() is a static
 * entry point that does the same as the public constructor.
 */
package com.opentable.rallanix.ui.makereservation.countryselection;

import com.opentable.rallanix.ui.RxDefaultTransformations;
import com.opentable.rallanix.utils.CountryManager;
import com.opentable.rallanix.utils.PhoneUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountrySelectionPresenter_Factory implements Factory<CountrySelectionPresenter> {
  private final Provider<PhoneUtils> phoneUtilsProvider;
  private final Provider<CountryManager> countryManagerProvider;
  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  public CountrySelectionPresenter_Factory(Provider<PhoneUtils> phoneUtilsProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    this.phoneUtilsProvider = phoneUtilsProvider;
    this.countryManagerProvider = countryManagerProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
  }

  @Override
  public CountrySelectionPresenter get() {
    // A new presenter is built on every call. Each dependency is whatever its provider returns at
    // that moment, so whether instances are shared depends on how those providers are scoped.
    return newInstance(phoneUtilsProvider.get(), countryManagerProvider.get(), rxDefaultTransformationsProvider.get());
  }

  public static CountrySelectionPresenter_Factory create(
      Provider<PhoneUtils> phoneUtilsProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    // Only stores the providers and resolves none of them, so creating the factory has no cost
    // until get() runs.
    return new CountrySelectionPresenter_Factory(phoneUtilsProvider, countryManagerProvider, rxDefaultTransformationsProvider);
  }

  public static CountrySelectionPresenter newInstance(PhoneUtils phoneUtils,
      CountryManager countryManager, RxDefaultTransformations rxDefaultTransformations) {
    // The argument order must match the CountrySelectionPresenter constructor. Callers can use
    // this directly to build a presenter from values they already hold, without going through
    // providers.
    return new CountrySelectionPresenter(phoneUtils, countryManager, rxDefaultTransformations);
  }
}
