/*
 * Builds ShiftManagerImpl objects from five providers: an availability repository, a shift notes
 * repository, a restaurant manager, a reservation manager and the Rx schedulers. The constructor
 * and create() only keep the providers. get() resolves each one in declaration order and passes
 * the values to newInstance. newInstance calls the ShiftManagerImpl constructor with them in that
 * same order.
 */
package com.opentable.rallanix.data.shift;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.data.notes.ShiftNotesRepository;
import com.opentable.rallanix.lib.reservation_stream.ReservationManager;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShiftManagerImpl_Factory implements Factory<ShiftManagerImpl> {
  /**
   * Asks for the AvailabilityRepository type, not AvailabilityRepositoryImpl, so the object it
   * receives depends on how the graph binds that type.
   */
  private final Provider<AvailabilityRepository> availabilityRepositoryProvider;

  private final Provider<ShiftNotesRepository> notesRepositoryProvider;

  private final Provider<RestaurantManager> restaurantManagerProvider;

  private final Provider<ReservationManager> reservationManagerProvider;

  /**
   * The same RxSchedulers type also feeds AvailabilityRepositoryImpl; this factory does not choose
   * which schedulers are used.
   */
  private final Provider<RxSchedulers> rxSchedulersProvider;

  public ShiftManagerImpl_Factory(
      Provider<AvailabilityRepository> availabilityRepositoryProvider,
      Provider<ShiftNotesRepository> notesRepositoryProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<ReservationManager> reservationManagerProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.availabilityRepositoryProvider = availabilityRepositoryProvider;
    this.notesRepositoryProvider = notesRepositoryProvider;
    this.restaurantManagerProvider = restaurantManagerProvider;
    this.reservationManagerProvider = reservationManagerProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public ShiftManagerImpl get() {
    // Each call resolves all five providers again. If one throws, the later ones are not asked and
    // no manager is built.
    return
        newInstance(
            availabilityRepositoryProvider.get(),
            notesRepositoryProvider.get(),
            restaurantManagerProvider.get(),
            reservationManagerProvider.get(),
            rxSchedulersProvider.get());
  }

  public static ShiftManagerImpl_Factory create(
      Provider<AvailabilityRepository> availabilityRepositoryProvider,
      Provider<ShiftNotesRepository> notesRepositoryProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<ReservationManager> reservationManagerProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new ShiftManagerImpl_Factory(
        availabilityRepositoryProvider,
        notesRepositoryProvider,
        restaurantManagerProvider,
        reservationManagerProvider,
        rxSchedulersProvider);
  }

  /**
   * Static path for callers that already hold all five dependencies; the order must match the
   * ShiftManagerImpl constructor.
   */
  public static ShiftManagerImpl newInstance(
      AvailabilityRepository availabilityRepository,
      ShiftNotesRepository notesRepository,
      RestaurantManager restaurantManager,
      ReservationManager reservationManager,
      RxSchedulers rxSchedulers) {
    return new ShiftManagerImpl(
        availabilityRepository,
        notesRepository,
        restaurantManager,
        reservationManager,
        rxSchedulers);
  }
}
