/*
 * Supplies a ShiftStatsApi by passing a Retrofit from its provider to
 * ShiftApiModule.provideShiftStatsApi. It has the same shape as the DataApiModule factories but
 * depends on a different module class. get resolves lazily, and the static helper rejects a null
 * result.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.lib.api.ShiftStatsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ShiftApiModule_ProvideShiftStatsApiFactory
    implements Factory<ShiftStatsApi> {
  private final ShiftApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ShiftApiModule_ProvideShiftStatsApiFactory(
      ShiftApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShiftStatsApi get() {
    // Each call fetches a Retrofit and re-runs the module method, with no caching in this factory.
    return provideShiftStatsApi(module, retrofitProvider.get());
  }

  public static ShiftApiModule_ProvideShiftStatsApiFactory create(
      ShiftApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ShiftApiModule_ProvideShiftStatsApiFactory(module, retrofitProvider);
  }

  public static ShiftStatsApi provideShiftStatsApi(ShiftApiModule instance, Retrofit retrofit) {
    // A null ShiftStatsApi from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideShiftStatsApi(retrofit));
  }
}
