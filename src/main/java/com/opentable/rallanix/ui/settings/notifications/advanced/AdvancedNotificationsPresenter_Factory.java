/*
 * Builds AdvancedNotificationsPresenter objects for Dagger by taking six dependencies from
 * javax.inject providers and handing them to the presenter's constructor. The providers are fixed
 * when the factory is built, and every later get() call reuses them. get() resolves each provider
 * and delegates to newInstance, which is the only place here that calls the presenter constructor.
 * create is a static shortcut for the constructor. newInstance can also be called directly with
 * dependencies that already exist, bypassing the providers.
 */
package com.opentable.rallanix.ui.settings.notifications.advanced;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.data.notifications.PushSubscriptionManager;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;
import com.opentable.rallanix.ui.RxDefaultTransformations;
import com.opentable.rallanix.ui.shift.MainPresenter;
import com.opentable.rallanix.utils.ResourceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvancedNotificationsPresenter_Factory implements Factory<AdvancedNotificationsPresenter> {
  /**
   * Each provider field is final and is read only inside get(). Whether repeated get() calls
   * receive the same dependency object depends on how the binding behind that provider is scoped.
   */
  private final Provider<PushSubscriptionManager> pushSubscriptionManagerProvider;

  private final Provider<MainPresenter> mainPresenterProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<RestaurantManager> restaurantManagerProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  public AdvancedNotificationsPresenter_Factory(
      Provider<PushSubscriptionManager> pushSubscriptionManagerProvider,
      Provider<MainPresenter> mainPresenterProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    // The providers are stored without null checks, so a null provider shows up only later, as a
    // NullPointerException on the first get().
    this.pushSubscriptionManagerProvider = pushSubscriptionManagerProvider;
    this.mainPresenterProvider = mainPresenterProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.restaurantManagerProvider = restaurantManagerProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
  }

  @Override
  public AdvancedNotificationsPresenter get() {
    // Each call resolves all six providers, in argument order, before constructing a new
    // presenter. Their order must match newInstance's parameters because the values are passed by
    // position.
    return newInstance(
        pushSubscriptionManagerProvider.get(),
        mainPresenterProvider.get(),
        resourceHelperProvider.get(),
        restaurantManagerProvider.get(),
        rxSchedulersProvider.get(),
        rxDefaultTransformationsProvider.get());
  }

  public static AdvancedNotificationsPresenter_Factory create(
      Provider<PushSubscriptionManager> pushSubscriptionManagerProvider,
      Provider<MainPresenter> mainPresenterProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    return new AdvancedNotificationsPresenter_Factory(
        pushSubscriptionManagerProvider,
        mainPresenterProvider,
        resourceHelperProvider,
        restaurantManagerProvider,
        rxSchedulersProvider,
        rxDefaultTransformationsProvider);
  }

  /**
   * Arguments go to the constructor positionally, so reordering the presenter constructor's
   * parameters means reordering them here and in get().
   */
  public static AdvancedNotificationsPresenter newInstance(
      PushSubscriptionManager pushSubscriptionManager,
      MainPresenter mainPresenter,
      ResourceHelper resourceHelper,
      RestaurantManager restaurantManager,
      RxSchedulers rxSchedulers,
      RxDefaultTransformations rxDefaultTransformations) {
    return new AdvancedNotificationsPresenter(
        pushSubscriptionManager,
        mainPresenter,
        resourceHelper,
        restaurantManager,
        rxSchedulers,
        rxDefaultTransformations);
  }
}
