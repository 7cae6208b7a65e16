/*
 * Builds MakeReservationDatePresenter instances from seven providers. These cover the parent
 * MakeReservationPresenter, the restaurant and availability managers, schedulers, default Rx
 * transformations, and the selected-date and selected-booking-context streams. The constructor and
 * create() only store the providers. Each get() resolves all seven in declaration order and passes
 * the values through the static newInstance into the presenter constructor. The factory holds no
 * other state, so every call yields a separate presenter.
 */
package com.opentable.rallanix.ui.makereservation.date;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.data.shift.AvailabilityManager;
import com.opentable.rallanix.features.make_reservation.streams.SelectedDateStream;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;
import com.opentable.rallanix.ui.RxDefaultTransformations;
import com.opentable.rallanix.ui.makereservation.MakeReservationPresenter;
import com.opentable.rallanix.ui.makereservation.bookingcontext.SelectedBookingContextStream;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakeReservationDatePresenter_Factory implements Factory<MakeReservationDatePresenter> {
  /**
   * Holding the parent presenter as a Provider rather than an instance means the date presenter
   * gets whatever that provider returns at get() time. Whether it shares the same parent as other
   * screens depends on the provider's scope.
   */
  private final Provider<MakeReservationPresenter> makeReservationPresenterProvider;
  private final Provider<RestaurantManager> restaurantManagerProvider;
  private final Provider<AvailabilityManager> availabilityManagerProvider;
  private final Provider<RxSchedulers> rxSchedulersProvider;
  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;
  private final Provider<SelectedDateStream> selectedDateStreamProvider;
  private final Provider<SelectedBookingContextStream> selectedBookingContextStreamProvider;

  public MakeReservationDatePresenter_Factory(
      Provider<MakeReservationPresenter> makeReservationPresenterProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<AvailabilityManager> availabilityManagerProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
      Provider<SelectedDateStream> selectedDateStreamProvider,
      Provider<SelectedBookingContextStream> selectedBookingContextStreamProvider) {
    this.makeReservationPresenterProvider = makeReservationPresenterProvider;
    this.restaurantManagerProvider = restaurantManagerProvider;
    this.availabilityManagerProvider = availabilityManagerProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
    this.selectedDateStreamProvider = selectedDateStreamProvider;
    this.selectedBookingContextStreamProvider = selectedBookingContextStreamProvider;
  }

  @Override
  public MakeReservationDatePresenter get() {
    // The providers are called left to right in the same order as the constructor parameters.
    // Reordering either side without the other would pass the wrong dependency or fail to compile.
    // Any provider that throws stops construction before the presenter exists.
    return newInstance(makeReservationPresenterProvider.get(), restaurantManagerProvider.get(), availabilityManagerProvider.get(), rxSchedulersProvider.get(), rxDefaultTransformationsProvider.get(), selectedDateStreamProvider.get(), selectedBookingContextStreamProvider.get());
  }

  public static MakeReservationDatePresenter_Factory create(
      Provider<MakeReservationPresenter> makeReservationPresenterProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<AvailabilityManager> availabilityManagerProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
      Provider<SelectedDateStream> selectedDateStreamProvider,
      Provider<SelectedBookingContextStream> selectedBookingContextStreamProvider) {
    // Equivalent to the public constructor. It takes the seven providers in the same fixed order
    // and resolves none of them here.
    return new MakeReservationDatePresenter_Factory(makeReservationPresenterProvider, restaurantManagerProvider, availabilityManagerProvider, rxSchedulersProvider, rxDefaultTransformationsProvider, selectedDateStreamProvider, selectedBookingContextStreamProvider);
  }

  public static MakeReservationDatePresenter newInstance(
      MakeReservationPresenter makeReservationPresenter, RestaurantManager restaurantManager,
      AvailabilityManager availabilityManager, RxSchedulers rxSchedulers,
      RxDefaultTransformations rxDefaultTransformations, SelectedDateStream selectedDateStream,
      SelectedBookingContextStream selectedBookingContextStream) {
    // Static so that callers with ready-made dependencies can build the presenter directly. The
    // seven arguments go to the constructor unchanged.
    return new MakeReservationDatePresenter(makeReservationPresenter, restaurantManager, availabilityManager, rxSchedulers, rxDefaultTransformations, selectedDateStream, selectedBookingContextStream);
  }
}
