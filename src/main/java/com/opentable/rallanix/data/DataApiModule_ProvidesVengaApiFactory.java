/*
 * Supplies a VengaApi by passing a Retrofit from its provider to DataApiModule.providesVengaApi.
 * Construction stores the module and provider. get resolves the Retrofit lazily, and the static
 * helper guarantees a non-null service reaches consumers.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.lib.api.VengaApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataApiModule_ProvidesVengaApiFactory implements Factory<VengaApi> {
  private final DataApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataApiModule_ProvidesVengaApiFactory(DataApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VengaApi get() {
    // Each call fetches a Retrofit and asks the module again, so this factory keeps no instance.
    return providesVengaApi(module, retrofitProvider.get());
  }

  public static DataApiModule_ProvidesVengaApiFactory create(DataApiModule module, Provider<Retrofit> retrofitProvider) {
    return new DataApiModule_ProvidesVengaApiFactory(module, retrofitProvider);
  }

  public static VengaApi providesVengaApi(DataApiModule instance, Retrofit retrofit) {
    // A null VengaApi from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesVengaApi(retrofit));
  }
}
