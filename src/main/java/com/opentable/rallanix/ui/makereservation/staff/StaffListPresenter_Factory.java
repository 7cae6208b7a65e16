/*
 * Creates StaffListPresenter objects for Dagger from four providers: staff data, restaurant data,
 * Rx schedulers and default Rx transformations. The constructor and create only keep the
 * providers. get() resolves all four, in the order the presenter constructor takes them, and
 * forwards them to newInstance.
 */
package com.opentable.rallanix.ui.makereservation.staff;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.data.staff.StaffManager;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;
import com.opentable.rallanix.ui.RxDefaultTransformations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StaffListPresenter_Factory implements Factory<StaffListPresenter> {
  /**
   * The staff manager comes first here, unlike in SelectedStaffPresenter_Factory, because the
   * order follows this presenter's own constructor rather than a shared convention.
   */
  private final Provider<StaffManager> staffManagerProvider;

  private final Provider<RestaurantManager> restaurantManagerProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  public StaffListPresenter_Factory(
      Provider<StaffManager> staffManagerProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    this.staffManagerProvider = staffManagerProvider;
    this.restaurantManagerProvider = restaurantManagerProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
  }

  @Override
  public StaffListPresenter get() {
    // Returns a fresh presenter per call; if any provider's get() throws, the exception propagates
    // before the presenter constructor runs.
    return newInstance(
        staffManagerProvider.get(),
        restaurantManagerProvider.get(),
        rxSchedulersProvider.get(),
        rxDefaultTransformationsProvider.get());
  }

  public static StaffListPresenter_Factory create(
      Provider<StaffManager> staffManagerProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    return new StaffListPresenter_Factory(
        staffManagerProvider,
        restaurantManagerProvider,
        rxSchedulersProvider,
        rxDefaultTransformationsProvider);
  }

  /**
   * Lets other code build the presenter from concrete instances, bypassing the providers.
   */
  public static StaffListPresenter newInstance(
      StaffManager staffManager,
      RestaurantManager restaurantManager,
      RxSchedulers rxSchedulers,
      RxDefaultTransformations rxDefaultTransformations) {
    return new StaffListPresenter(
        staffManager, restaurantManager, rxSchedulers, rxDefaultTransformations);
  }
}
