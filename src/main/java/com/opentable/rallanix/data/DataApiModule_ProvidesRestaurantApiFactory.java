/*
 * Supplies a RestaurantApi by handing a Retrofit from its provider to
 * DataApiModule.providesRestaurantApi. The factory stores its two collaborators at construction.
 * It does the work in get, through a static helper that can also be called with explicit arguments
 * and that rejects a null result.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.lib.api.RestaurantApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataApiModule_ProvidesRestaurantApiFactory
    implements Factory<RestaurantApi> {
  private final DataApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataApiModule_ProvidesRestaurantApiFactory(
      DataApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestaurantApi get() {
    // Each call fetches a Retrofit and builds through the module again, so this factory keeps no
    // instance between calls.
    return providesRestaurantApi(module, retrofitProvider.get());
  }

  public static DataApiModule_ProvidesRestaurantApiFactory create(
      DataApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataApiModule_ProvidesRestaurantApiFactory(module, retrofitProvider);
  }

  public static RestaurantApi providesRestaurantApi(DataApiModule instance, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesRestaurantApi(retrofit));
  }
}
