/*
 * Supplies a PushSubscriptionApi by resolving a Retrofit from its provider and delegating to
 * DataApiModule.providesPushSubscriptionApi. create and the constructor only store their
 * arguments. Work happens when get runs, and the static helper guarantees the value handed out is
 * non-null.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.lib.api.PushSubscriptionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataApiModule_ProvidesPushSubscriptionApiFactory
    implements Factory<PushSubscriptionApi> {
  private final DataApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataApiModule_ProvidesPushSubscriptionApiFactory(
      DataApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushSubscriptionApi get() {
    // The Retrofit is fetched lazily at this point rather than at construction, so this factory
    // can be built before a Retrofit is available.
    return providesPushSubscriptionApi(module, retrofitProvider.get());
  }

  public static DataApiModule_ProvidesPushSubscriptionApiFactory create(
      DataApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataApiModule_ProvidesPushSubscriptionApiFactory(module, retrofitProvider);
  }

  public static PushSubscriptionApi providesPushSubscriptionApi(
      DataApiModule instance, Retrofit retrofit) {
    // A null from the module fails here with NullPointerException instead of surfacing later as a
    // null API in a consumer.
    return Preconditions.checkNotNullFromProvides(
        instance.providesPushSubscriptionApi(retrofit));
  }
}
