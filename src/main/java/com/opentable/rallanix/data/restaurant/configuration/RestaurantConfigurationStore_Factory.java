/*
 * Provides RestaurantConfigurationStore instances, which are built with no dependencies.
 */
package com.opentable.rallanix.data.restaurant.configuration;

import dagger.internal.Factory;

public final class RestaurantConfigurationStore_Factory implements Factory<RestaurantConfigurationStore> {
  @Override
  public RestaurantConfigurationStore get() {
    return newInstance();
  }

  public static RestaurantConfigurationStore_Factory create() {
    // Always hands back the single shared factory held by InstanceHolder, while get() still
    // constructs a new store each time.
    return InstanceHolder.INSTANCE;
  }

  public static RestaurantConfigurationStore newInstance() {
    return new RestaurantConfigurationStore();
  }

  private static final class InstanceHolder {
    private static final RestaurantConfigurationStore_Factory INSTANCE = new RestaurantConfigurationStore_Factory();
  }
}
