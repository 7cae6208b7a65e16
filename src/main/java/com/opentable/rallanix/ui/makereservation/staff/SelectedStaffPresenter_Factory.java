/*
 * Builds SelectedStaffPresenter objects for Dagger's dependency graph from six providers, one per
 * constructor argument. The constructor and create only store the providers, so nothing is
 * resolved when the factory itself is made. Each get() call resolves all six providers and hands
 * the results to newInstance, which calls the presenter constructor. newInstance also lets a
 * caller build the presenter from objects it already holds, skipping the providers entirely.
 */
package com.opentable.rallanix.ui.makereservation.staff;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.data.staff.StaffManager;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;
import com.opentable.rallanix.ui.RxDefaultTransformations;
import com.opentable.rallanix.ui.makereservation.MakeReservationPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectedStaffPresenter_Factory implements Factory<SelectedStaffPresenter> {
  /**
   * Providers are held rather than their values, so nothing is resolved until get() runs; a null
   * provider passed in here surfaces as a NullPointerException only at that point.
   */
  private final Provider<RestaurantManager> restaurantManagerProvider;

  private final Provider<StaffManager> staffManagerProvider;

  private final Provider<MakeReservationPresenter> makeReservationPresenterProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  private final Provider<SelectedStaffStream> selectedStaffStreamProvider;

  public SelectedStaffPresenter_Factory(
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<StaffManager> staffManagerProvider,
      Provider<MakeReservationPresenter> makeReservationPresenterProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
      Provider<SelectedStaffStream> selectedStaffStreamProvider) {
    this.restaurantManagerProvider = restaurantManagerProvider;
    this.staffManagerProvider = staffManagerProvider;
    this.makeReservationPresenterProvider = makeReservationPresenterProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
    this.selectedStaffStreamProvider = selectedStaffStreamProvider;
  }

  @Override
  public SelectedStaffPresenter get() {
    // Each call resolves every provider once, in the presenter constructor's argument order, and
    // newInstance always constructs a new presenter; whether the six dependencies are fresh or
    // shared depends on how each provider is bound.
    return newInstance(
        restaurantManagerProvider.get(),
        staffManagerProvider.get(),
        makeReservationPresenterProvider.get(),
        rxSchedulersProvider.get(),
        rxDefaultTransformationsProvider.get(),
        selectedStaffStreamProvider.get());
  }

  public static SelectedStaffPresenter_Factory create(
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<StaffManager> staffManagerProvider,
      Provider<MakeReservationPresenter> makeReservationPresenterProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
      Provider<SelectedStaffStream> selectedStaffStreamProvider) {
    return new SelectedStaffPresenter_Factory(
        restaurantManagerProvider,
        staffManagerProvider,
        makeReservationPresenterProvider,
        rxSchedulersProvider,
        rxDefaultTransformationsProvider,
        selectedStaffStreamProvider);
  }

  /**
   * The parameter order here must match SelectedStaffPresenter's constructor exactly, since get()
   * and any direct callers rely on it.
   */
  public static SelectedStaffPresenter newInstance(
      RestaurantManager restaurantManager,
      StaffManager staffManager,
      MakeReservationPresenter makeReservationPresenter,
      RxSchedulers rxSchedulers,
      RxDefaultTransformations rxDefaultTransformations,
      SelectedStaffStream selectedStaffStream) {
    return new SelectedStaffPresenter(
        restaurantManager,
        staffManager,
        makeReservationPresenter,
        rxSchedulers,
        rxDefaultTransformations,
        selectedStaffStream);
  }
}
