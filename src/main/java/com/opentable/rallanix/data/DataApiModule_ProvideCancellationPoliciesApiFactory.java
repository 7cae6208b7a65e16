/*
 * Supplies CancellationPoliciesApi by taking a Retrofit from the provider on each get() and
 * calling provideCancellationPoliciesApi on the held module. The static method also serves direct
 * callers, and both paths check the value for null, throwing a NullPointerException if it is null.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.lib.api.CancellationPoliciesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataApiModule_ProvideCancellationPoliciesApiFactory implements Factory<CancellationPoliciesApi> {
  private final DataApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataApiModule_ProvideCancellationPoliciesApiFactory(DataApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CancellationPoliciesApi get() {
    // No result is stored; repeated calls each resolve Retrofit and create a proxy.
    return provideCancellationPoliciesApi(module, retrofitProvider.get());
  }

  public static DataApiModule_ProvideCancellationPoliciesApiFactory create(DataApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataApiModule_ProvideCancellationPoliciesApiFactory(module, retrofitProvider);
  }

  public static CancellationPoliciesApi provideCancellationPoliciesApi(DataApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCancellationPoliciesApi(retrofit));
  }
}
