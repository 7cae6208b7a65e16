/*
 * Builds ScheduleManager objects by combining a ShiftManager, a ReservationRepository and a
 * RestaurantManager taken from providers. The providers are stored at construction and resolved
 * only inside get(). get() hands the three values to newInstance for the ScheduleManager
 * constructor.
 */
package com.opentable.rallanix.data.shift;

import com.opentable.rallanix.data.reservations.ReservationRepository;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleManager_Factory implements Factory<ScheduleManager> {
  /**
   * Typed as ShiftManager rather than ShiftManagerImpl, so which object arrives here depends on
   * how the graph binds ShiftManager.
   */
  private final Provider<ShiftManager> shiftManagerProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<RestaurantManager> restaurantManagerProvider;

  public ScheduleManager_Factory(
      Provider<ShiftManager> shiftManagerProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<RestaurantManager> restaurantManagerProvider) {
    this.shiftManagerProvider = shiftManagerProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.restaurantManagerProvider = restaurantManagerProvider;
  }

  @Override
  public ScheduleManager get() {
    // Every call resolves all three providers anew and returns a new ScheduleManager.
    return
        newInstance(
            shiftManagerProvider.get(),
            reservationRepositoryProvider.get(),
            restaurantManagerProvider.get());
  }

  public static ScheduleManager_Factory create(
      Provider<ShiftManager> shiftManagerProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<RestaurantManager> restaurantManagerProvider) {
    return new ScheduleManager_Factory(
        shiftManagerProvider,
        reservationRepositoryProvider,
        restaurantManagerProvider);
  }

  /**
   * Usable directly, without providers, when the three dependencies are already in hand.
   */
  public static ScheduleManager newInstance(
      ShiftManager shiftManager,
      ReservationRepository reservationRepository,
      RestaurantManager restaurantManager) {
    return new ScheduleManager(
        shiftManager,
        reservationRepository,
        restaurantManager);
  }
}
