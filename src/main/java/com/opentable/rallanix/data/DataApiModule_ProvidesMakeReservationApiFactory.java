/*
 * Supplies MakeReservationApi to Dagger by handing a Retrofit instance to
 * DataApiModule.providesMakeReservationApi. Retrofit comes from its Provider when get() runs, not
 * when the factory is made. The static helper can also be called directly with a ready Retrofit,
 * and on either path a null API throws NullPointerException.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.lib.api.MakeReservationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataApiModule_ProvidesMakeReservationApiFactory implements Factory<MakeReservationApi> {
  private final DataApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataApiModule_ProvidesMakeReservationApiFactory(DataApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MakeReservationApi get() {
    return providesMakeReservationApi(module, retrofitProvider.get());
  }

  public static DataApiModule_ProvidesMakeReservationApiFactory create(DataApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataApiModule_ProvidesMakeReservationApiFactory(module, retrofitProvider);
  }

  public static MakeReservationApi providesMakeReservationApi(DataApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesMakeReservationApi(retrofit));
  }
}
