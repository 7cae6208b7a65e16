/*
 * Yields a ReportingApi that DataApiModule builds from a Retrofit instance. The factory keeps no
 * state beyond the module and the Retrofit Provider, and Retrofit is looked up only when get()
 * runs. If the module returns null, Preconditions.checkNotNullFromProvides throws
 * NullPointerException instead of handing out a null dependency.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.lib.api.ReportingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataApiModule_ProvideReportingApiFactory implements Factory<ReportingApi> {
  private final DataApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataApiModule_ProvideReportingApiFactory(DataApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReportingApi get() {
    return provideReportingApi(module, retrofitProvider.get());
  }

  public static DataApiModule_ProvideReportingApiFactory create(DataApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataApiModule_ProvideReportingApiFactory(module, retrofitProvider);
  }

  public static ReportingApi provideReportingApi(DataApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideReportingApi(retrofit));
  }
}
