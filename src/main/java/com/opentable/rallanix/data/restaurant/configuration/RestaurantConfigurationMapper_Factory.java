/*
 * Provides RestaurantConfigurationMapper instances, which need no dependencies.
 */
package com.opentable.rallanix.data.restaurant.configuration;

import dagger.internal.Factory;

public final class RestaurantConfigurationMapper_Factory implements Factory<RestaurantConfigurationMapper> {
  @Override
  public RestaurantConfigurationMapper get() {
    return newInstance();
  }

  public static RestaurantConfigurationMapper_Factory create() {
    // The holder class is initialized only on first access, and the JVM runs that initialization
    // once, so every caller shares one stateless factory.
    return InstanceHolder.INSTANCE;
  }

  public static RestaurantConfigurationMapper newInstance() {
    return new RestaurantConfigurationMapper();
  }

  private static final class InstanceHolder {
    private static final RestaurantConfigurationMapper_Factory INSTANCE = new RestaurantConfigurationMapper_Factory();
  }
}
