/*
 * Builds the GlobalTogglesApi for Dagger by passing a Retrofit instance to
 * DataApiModule.provideGlobalTogglesApi. Retrofit is pulled from its Provider inside get(), not at
 * construction, so that binding is resolved on every request instead of when the factory is made.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.lib.api.GlobalTogglesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataApiModule_ProvideGlobalTogglesApiFactory implements Factory<GlobalTogglesApi> {
  private final DataApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataApiModule_ProvideGlobalTogglesApiFactory(DataApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GlobalTogglesApi get() {
    return provideGlobalTogglesApi(module, retrofitProvider.get());
  }

  public static DataApiModule_ProvideGlobalTogglesApiFactory create(DataApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataApiModule_ProvideGlobalTogglesApiFactory(module, retrofitProvider);
  }

  public static GlobalTogglesApi provideGlobalTogglesApi(DataApiModule instance,
      Retrofit retrofit) {
    // A null from the module method throws NullPointerException here, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideGlobalTogglesApi(retrofit));
  }
}
