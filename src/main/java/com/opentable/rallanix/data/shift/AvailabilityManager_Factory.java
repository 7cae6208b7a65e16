/*
 * Builds AvailabilityManager objects from three providers: an availability repository, a shift
 * notes manager and a restaurant manager. The constructor only stores the providers. get() pulls
 * one value from each and passes them to newInstance, which calls the AvailabilityManager
 * constructor in that fixed order.
 */
package com.opentable.rallanix.data.shift;

import com.opentable.rallanix.data.notes.ShiftNotesManager;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailabilityManager_Factory implements Factory<AvailabilityManager> {
  private final Provider<AvailabilityRepository> availabilityRepositoryProvider;

  private final Provider<ShiftNotesManager> shiftNotesManagerProvider;

  private final Provider<RestaurantManager> restaurantManagerProvider;

  public AvailabilityManager_Factory(
      Provider<AvailabilityRepository> availabilityRepositoryProvider,
      Provider<ShiftNotesManager> shiftNotesManagerProvider,
      Provider<RestaurantManager> restaurantManagerProvider) {
    this.availabilityRepositoryProvider = availabilityRepositoryProvider;
    this.shiftNotesManagerProvider = shiftNotesManagerProvider;
    this.restaurantManagerProvider = restaurantManagerProvider;
  }

  @Override
  public AvailabilityManager get() {
    // Each call asks every provider again, so whether two AvailabilityManager objects share a
    // repository depends on how those providers are bound, not on this factory.
    return
        newInstance(
            availabilityRepositoryProvider.get(),
            shiftNotesManagerProvider.get(),
            restaurantManagerProvider.get());
  }

  public static AvailabilityManager_Factory create(
      Provider<AvailabilityRepository> availabilityRepositoryProvider,
      Provider<ShiftNotesManager> shiftNotesManagerProvider,
      Provider<RestaurantManager> restaurantManagerProvider) {
    return new AvailabilityManager_Factory(
        availabilityRepositoryProvider,
        shiftNotesManagerProvider,
        restaurantManagerProvider);
  }

  /**
   * Static entry point that bypasses providers; callers must pass the arguments in repository,
   * notes, restaurant order to match the constructor.
   */
  public static AvailabilityManager newInstance(
      AvailabilityRepository availabilityRepository, ShiftNotesManager shiftNotesManager,
      RestaurantManager restaurantManager) {
    return new AvailabilityManager(
        availabilityRepository,
        shiftNotesManager,
        restaurantManager);
  }
}
