/*
 * Hands out RestaurantSearchResultsMapper objects for Dagger; with no dependencies, get builds a
 * new mapper on every call.
 */
package com.opentable.rallanix.data.restaurant.search;

import dagger.internal.Factory;

public final class RestaurantSearchResultsMapper_Factory implements Factory<RestaurantSearchResultsMapper> {
  @Override
  public RestaurantSearchResultsMapper get() {
    return newInstance();
  }

  public static RestaurantSearchResultsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RestaurantSearchResultsMapper newInstance() {
    return new RestaurantSearchResultsMapper();
  }

  /**
   * Initialized only when create first reads INSTANCE, so the shared factory is built once,
   * lazily.
   */
  private static final class InstanceHolder {
    private static final RestaurantSearchResultsMapper_Factory INSTANCE = new RestaurantSearchResultsMapper_Factory();
  }
}
