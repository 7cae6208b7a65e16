/*
 * Builds ExperiencePaymentBreakdownNetworkDataStore around an ExperiencePaymentBreakdownApi from a
 * Provider. The factory holds only the provider. get() resolves the API when called, and
 * newInstance hands it to the data store's constructor, so callers that already hold an API
 * instance can skip the provider.
 */
package com.opentable.rallanix.data.experiences.paymentbreakdown;

import com.opentable.rallanix.lib.api.ExperiencePaymentBreakdownApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperiencePaymentBreakdownNetworkDataStore_Factory implements Factory<ExperiencePaymentBreakdownNetworkDataStore> {
  private final Provider<ExperiencePaymentBreakdownApi> experiencePaymentBreakdownApiProvider;

  public ExperiencePaymentBreakdownNetworkDataStore_Factory(
      Provider<ExperiencePaymentBreakdownApi> experiencePaymentBreakdownApiProvider) {
    this.experiencePaymentBreakdownApiProvider = experiencePaymentBreakdownApiProvider;
  }

  @Override
  public ExperiencePaymentBreakdownNetworkDataStore get() {
    // The API is fetched on each call rather than when the factory is built, so the provider need
    // not be ready until the first get().
    return newInstance(experiencePaymentBreakdownApiProvider.get());
  }

  public static ExperiencePaymentBreakdownNetworkDataStore_Factory create(
      Provider<ExperiencePaymentBreakdownApi> experiencePaymentBreakdownApiProvider) {
    return new ExperiencePaymentBreakdownNetworkDataStore_Factory(experiencePaymentBreakdownApiProvider);
  }

  public static ExperiencePaymentBreakdownNetworkDataStore newInstance(
      ExperiencePaymentBreakdownApi experiencePaymentBreakdownApi) {
    return new ExperiencePaymentBreakdownNetworkDataStore(experiencePaymentBreakdownApi);
  }
}
