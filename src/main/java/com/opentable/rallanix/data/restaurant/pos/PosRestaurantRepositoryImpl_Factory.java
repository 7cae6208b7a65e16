/*
 * Supplies PosRestaurantRepositoryImpl objects backed by a PosRestaurantApi. The API provider is
 * stored unresolved and is asked for a value only when get() runs. get() then passes that value to
 * newInstance and on to the repository constructor.
 */
package com.opentable.rallanix.data.restaurant.pos;

import com.opentable.rallanix.lib.api.PosRestaurantApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PosRestaurantRepositoryImpl_Factory implements Factory<PosRestaurantRepositoryImpl> {
  private final Provider<PosRestaurantApi> posRestaurantApiProvider;

  public PosRestaurantRepositoryImpl_Factory(Provider<PosRestaurantApi> posRestaurantApiProvider) {
    this.posRestaurantApiProvider = posRestaurantApiProvider;
  }

  @Override
  public PosRestaurantRepositoryImpl get() {
    // Returns a fresh repository on every call; a null provider fails here, not in the
    // constructor.
    return newInstance(posRestaurantApiProvider.get());
  }

  public static PosRestaurantRepositoryImpl_Factory create(
      Provider<PosRestaurantApi> posRestaurantApiProvider) {
    return new PosRestaurantRepositoryImpl_Factory(posRestaurantApiProvider);
  }

  public static PosRestaurantRepositoryImpl newInstance(PosRestaurantApi posRestaurantApi) {
    return new PosRestaurantRepositoryImpl(posRestaurantApi);
  }
}
