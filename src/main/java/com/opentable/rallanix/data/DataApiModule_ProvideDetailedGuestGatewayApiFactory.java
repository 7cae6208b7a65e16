/*
 * Supplies GuestGatewayApi from the shared Retrofit. The module binding carries no singleton
 * scope, so each get() produces a separate proxy. The not-null check throws a NullPointerException
 * if provideDetailedGuestGatewayApi returns null.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.lib.api.GuestGatewayApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataApiModule_ProvideDetailedGuestGatewayApiFactory implements Factory<GuestGatewayApi> {
  private final DataApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataApiModule_ProvideDetailedGuestGatewayApiFactory(DataApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GuestGatewayApi get() {
    // Retrofit is resolved fresh per call and handed to the static helper together with the stored
    // module.
    return provideDetailedGuestGatewayApi(module, retrofitProvider.get());
  }

  public static DataApiModule_ProvideDetailedGuestGatewayApiFactory create(DataApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataApiModule_ProvideDetailedGuestGatewayApiFactory(module, retrofitProvider);
  }

  public static GuestGatewayApi provideDetailedGuestGatewayApi(DataApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideDetailedGuestGatewayApi(retrofit));
  }
}
