/*
 * Provides ReferralApi to Dagger: get() takes a Retrofit from its Provider and asks DataApiModule
 * to build the API from it. The static provideReferralApi helper holds the module call and the
 * null check, so code that already has a Retrofit can call it without a factory instance.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.lib.api.ReferralApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataApiModule_ProvideReferralApiFactory implements Factory<ReferralApi> {
  private final DataApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataApiModule_ProvideReferralApiFactory(DataApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReferralApi get() {
    return provideReferralApi(module, retrofitProvider.get());
  }

  public static DataApiModule_ProvideReferralApiFactory create(DataApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataApiModule_ProvideReferralApiFactory(module, retrofitProvider);
  }

  public static ReferralApi provideReferralApi(DataApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideReferralApi(retrofit));
  }
}
