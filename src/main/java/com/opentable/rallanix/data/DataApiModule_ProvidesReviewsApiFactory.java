/*
 * Supplies a ReviewsApi by passing a Retrofit from its provider to
 * DataApiModule.providesReviewsApi. The constructor only stores references. get does the per-call
 * resolution, and the static helper guarantees the returned service is non-null.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.lib.api.ReviewsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataApiModule_ProvidesReviewsApiFactory implements Factory<ReviewsApi> {
  private final DataApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataApiModule_ProvidesReviewsApiFactory(DataApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReviewsApi get() {
    // Both the provider and the module method run again on every call, with no caching in this
    // factory.
    return providesReviewsApi(module, retrofitProvider.get());
  }

  public static DataApiModule_ProvidesReviewsApiFactory create(DataApiModule module, Provider<Retrofit> retrofitProvider) {
    return new DataApiModule_ProvidesReviewsApiFactory(module, retrofitProvider);
  }

  public static ReviewsApi providesReviewsApi(DataApiModule instance, Retrofit retrofit) {
    // A null from providesReviewsApi raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesReviewsApi(retrofit));
  }
}
