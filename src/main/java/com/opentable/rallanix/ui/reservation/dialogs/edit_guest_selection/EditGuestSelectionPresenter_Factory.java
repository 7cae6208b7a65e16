/*
 * Builds EditGuestSelectionPresenter objects for Dagger's Factory interface by holding one
 * Provider for each of the presenter's five constructor dependencies. The constructor and create
 * only store the providers, so no dependency is resolved then. Each get() pulls one value from
 * every provider and hands them to newInstance, which calls the presenter's constructor. Callers
 * that already hold the dependency objects can call newInstance directly and skip the providers.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_guest_selection;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.data.guests.GuestSearchRepository;
import com.opentable.rallanix.data.guests.GuestsNetworkDataStore;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;
import com.opentable.rallanix.ui.RxDefaultTransformations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditGuestSelectionPresenter_Factory implements Factory<EditGuestSelectionPresenter> {
  /**
   * Every provider field is final and set once in the constructor. A null provider is not rejected
   * there; it fails with a NullPointerException only when get() dereferences it.
   */
  private final Provider<RestaurantManager> restaurantManagerProvider;

  private final Provider<GuestSearchRepository> guestSearchRepositoryProvider;

  private final Provider<GuestsNetworkDataStore> guestNetworkDataStoreProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  public EditGuestSelectionPresenter_Factory(
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<GuestSearchRepository> guestSearchRepositoryProvider,
      Provider<GuestsNetworkDataStore> guestNetworkDataStoreProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    this.restaurantManagerProvider = restaurantManagerProvider;
    this.guestSearchRepositoryProvider = guestSearchRepositoryProvider;
    this.guestNetworkDataStoreProvider = guestNetworkDataStoreProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
  }

  @Override
  public EditGuestSelectionPresenter get() {
    // Each call resolves all five providers again, left to right in argument order, and builds a
    // new presenter, so two get() calls give two distinct presenters. Whether those presenters
    // share dependency objects depends on how each provider is scoped.
    return newInstance(restaurantManagerProvider.get(), guestSearchRepositoryProvider.get(), guestNetworkDataStoreProvider.get(), rxSchedulersProvider.get(), rxDefaultTransformationsProvider.get());
  }

  /**
   * Static form of the constructor with the same parameter order; it adds no checks or caching.
   */
  public static EditGuestSelectionPresenter_Factory create(
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<GuestSearchRepository> guestSearchRepositoryProvider,
      Provider<GuestsNetworkDataStore> guestNetworkDataStoreProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    return new EditGuestSelectionPresenter_Factory(restaurantManagerProvider, guestSearchRepositoryProvider, guestNetworkDataStoreProvider, rxSchedulersProvider, rxDefaultTransformationsProvider);
  }

  public static EditGuestSelectionPresenter newInstance(
      RestaurantManager restaurantManager, GuestSearchRepository guestSearchRepository,
      GuestsNetworkDataStore guestNetworkDataStore, RxSchedulers rxSchedulers,
      RxDefaultTransformations rxDefaultTransformations) {
    // The arguments follow the presenter's constructor order, and because all five types differ, a
    // misplaced argument fails to compile rather than silently swapping values.
    return new EditGuestSelectionPresenter(restaurantManager, guestSearchRepository, guestNetworkDataStore, rxSchedulers, rxDefaultTransformations);
  }
}
