/*
 * Supplies RestaurantAvailabilityApi: get() asks the Retrofit provider for an instance and lets
 * the module create the proxy from it. The result passes a non-null check that throws a
 * NullPointerException if the module returns null.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.lib.api.RestaurantAvailabilityApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataApiModule_ProvideAvailabilityApiFactory implements Factory<RestaurantAvailabilityApi> {
  private final DataApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataApiModule_ProvideAvailabilityApiFactory(DataApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestaurantAvailabilityApi get() {
    // Re-runs the module method on every call; one shared proxy results only from the singleton
    // scope on the binding.
    return provideAvailabilityApi(module, retrofitProvider.get());
  }

  public static DataApiModule_ProvideAvailabilityApiFactory create(DataApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataApiModule_ProvideAvailabilityApiFactory(module, retrofitProvider);
  }

  public static RestaurantAvailabilityApi provideAvailabilityApi(DataApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAvailabilityApi(retrofit));
  }
}
