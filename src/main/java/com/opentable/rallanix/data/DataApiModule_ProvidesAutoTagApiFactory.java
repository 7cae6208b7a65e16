/*
 * Supplies AutoTagApi by letting DataApiModule.providesAutoTagApi build it from a Retrofit
 * instance. Construction stores only the module and the Retrofit Provider. get() resolves Retrofit
 * and calls the static helper, whose Preconditions check turns a null module result into a
 * NullPointerException, so injected consumers never receive null.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.lib.api.AutoTagApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataApiModule_ProvidesAutoTagApiFactory implements Factory<AutoTagApi> {
  private final DataApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataApiModule_ProvidesAutoTagApiFactory(DataApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AutoTagApi get() {
    return providesAutoTagApi(module, retrofitProvider.get());
  }

  public static DataApiModule_ProvidesAutoTagApiFactory create(DataApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataApiModule_ProvidesAutoTagApiFactory(module, retrofitProvider);
  }

  public static AutoTagApi providesAutoTagApi(DataApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesAutoTagApi(retrofit));
  }
}
