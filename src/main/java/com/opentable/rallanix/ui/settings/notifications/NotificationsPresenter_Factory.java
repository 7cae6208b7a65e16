/*
 * Creates NotificationsPresenter objects from six stored providers and defers every lookup until
 * get is called. get resolves the providers in the presenter's constructor order and passes the
 * results to newInstance, the only line that calls the constructor. The static create method and
 * the public constructor both just keep the providers. Building the factory therefore never
 * touches MainPresenter, the restaurants stream or the push subscription manager.
 */
package com.opentable.rallanix.ui.settings.notifications;

import com.opentable.rallanix.data.notifications.PushSubscriptionManager;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantsStream;
import com.opentable.rallanix.ui.RxDefaultTransformations;
import com.opentable.rallanix.ui.shift.MainPresenter;
import com.opentable.rallanix.utils.ResourceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsPresenter_Factory implements Factory<NotificationsPresenter> {
  private final Provider<MainPresenter> mainPresenterProvider;

  private final Provider<RestaurantsStream> restaurantsStreamProvider;

  private final Provider<PushSubscriptionManager> pushSubscriptionManagerProvider;

  private final Provider<RestaurantManager> restaurantManagerProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  /**
   * No null checks are made; a null provider surfaces only as a NullPointerException from get.
   */
  public NotificationsPresenter_Factory(
      Provider<MainPresenter> mainPresenterProvider,
      Provider<RestaurantsStream> restaurantsStreamProvider,
      Provider<PushSubscriptionManager> pushSubscriptionManagerProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
    this.restaurantsStreamProvider = restaurantsStreamProvider;
    this.pushSubscriptionManagerProvider = pushSubscriptionManagerProvider;
    this.restaurantManagerProvider = restaurantManagerProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
  }

  @Override
  public NotificationsPresenter get() {
    // Fetches the six values left to right; if one provider throws, the later ones are never asked
    // and no presenter is built. Repeated calls produce separate presenter objects, while the
    // dependencies inside them follow their own provider bindings.
    return newInstance(mainPresenterProvider.get(), restaurantsStreamProvider.get(), pushSubscriptionManagerProvider.get(), restaurantManagerProvider.get(), resourceHelperProvider.get(), rxDefaultTransformationsProvider.get());
  }

  /**
   * Static form of the constructor with the same argument order.
   */
  public static NotificationsPresenter_Factory create(
      Provider<MainPresenter> mainPresenterProvider,
      Provider<RestaurantsStream> restaurantsStreamProvider,
      Provider<PushSubscriptionManager> pushSubscriptionManagerProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    return new NotificationsPresenter_Factory(mainPresenterProvider, restaurantsStreamProvider, pushSubscriptionManagerProvider, restaurantManagerProvider, resourceHelperProvider, rxDefaultTransformationsProvider);
  }

  /**
   * Takes already-resolved values so a presenter can be built without any provider; every argument
   * goes through unchanged to the constructor.
   */
  public static NotificationsPresenter newInstance(MainPresenter mainPresenter,
      RestaurantsStream restaurantsStream, PushSubscriptionManager pushSubscriptionManager,
      RestaurantManager restaurantManager, ResourceHelper resourceHelper,
      RxDefaultTransformations rxDefaultTransformations) {
    return new NotificationsPresenter(mainPresenter, restaurantsStream, pushSubscriptionManager, restaurantManager, resourceHelper, rxDefaultTransformations);
  }
}
