/*
 * Supplies a ReservationRefundsApi by handing a Retrofit from its provider to
 * DataApiModule.providesReservationRefundsApi. The factory holds only the module and the provider.
 * get does the resolution on each call, and the static helper enforces that the module never
 * yields null.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.lib.api.ReservationRefundsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataApiModule_ProvidesReservationRefundsApiFactory
    implements Factory<ReservationRefundsApi> {
  private final DataApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataApiModule_ProvidesReservationRefundsApiFactory(
      DataApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReservationRefundsApi get() {
    // Calling get twice runs the module method twice, and this factory keeps no instance between
    // calls.
    return providesReservationRefundsApi(module, retrofitProvider.get());
  }

  public static DataApiModule_ProvidesReservationRefundsApiFactory create(
      DataApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataApiModule_ProvidesReservationRefundsApiFactory(module, retrofitProvider);
  }

  public static ReservationRefundsApi providesReservationRefundsApi(
      DataApiModule instance, Retrofit retrofit) {
    // The null check throws NullPointerException when the module returns null, so a null can never
    // reach a consumer.
    return Preconditions.checkNotNullFromProvides(
        instance.providesReservationRefundsApi(retrofit));
  }
}
