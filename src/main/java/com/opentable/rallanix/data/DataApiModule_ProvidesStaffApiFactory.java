/*
 * Supplies a StaffApi by passing a Retrofit from its provider to DataApiModule.providesStaffApi.
 * The factory captures its collaborators at construction. It builds only when get runs, and the
 * static helper enforces a non-null result.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.lib.api.StaffApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataApiModule_ProvidesStaffApiFactory implements Factory<StaffApi> {
  private final DataApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataApiModule_ProvidesStaffApiFactory(DataApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StaffApi get() {
    // Each call re-resolves the Retrofit and re-runs the module method.
    return providesStaffApi(module, retrofitProvider.get());
  }

  public static DataApiModule_ProvidesStaffApiFactory create(DataApiModule module, Provider<Retrofit> retrofitProvider) {
    return new DataApiModule_ProvidesStaffApiFactory(module, retrofitProvider);
  }

  public static StaffApi providesStaffApi(DataApiModule instance, Retrofit retrofit) {
    // A null StaffApi from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesStaffApi(retrofit));
  }
}
