/*
 * Supplies a ReservationsApi by passing a Retrofit from its provider to
 * DataApiModule.providesReservationsApi. Construction only stores the module and provider. get
 * resolves the Retrofit per call, and the static helper checks that the module returned a non-null
 * service.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.lib.api.ReservationsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataApiModule_ProvidesReservationsApiFactory
    implements Factory<ReservationsApi> {
  private final DataApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataApiModule_ProvidesReservationsApiFactory(
      DataApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReservationsApi get() {
    // The Retrofit is resolved on every call, with no caching in this factory.
    return providesReservationsApi(module, retrofitProvider.get());
  }

  public static DataApiModule_ProvidesReservationsApiFactory create(
      DataApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataApiModule_ProvidesReservationsApiFactory(module, retrofitProvider);
  }

  public static ReservationsApi providesReservationsApi(DataApiModule instance, Retrofit retrofit) {
    // Throws NullPointerException if providesReservationsApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesReservationsApi(retrofit));
  }
}
