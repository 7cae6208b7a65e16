/*
 * Dagger factory for a mapper that takes no dependencies, so a single shared factory is enough,
 * while get still builds a new mapper on every call.
 */
package com.opentable.rallanix.data.model.restaurant.availability;

import dagger.internal.Factory;

public final class RestaurantAvailabilityMapper_Factory implements Factory<RestaurantAvailabilityMapper> {
  @Override
  public RestaurantAvailabilityMapper get() {
    return newInstance();
  }

  public static RestaurantAvailabilityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RestaurantAvailabilityMapper newInstance() {
    return new RestaurantAvailabilityMapper();
  }

  /**
   * The holder defers building the shared factory until create first touches it, and JVM class
   * initialization runs that only once.
   */
  private static final class InstanceHolder {
    private static final RestaurantAvailabilityMapper_Factory INSTANCE = new RestaurantAvailabilityMapper_Factory();
  }
}
