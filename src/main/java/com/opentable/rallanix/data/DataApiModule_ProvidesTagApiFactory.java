/*
 * Supplies a TagApi by handing a Retrofit from its provider to DataApiModule.providesTagApi. Only
 * references are stored at construction. get performs the resolution per call, and the static
 * helper rejects a null result.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.lib.api.TagApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataApiModule_ProvidesTagApiFactory implements Factory<TagApi> {
  private final DataApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataApiModule_ProvidesTagApiFactory(DataApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TagApi get() {
    // No caching: both the provider lookup and the module call repeat on every get.
    return providesTagApi(module, retrofitProvider.get());
  }

  public static DataApiModule_ProvidesTagApiFactory create(DataApiModule module, Provider<Retrofit> retrofitProvider) {
    return new DataApiModule_ProvidesTagApiFactory(module, retrofitProvider);
  }

  public static TagApi providesTagApi(DataApiModule instance, Retrofit retrofit) {
    // Throws NullPointerException if providesTagApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesTagApi(retrofit));
  }
}
