/*
 * Creates StaffManager objects for Dagger. On each get call it pulls a StaffRepository and a
 * RestaurantManager from their providers and hands them to the StaffManager constructor.
 */
package com.opentable.rallanix.data.staff;

import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StaffManager_Factory implements Factory<StaffManager> {
  private final Provider<StaffRepository> staffRepositoryProvider;

  private final Provider<RestaurantManager> restaurantManagerProvider;

  public StaffManager_Factory(Provider<StaffRepository> staffRepositoryProvider,
      Provider<RestaurantManager> restaurantManagerProvider) {
    this.staffRepositoryProvider = staffRepositoryProvider;
    this.restaurantManagerProvider = restaurantManagerProvider;
  }

  @Override
  public StaffManager get() {
    // Nothing is cached here, so each call yields a new StaffManager, though the injected
    // dependencies may be shared if their providers return the same objects.
    return newInstance(staffRepositoryProvider.get(), restaurantManagerProvider.get());
  }

  public static StaffManager_Factory create(Provider<StaffRepository> staffRepositoryProvider,
      Provider<RestaurantManager> restaurantManagerProvider) {
    return new StaffManager_Factory(staffRepositoryProvider, restaurantManagerProvider);
  }

  /**
   * Usable without providers when both dependencies are already in hand.
   */
  public static StaffManager newInstance(StaffRepository staffRepository,
      RestaurantManager restaurantManager) {
    return new StaffManager(staffRepository, restaurantManager);
  }
}
