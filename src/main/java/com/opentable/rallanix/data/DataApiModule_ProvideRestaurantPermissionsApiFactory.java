/*
 * Supplies the RestaurantApiV2 binding, built by DataApiModule from the Retrofit its Provider
 * returns. The module method that builds it is named provideRestaurantPermissionsApi, so searching
 * for the type name alone will not find it. get() resolves Retrofit on each call, and the static
 * helper throws NullPointerException on a null result.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.lib.api.RestaurantApiV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataApiModule_ProvideRestaurantPermissionsApiFactory implements Factory<RestaurantApiV2> {
  private final DataApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataApiModule_ProvideRestaurantPermissionsApiFactory(DataApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestaurantApiV2 get() {
    return provideRestaurantPermissionsApi(module, retrofitProvider.get());
  }

  public static DataApiModule_ProvideRestaurantPermissionsApiFactory create(DataApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataApiModule_ProvideRestaurantPermissionsApiFactory(module, retrofitProvider);
  }

  public static RestaurantApiV2 provideRestaurantPermissionsApi(DataApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRestaurantPermissionsApi(retrofit));
  }
}
