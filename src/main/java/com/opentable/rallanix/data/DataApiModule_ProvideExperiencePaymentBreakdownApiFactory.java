/*
 * Supplies ExperiencePaymentBreakdownApi: get() takes a Retrofit from its provider and calls the
 * module method, which creates the interface proxy. The static method can be called on its own
 * with an explicit module and Retrofit, and checks the result for null.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.lib.api.ExperiencePaymentBreakdownApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataApiModule_ProvideExperiencePaymentBreakdownApiFactory implements Factory<ExperiencePaymentBreakdownApi> {
  private final DataApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataApiModule_ProvideExperiencePaymentBreakdownApiFactory(DataApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ExperiencePaymentBreakdownApi get() {
    // Holds no instance between calls; every get() creates the proxy again.
    return provideExperiencePaymentBreakdownApi(module, retrofitProvider.get());
  }

  public static DataApiModule_ProvideExperiencePaymentBreakdownApiFactory create(
      DataApiModule module, Provider<Retrofit> retrofitProvider) {
    return new DataApiModule_ProvideExperiencePaymentBreakdownApiFactory(module, retrofitProvider);
  }

  public static ExperiencePaymentBreakdownApi provideExperiencePaymentBreakdownApi(
      DataApiModule instance, Retrofit retrofit) {
    // Throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideExperiencePaymentBreakdownApi(retrofit));
  }
}
