/*
 * Supplies a PosRestaurantApi by passing a Retrofit instance from its provider to
 * DataApiModule.providesPosRestaurantApi. get is the runtime path. The static helper can also be
 * called directly with a module and Retrofit, and it enforces a non-null result.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.lib.api.PosRestaurantApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataApiModule_ProvidesPosRestaurantApiFactory implements Factory<PosRestaurantApi> {
  private final DataApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataApiModule_ProvidesPosRestaurantApiFactory(DataApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PosRestaurantApi get() {
    // No caching: each get fetches a Retrofit and asks the module for a new PosRestaurantApi.
    return providesPosRestaurantApi(module, retrofitProvider.get());
  }

  public static DataApiModule_ProvidesPosRestaurantApiFactory create(DataApiModule module, Provider<Retrofit> retrofitProvider) {
    return new DataApiModule_ProvidesPosRestaurantApiFactory(module, retrofitProvider);
  }

  public static PosRestaurantApi providesPosRestaurantApi(DataApiModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesPosRestaurantApi(retrofit));
  }
}
