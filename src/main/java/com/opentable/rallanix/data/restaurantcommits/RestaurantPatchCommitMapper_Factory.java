/*
 * Supplies RestaurantPatchCommitMapper objects to Dagger; the mapper has no dependencies, so get
 * constructs a new one each time.
 */
package com.opentable.rallanix.data.restaurantcommits;

import dagger.internal.Factory;

public final class RestaurantPatchCommitMapper_Factory implements Factory<RestaurantPatchCommitMapper> {
  @Override
  public RestaurantPatchCommitMapper get() {
    return newInstance();
  }

  public static RestaurantPatchCommitMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RestaurantPatchCommitMapper newInstance() {
    return new RestaurantPatchCommitMapper();
  }

  /**
   * JVM class initialization creates INSTANCE once, on the first create call, and every caller
   * shares it.
   */
  private static final class InstanceHolder {
    private static final RestaurantPatchCommitMapper_Factory INSTANCE = new RestaurantPatchCommitMapper_Factory();
  }
}
