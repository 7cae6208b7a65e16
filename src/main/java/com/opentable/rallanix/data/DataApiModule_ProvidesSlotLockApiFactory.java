/*
 * Supplies a SlotLockApi by handing a Retrofit from its provider to
 * DataApiModule.providesSlotLockApi. create and the constructor only capture the module and
 * provider. get resolves the Retrofit on demand, and the static helper rejects a null service.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.lib.api.SlotLockApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataApiModule_ProvidesSlotLockApiFactory implements Factory<SlotLockApi> {
  private final DataApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataApiModule_ProvidesSlotLockApiFactory(DataApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SlotLockApi get() {
    // Each call produces a fresh result from the module, and this factory keeps no instance.
    return providesSlotLockApi(module, retrofitProvider.get());
  }

  public static DataApiModule_ProvidesSlotLockApiFactory create(DataApiModule module, Provider<Retrofit> retrofitProvider) {
    return new DataApiModule_ProvidesSlotLockApiFactory(module, retrofitProvider);
  }

  public static SlotLockApi providesSlotLockApi(DataApiModule instance, Retrofit retrofit) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesSlotLockApi(retrofit));
  }
}
